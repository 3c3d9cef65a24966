/*
 * Backs a list or grid of reminder times, each cell showing a formatted time styled by
 * applyItemStyle, followed by one trailing cell for adding a new time. Time cells get tap and
 * long-press handlers bound to this adapter, and those handlers reach the hosting fragment through
 * the FragmentRef fields, which stay null until the host assigns them. The items list is raw and
 * holds ReminderCustomTimeBean entries; it starts null, which counts as empty.
 */
package app.ui3;

import app.reminder.FragmentRef;

import app.core.WaterTimeFormatter;

import util.AppUtils;

import app.callbacks2.ClickHandler;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

import brirora.waterreminder.watertrackerapp.drinkwater.R;
import brirora.waterreminder.watertrackerapp.drinkwater.data.ReminderCustomTimeBean;

public final class ReminderTimeAdapter extends BaseAdapter {

    public final Activity activity;
    public final Typeface normalFont;
    public final Typeface selectedFont;
    public FragmentRef clickListener;
    public FragmentRef longClickListener;
    public FragmentRef selectionListener;
    /**
     * getCount treats null as empty, so getView is only reached once this list has entries.
     */
    public ArrayList items;
    /**
     * Overwritten on every getView call, so it only refers to the most recently built cell.
     */
    public TextView timeView;

    public ReminderTimeAdapter(Activity activity) {
        this.activity = activity;
        items = null;
        selectedFont = androidx.core.content.res.ResourcesCompat.getFont(activity, 2131296263);
        normalFont = androidx.core.content.res.ResourcesCompat.getFont(activity, 2131296262);
    }


    /**
     * Shared with ItemClickHandler so a tap can restyle its own cell directly; background, text
     * color and typeface all switch together on isSelected.
     */
    public final void applyItemStyle(ConstraintLayout layout, TextView textView, boolean isSelected) {
        Context context = this.activity;
        if (isSelected) {
            layout.setBackground(androidx.core.content.ContextCompat.getDrawable(context, 2131231016));
            textView.setTextColor(context.getResources().getColor(2131100517));
            textView.setTypeface(normalFont);
        } else {
            layout.setBackground(androidx.core.content.ContextCompat.getDrawable(context, 2131230940));
            textView.setTextColor(context.getResources().getColor(2131099863));
            textView.setTypeface(selectedFont);
        }
    }


    @Override
    public final int getCount() {
        ArrayList list = this.items;
        // An empty list shows no cells at all, not even the add cell; three times yield four
        // cells, positions 0 to 2 being times and 3 the add cell.
        if (list == null || list.size() == 0) {
            return 0;
        }
        // One extra cell for the "add" button
        return items.size() + 1;
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new cell from the application context held in AppContextHolder,
        // with no parent attached.
        View view = LayoutInflater.from(app.prefs.AppContextHolder.appContext).inflate(2131558584, null);
        timeView = (TextView) view.findViewById(R.id.reminder_timeItem);
        ConstraintLayout layout = (ConstraintLayout) view.findViewById(R.id.reminder_timeBG);

        ImageView imageView = (ImageView) view.findViewById(R.id.reminder_addNewBtn);

        // Positions below items.size() are time cells; the one remaining position is the add cell.
        if (position < items.size()) {
            ReminderCustomTimeBean item = (ReminderCustomTimeBean) items.get(position);

            // The stored time text is parsed into an int pair and then formatted for display.
            timeView.setText(WaterTimeFormatter.INSTANCE
                    .formatTimePair(AppUtils.parseIntPair(item.getTime()))
            );
            applyItemStyle(layout, timeView, item.getSelected());


            timeView.setOnClickListener(new ItemClickHandler(this, item, layout, 0));
            timeView.setOnLongClickListener(new ItemLongClickHandler(this, item));


            // 0 is View.VISIBLE and 8 is View.GONE, so the add icon takes no space in a time cell.
            timeView.setVisibility(0);
            imageView.setVisibility(8);
        } else {

            imageView.setVisibility(0);
            // 4 is View.INVISIBLE, which hides the time text while keeping its layout space.
            timeView.setVisibility(4);

            layout.setBackground(androidx.core.content.ContextCompat.getDrawable(activity, 2131230940));
            layout.setClickable(true);
            // Only the add cell's background takes clicks, through a ClickHandler built with kind
            // 4.
            layout.setOnClickListener(new ClickHandler(this, 4));
        }
        return view;
    }


}
