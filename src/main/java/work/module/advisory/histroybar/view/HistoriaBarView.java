/*
 * Shows a swipeable row of weeks with a year.month label above it. setDateRange builds one anchor
 * date per week, always the Wednesday inside that week, hands the list to HistoryWeekAdapter and
 * jumps to the newest page. The pager layout manager reports scrolls and page changes back here. A
 * scroll restores the stored day icons on the first visible page, and a new page gets a day
 * selected and the label updated. The listener field is package-visible because the adapter passes
 * it to every week view it binds.
 */
package work.module.advisory.histroybar.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import daily.fitness.body.exercise.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Weeks;

import unnamed.AnalyticsEvents;

import work.module.advisory.histroybar.viewpager.PagerCallback;
import work.module.advisory.histroybar.viewpager.ViewPagerLayoutManager;

public class HistoriaBarView extends FrameLayout implements PagerCallback {
    private TextView dateText;
    private RecyclerView recyclerView;
    private ViewPagerLayoutManager layoutManager;
    private HistoryWeekAdapter adapter;
    /**
     * Page last handled by onPageSelected; it starts at the newest page.
     */
    private int selectedPosition;
    HistoryBarListener listener;

    public HistoriaBarView(Context context) {
        this(context, null);
    }

    public HistoriaBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HistoriaBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.bj, this);
        dateText = view.findViewById(R.id.history_bar_txt_date);
        recyclerView = view.findViewById(R.id.history_bar_txt_rcv);
        layoutManager = new ViewPagerLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setListener(this);
    }

    public void setDateRange(@NonNull DateTime from, @NonNull DateTime to) {

        // Joda counts Monday as 1 and Sunday as 7, but the adapter uses weeks that start on
        // Sunday. Moving a Sunday end date to Monday makes withDayOfWeek(3) land on the Wednesday
        // after that Sunday, inside the same Sunday-based week, not three days earlier in the
        // previous week.
        if (to.getDayOfWeek() == 7) {
            to = to.plusDays(1);
        }
        // weeksBetween counts whole weeks, and the loop adds weeks + 1 anchors, oldest first. For
        // weeks = 8 the list holds 9 Wednesdays, and the last one falls in the end date's week.
        int weeks = Weeks.weeksBetween(from, to).getWeeks();
        DateTime dayOfWeek = to.withDayOfWeek(3);
        updateDateText(dayOfWeek);
        List<DateTime> list = new ArrayList<>();
        while (weeks >= 0) {
            list.add(dayOfWeek.minusWeeks(weeks));
            weeks--;
        }
        int l = list.size();
        adapter = new HistoryWeekAdapter(this, getContext(), list);
        recyclerView.setAdapter(adapter);
        // Because the newest page is stored as selected, onPageSelected ignores it until the user
        // leaves it and comes back.
        selectedPosition = l - 1;
        layoutManager.scrollToPosition(selectedPosition);
    }

    private void updateDateText(DateTime date) {
        if (date == null) {
            return;
        }
        int month = date.getMonthOfYear();
        int year = date.getYear();
        // Written as year.month from the week's anchor date, with no zero padding on the month.
        dateText.setText(String.format(Locale.getDefault(), "%d.%d", year, month));
    }

    public void setListener(HistoryBarListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(boolean firstScroll, int firstPosition) {
        if (adapter != null) {
            // Puts back each day's stored status icon on that page, which clears any selection
            // mark left by setSelected.
            adapter.refreshItems(firstPosition);
        }
    }

    @Override
    public void onSettled() {

    }

    @Override
    public void onPageSelected(int i, boolean bottom) {
        // Repeated reports for the page already handled are dropped, so each page change selects
        // and logs only once.
        if (i == selectedPosition) {
            return;
        }
        if (adapter != null) {
            adapter.selectCurrent(i);
            updateDateText((DateTime) adapter.getItem(i));

            AnalyticsEvents.logReportWeek();
        }
        selectedPosition = i;
    }
}
