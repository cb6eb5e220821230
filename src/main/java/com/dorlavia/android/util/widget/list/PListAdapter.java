/*
 * Backs an Android list with items that a subclass's loadPage fetches a page at a time, showing a
 * spinning row while a fetch runs. While hasMore is true, getCount reports one extra row. When
 * getView is asked for the trigger row, it returns the loading view and starts one LoadTask. The
 * trigger row is position 0 in NONE and PAGINATION, and the first row past the loaded items in
 * ENDLESS. LoadTask.compute calls loadPage with the current pageIndex and pageSize, and onFinished
 * applies the result, updates pageIndex and hasMore, drops the loading view and notifies the list.
 * NONE and PAGINATION replace the items after one result and stop loading; ENDLESS appends and
 * keeps going while pages come back full.
 */
package com.dorlavia.android.util.widget.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.dorlavia.android.util.widget.AndroidWorker;
import com.dorlavia.android.util.widget.AnimationFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

public abstract class PListAdapter
        extends ArrayAdapter {
    private static Logger LOGGER = Logger.getLogger(PListAdapter.class.getName());
    /**
     * Spinner row for the load in progress; it is non-null from the moment getView starts a load
     * until onFinished handles a result or reset() runs, which keeps getView from starting a
     * second task.
     */
    private View loadingView;
    /**
     * Row index the spinner was handed out for, or -1 when no spinner is pending.
     */
    private int loadingPosition = -1;
    /**
     * True while more rows may come; it adds the placeholder row in getCount and arms the load
     * trigger in getView.
     */
    private AtomicBoolean hasMore;
    /**
     * Index of the next page to pass to loadPage; only ENDLESS advances it.
     */
    private int pageIndex;
    private int pageSize;
    private Mode mode;

    public PListAdapter(Context context) {
        this(context, 0);

    }

    public PListAdapter(Context context, int pageSize) {
        this(context, new ArrayList(), pageSize);
    }

    private PListAdapter(Context context, List list, int pageSize) {
        super(context, 0);
        loadingView = null;
        hasMore = new AtomicBoolean(true);
        mode = Mode.NONE;
        if (list != null) {
            appendItems(list);
        }
        this.pageSize = pageSize;
        loadingPosition = -1;
        hasMore.set(true);
        // getCount() here is the override, which counts the placeholder row because hasMore was
        // just set; with the empty list from the public constructors and pageSize 30 it gives 1 /
        // 30 = 0, and pageSize 0 skips the division.
        if (pageSize == 0)
            pageIndex = 0;
        else
            pageIndex = getCount() / pageSize;
    }

    private View createLoadingView() {
        ProgressIndicator progressIndicator = new ProgressIndicator(getContext());
        progressIndicator.startAnimation(AnimationFactory.createLoadingAnimation());
        return progressIndicator;
    }

    /**
     * Any position outside the loaded items, such as the placeholder row, gets a new LoadingView,
     * or the passed view hidden if one is given; loaded rows always get a fresh view from
     * createItemView, and convertView is not reused for them.
     */
    protected final View getItemView(int position, View view) {
        Object item = null;
        if (position >= 0 && position < super.getCount())
            item = getItem(position);
        if (item == null) {
            if (view == null) {
                view = new LoadingView(getContext());
            } else {
                view.setVisibility(View.INVISIBLE);
            }
        } else {
            view = createItemView(item, position);
        }
        return view;
    }

    protected View createItemView(Object item) {
        ObjectItemView objectItemView = new ObjectItemView(getContext());
        objectItemView.setItem(item);
        return objectItemView;
    }

    /**
     * Subclasses that need the row index override this form; by default the position is dropped
     * and the one-argument form builds an ObjectItemView.
     */
    protected View createItemView(Object item, int position) {
        return createItemView(item);
    }

    /**
     * Called from LoadTask.compute; returning null stops loading and leaves the current items as
     * they are.
     */
    protected abstract List loadPage(int pageIndex, int pageSize);

    /**
     * Called when applying a load result throws, after loading has been stopped and the list
     * invalidated.
     */
    protected abstract void onLoadError(Throwable throwable, boolean reportErrors);

    /**
     * Runs after each result is applied; it receives null when loadPage returned null.
     */
    protected void onPageLoaded(List list) {
    }

    /**
     * With loadingView null and hasMore true again, the next getView for the trigger row starts a
     * new load from page 0; clear() empties the loaded items.
     */
    public void reset() {
        pageIndex = 0;
        loadingView = null;
        hasMore.set(true);
        clear();
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    /**
     * Counts the real items only, without the placeholder row that getCount adds.
     */
    public final int getLoadedCount() {
        return super.getCount();
    }

    /**
     * Items go through super.add one at a time; LoadTask turns off change notification around this
     * call, so the list is notified once.
     */
    public final void appendItems(List list) {
        for (Object item : list)
            super.add(item);

    }

    /**
     * NONE and PAGINATION behave alike here: they load on row 0 and replace the items once;
     * ENDLESS loads at the end of the list and appends.
     */
    public enum Mode {
        NONE, PAGINATION, ENDLESS
    }

    /**
     * Loads one page: compute calls loadPage and onFinished applies its result to the outer
     * adapter.
     */
    private final class LoadTask
            extends AndroidWorker {
        private PListAdapter adapter;
        private final boolean reportErrors;

        @Override
        protected final void onFinished() {
            try {
                Object obj = getResult();
                if (obj != null) {
                    List list = (List) obj;
                    // Notification stays off while items are cleared and appended, so the
                    // ArrayAdapter does not notify on every add; it is switched back on before the
                    // single notifyDataSetChanged.
                    adapter.setNotifyOnChange(false);
                    switch (adapter.mode) {
                        case PAGINATION:
                        case NONE:
                            adapter.hasMore.set(false);
                            break;
                        case ENDLESS:
                            adapter.pageIndex++;
                            // A full page means more may follow: with pageSize 30, a page of 30
                            // items keeps hasMore true and a page of 12 ends the list.
                            adapter.hasMore.set(list != null && list.size() >= adapter.pageSize);
                            break;
                    }

                    switch (adapter.mode) {
                        case PAGINATION:
                        case NONE:
                            // The single-shot modes replace whatever was shown with the new
                            // result.
                            adapter.clear();
                            break;
                        case ENDLESS:
                            break;
                    }

                    adapter.appendItems(list);
                    switch (adapter.mode) {
                        case PAGINATION:
                        case ENDLESS:
                        case NONE:
                            if (adapter.loadingView != null) {
                                adapter.loadingView.clearAnimation();
                                // After the animation stops, getItemView on the spinner's old
                                // position either builds the item now loaded there or, if there is
                                // none, hides the spinner view; the drawable state of the returned
                                // view is refreshed.
                                adapter.getItemView(adapter.loadingPosition, adapter.loadingView).refreshDrawableState();
                                adapter.loadingView = null;
                            }
                            adapter.loadingPosition = -1;
                            break;
                    }

                    adapter.onPageLoaded(list);
                    adapter.setNotifyOnChange(true);
                    adapter.notifyDataSetChanged();
                } else {
                    // A null result ends loading in every mode and leaves the items unchanged.
                    switch (adapter.mode) {
                        case PAGINATION:
                        case ENDLESS:
                        case NONE:
                            adapter.hasMore.set(false);
                            if (adapter.loadingView != null) {
                                adapter.loadingView.clearAnimation();
                                adapter.getItemView(adapter.loadingPosition, adapter.loadingView).refreshDrawableState();
                                adapter.loadingView = null;
                            }
                            adapter.loadingPosition = -1;
                            break;
                    }

                    adapter.onPageLoaded(null);
                }
            } catch (Throwable throwable) {
                // Any throwable from the block above lands here: notification is restored in case
                // it was left off and loading stops. The spinner is hidden but kept, so no new
                // load starts until reset(), and the list is invalidated before the subclass is
                // told.
                adapter.setNotifyOnChange(true);
                adapter.hasMore.set(false);
                if (adapter.loadingView != null) {
                    adapter.loadingView.clearAnimation();
                    adapter.loadingView.setVisibility(View.INVISIBLE);
                }
                adapter.notifyDataSetInvalidated();
                adapter.onLoadError(throwable, reportErrors);
            }
        }

        @Override
        protected final Object compute() {
            // pageIndex and pageSize are read when the task runs, so ENDLESS asks for the page
            // after the last one applied.
            return adapter.loadPage(adapter.pageIndex, adapter.pageSize);
        }

        public LoadTask() {
            super();
            // This is the only constructor, so onLoadError always receives false for reportErrors
            // from this task.
            reportErrors = false;
            adapter = PListAdapter.this;
        }
    }

    /**
     * Every mode reports one extra row while hasMore is true: 30 loaded items give 31 rows, and
     * before the first load the only row is the spinner at position 0.
     */
    public int getCount() {
        if (hasMore.get())
            switch (mode) {
            case NONE:
            case ENDLESS:
            case PAGINATION:
                return super.getCount() + 1;
            }
        return super.getCount();
    }

    /**
     * The trigger row is checked before any item is returned; the null check on loadingView lets
     * repeated getView calls for that row share one spinner and one LoadTask.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (mode) {
            case NONE:
                if (position == 0 && hasMore.get()) {
                    if (loadingView == null) {
                        loadingView = createLoadingView();
                        loadingPosition = position;
                        new LoadTask().start();
                    }
                    return loadingView;
                }
                break;
            case PAGINATION:
                if (position == 0 && hasMore.get()) {
                    if (loadingView == null) {
                        loadingView = createLoadingView();
                        loadingPosition = position;
                        new LoadTask().start();
                    }
                    return loadingView;
                }
                break;
            case ENDLESS:
                // The trigger is the extra row just past the loaded items; with 30 loaded it is
                // position 30.
                if (position == super.getCount() && hasMore.get()) {
                    if (loadingView == null) {
                        loadingView = createLoadingView();
                        loadingPosition = position;
                        new LoadTask().start();
                    }
                    return loadingView;
                }
                break;
        }
        return getItemView(position, convertView);
    }

}
