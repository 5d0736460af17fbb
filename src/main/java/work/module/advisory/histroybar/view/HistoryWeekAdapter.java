/*
 * Feeds the week pager: each item is an anchor date inside a week. bindItem turns that date into
 * the Sunday that starts the week and fills a HistoriaWeekView with it. Bound views are kept by
 * position, so HistoriaBarView can refresh or reselect the page it is told about.
 */
package work.module.advisory.histroybar.view;

import android.content.Context;
import android.util.SparseArray;

import daily.fitness.body.exercise.R;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

import unnamed.BaseRecyclerAdapter;
import unnamed.ItemViewHolder;

import work.module.advisory.WeekDates;

public class HistoryWeekAdapter extends BaseRecyclerAdapter<DateTime> {
    final HistoriaBarView barView;
    /**
     * Keyed by adapter position; a position that was never bound has no entry, and refreshItems
     * and selectCurrent then do nothing.
     */
    private SparseArray<HistoriaWeekView> weekViews;

    public HistoryWeekAdapter(HistoriaBarView barView, Context context, List data) {
        super(context, data);
        this.barView = barView;
        weekViews = new SparseArray<>(items.size());
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.b3;
    }

    @Override
    public void bindItem(ItemViewHolder holder, int position, DateTime item) {
        HistoriaWeekView view = (HistoriaWeekView) holder.getView();
//        以某一天开始
        Date date = WeekDates.firstDayOfWeek(item.toDate());
        view.setWeek(new DateTime(date));
        // Every week view reports to the same listener as the bar view.
        view.setListener(barView.listener);
        weekViews.append(position, view);
    }

    void refreshItems(int pos) {
        HistoriaWeekView view = weekViews.get(pos);
        if (view == null) {
            return;
        }
        view.refreshItems();
    }

    void selectCurrent(int pos) {
        HistoriaWeekView view = weekViews.get(pos);
        if (view == null) {
            return;
        }
        view.selectCurrent();
    }


}
