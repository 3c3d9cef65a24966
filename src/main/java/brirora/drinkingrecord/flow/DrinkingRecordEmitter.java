/*
 * Turns each value emitted by a flow into a view update on the drinking-record activity. The
 * branch fixed at construction decides how the value is read. Branches 0, 2 and the default cast
 * it to Number and write the integer as text, while branch 1 casts it to LoadResult and refreshes
 * the calendar adapter. Each collector class in this package builds one emitter with its own
 * branch number and passes it to a flow's collect.
 */
package brirora.drinkingrecord.flow;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import data.LoadResult;

import kotlinx.coroutines.flow.FlowCollector;

import calendar.CalendarDaysAdapter;

import kotlin.coroutines.Continuation;

import java.util.List;

import brirora.waterreminder.watertrackerapp.drinkwater.feature.drinkingRecord.ui.DrinkingRecordActivity;

/**
 * Sink for the flows collected in {@link DrinkingRecordActivity}. One class hosts every
 * emission branch; {@link #branch} selects which one runs for this instance.
 *
 * Branches:
 * 0 — count shown in {@code binding.totalCountText}
 * 1 — calendar days list → adapter data + {@code notifyDataSetChanged}
 * 2 — count with status icon and label
 * any other — count shown in {@code binding.secondaryCountText}
 */
public final class DrinkingRecordEmitter implements FlowCollector {
    public DrinkingRecordEmitter(DrinkingRecordActivity activity, int branch) {
        super();
        this.branch = branch;
        this.activity = activity;
    }

    /**
     * Fixed for each instance. The collectors pass 0, 1, 2 or 3, and 3 has no case of its own, so
     * it falls to the default branch.
     */
    public final int branch;
    public final DrinkingRecordActivity activity;

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // emit does all its work at once and never suspends, so it returns Unit on every path and
        // ignores the continuation.
        Unit unit = Unit.INSTANCE;
        switch (this.branch) {
            case 0: {
                int count = ((Number) value).intValue();
                this.activity.getBinding().totalCountText.setText(String.valueOf(count));
                break;
            }
            case 1: {
                LoadResult loadResult = (LoadResult) value;
                CalendarDaysAdapter adapter = (CalendarDaysAdapter) this.activity.calendarDaysAdapter.getValue();
                List days = loadResult.days;
                // A null days list is replaced with an empty list so the adapter is never handed
                // null.
                if (days == null) {
                    days = EmptyList.INSTANCE;
                }
                adapter.data = days;
                // The whole list is redrawn, since no changed range is tracked.
                adapter.notifyDataSetChanged();
                break;
            }
            case 2: {
                int count = ((Number) value).intValue();
                this.activity.getBinding().statusCountText.setText(String.valueOf(count));
                // A zero count dims the number to 0.6 alpha and sets one icon and label pair; any
                // other count restores full opacity and sets the other pair.
                if (count == 0) {
                    this.activity.getBinding().statusCountText.setAlpha(0.6f);
                    this.activity.getBinding().statusIcon.setImageResource(2131231245);
                    this.activity.getBinding().statusLabel.setText(this.activity.getString(2131886698));
                } else {
                    this.activity.getBinding().statusCountText.setAlpha(1.0f);
                    this.activity.getBinding().statusIcon.setImageResource(2131231247);
                    this.activity.getBinding().statusLabel.setText(this.activity.getString(2131886279));
                }
                break;
            }
            default: {
                int count = ((Number) value).intValue();
                this.activity.getBinding().secondaryCountText.setText(String.valueOf(count));
                break;
            }
        }
        return unit;
    }
}
