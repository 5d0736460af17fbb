/*
 * Lays out one week as seven equal day cells, starting at a given date. setWeek builds each cell's
 * WeekDay from its date and that day's record count. It then marks one day: today if it falls in
 * the week, else the latest day with records, else the first day unless that day lies in the
 * future. A tap on a day with records moves the mark and notifies the listener with true;
 * automatic picks notify with false. refreshItems clears any mark by restoring every cell's stored
 * status.
 */
package work.module.advisory.histroybar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.calleto.android.DateUtils;

import daily.fitness.body.exercise.R;

import java.util.Calendar;

import org.joda.time.DateTime;

import unnamed.WeekDay;

import work.module.database.RecordManager;

public class HistoriaWeekView extends LinearLayout implements View.OnClickListener {

    /**
     * All seven cells share this one params object; width 0 with weight 1 out of a sum of 7 gives
     * each cell an equal seventh.
     */
    private LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
    private WeekSelectListener listener;
    /**
     * Child index of the marked day, or -1 before any is chosen. refreshItem skips -1 because
     * getChildAt returns null for it.
     */
    private int selectedIndex = -1;

    public HistoriaWeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    public HistoriaWeekView(Context context) {
        this(context, null);
    }

    public HistoriaWeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initLayout() {
        setOrientation(HORIZONTAL);
        setWeightSum(7);
    }

//    绑定星期数据
    public void setWeek(DateTime from) {
        if (from == null) {
            return;
        }
        // Old cells are removed first, so a reused view never holds more than seven.
        removeAllViews();
        for (int i = 0; i < 7; i++) {
            HistoriaWeekItemView view = (HistoriaWeekItemView) LayoutInflater.from(getContext()).inflate(R.layout.b2, null);
            DateTime curDate = from.plusDays(i);
            // The index i equals the child position, which onClick later stores as selectedIndex.
            WeekDay weekDay = buildDay(curDate, i);
            view.setDayLabel(String.valueOf(curDate.getDayOfMonth()));
            view.setOnClickListener(this);
            view.setWeekDay(weekDay);
            addView(view, itemParams);
        }
        selectCurrent();
    }

    public void refreshItems() {
        for (int i = 0; i < 7; i++) {
            refreshItem(i);
        }
    }

    private void refreshItem(int index) {
        HistoriaWeekItemView itemView = (HistoriaWeekItemView) getChildAt(index);
        if (itemView == null) {
            return;
        }
        itemView.refreshStatus();
    }

    public void selectCurrent() {
        int index = findCurrentIndex();
        if (index != -1) {
            HistoriaWeekItemView itemView = (HistoriaWeekItemView) getChildAt(index);
            if (itemView == null) {
                return;
            }
            itemView.setSelected(true);
            selectedIndex = index;
            if (listener != null) {
                listener.onWeekSelected(itemView.getWeekDay(), false);
            }
        }
    }

    private int findCurrentIndex() {
        int lastDone = -1;
        // The scan runs from the last day backwards, so the first status-1 day it meets is the
        // latest one. Example: records on days 2 and 4 and today outside the week gives 4. A week
        // that lies wholly in the future gives -1, and nothing is marked.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            HistoriaWeekItemView itemView = (HistoriaWeekItemView) getChildAt(i);
            if (itemView == null) {
                continue;
            }
            WeekDay weekDay = itemView.getWeekDay();
            if (weekDay == null) {
                continue;
            }
            if (DateUtils.isToday(weekDay.date.getTime())) {
//                当天日期
                return i;
            }
            if (weekDay.status != 2) {
                if (weekDay.status == 1 && lastDone == -1) {
                    lastDone = i;
                }
                if (i == 0 && lastDone == -1) {
                    lastDone = 0;
                }
            }
        }
        return lastDone;
    }

    // status 2: day lies in the future, 1: day has exercise records
    private WeekDay buildDay(DateTime date, int index) {
        if (date == null) {
            return null;
        }
        WeekDay weekDay = new WeekDay(date.toDate(), index);
        if (date.isAfterNow()) {
            weekDay.status = 2;
        } else {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date.toDate());
            int done = RecordManager.getInstance(getContext()).getDailyExercise(cal);
            // A past or present day with at least one record gets status 1; any other past day
            // keeps the status WeekDay was created with.
            if (done > 0) {
                weekDay.status = 1;
            }
        }
        return weekDay;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.week_view_item) {
            HistoriaWeekItemView itemView = (HistoriaWeekItemView) v;
            WeekDay weekDay = itemView.getWeekDay();
            if (weekDay == null) {
                return;
            }
            // Days without records, today included, cannot be picked, and neither can future days.
            if (weekDay.status == 0
                    || weekDay.status == 2) {
                return;
            }
            if (weekDay.status == 1) {
                // Restores the previously marked cell's own icon before this cell is marked.
                refreshItem(selectedIndex);
                itemView.setSelected(true);
                selectedIndex = weekDay.index;
            }
            if (listener != null) {
                listener.onWeekSelected(weekDay, true);
            }
        }
    }

    public void setListener(WeekSelectListener listener) {
        this.listener = listener;
    }
}
