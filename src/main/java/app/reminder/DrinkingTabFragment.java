/*
 * Shows the InsightData category titles in a vertical RecyclerView through a NestedListProvider
 * adapter, and starts a DelayedResumeCheck on every onStart. The binding and the adapter are lazy,
 * so both are created on first use in initViews and the same objects are returned afterwards.
 */
package app.reminder;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding2.RecyclerBinding;
import app.screen.ScreenSetup;
import app.text.TextEncoder;
import app.ui.DispatchLambda;
import app.water.InsightData;
import app.ui3.NestedListProvider;
import base.ActivityStateHolder;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DrinkingTabFragment extends ActivityStateHolder
{
    public static final int tabIndex = 0;

    public final Lazy binding = kotlin.LazyKt.lazy(new DispatchLambda(this, 10));

    /**
     * LazyFactory index 0 supplies a new NestedListProvider the first time this holder is read.
     */
    public final Lazy adapter = kotlin.LazyKt.lazy(new LazyFactory(0));

    @Override
    public final int getLayoutId()
    {
        return 2131558545;
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        // The coroutine is tied to the fragment's lifecycle scope, so it is cancelled if the
        // fragment is destroyed before the 300 ms delay ends.
        BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new DelayedResumeCheck(this, null));
    }

    @Override
    public final void initViews()
    {
        Activity context = requireActivity();
        ScreenSetup.apply(context);

        // The title view is toggled with false. The list then gets a LinearLayoutManager with
        // orientation 1, which is LinearLayoutManager.VERTICAL, not reversed.
        TextEncoder.toggle(((RecyclerBinding) this.binding.getValue()).titleView, false);
        ((RecyclerBinding) this.binding.getValue()).recyclerView.setLayoutManager(
                new LinearLayoutManager(requireActivity(), 1, false));

        RecyclerView listView = ((RecyclerBinding) this.binding.getValue()).recyclerView;
        Lazy adapterHolder = this.adapter;
        Object adapter = adapterHolder.getValue();
        listView.setAdapter((NestedListProvider) adapter);

        // toMutableList hands the adapter a new list separate from InsightData.categoryTitles, and
        // notifyDataSetChanged then redraws every row.
        List categories = CollectionsKt.toMutableList(InsightData.categoryTitles);
        ((NestedListProvider) adapterHolder.getValue()).setItems(categories);
        ((NestedListProvider) adapterHolder.getValue()).notifyDataSetChanged();
    }
}
