/*
 * One day cell of a week: a day-of-month label and a status icon whose image level shows the day's
 * status. setStatus keeps the level in the icon's tag. After setSelected switches the icon to the
 * selection level, refreshStatus reads the tag and restores the day's own level.
 */
package work.module.advisory.histroybar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import daily.fitness.body.exercise.R;

import unnamed.WeekDay;

public class HistoriaWeekItemView extends RelativeLayout {
    TextView dayText;
    ImageView statusImage;
    private WeekDay weekDay;

    public HistoriaWeekItemView(Context context) {
        this(context, null);
    }

    public HistoriaWeekItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HistoriaWeekItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child views exist only after inflation finishes, so the setters below must not run
        // before this.
        dayText = findViewById(R.id.week_view_item_txt);
        statusImage = findViewById(R.id.week_view_item_img);
    }

    public void setDayLabel(String label) {
        dayText.setText(label);
    }

    public void setStatus(int level) {
        statusImage.setImageLevel(level);
//        默认保存状态等级
        statusImage.setTag(level);
    }

    public void refreshStatus() {
        // setStatus must have run first, because unboxing an absent tag fails.
        int tag = (int) statusImage.getTag();
        statusImage.setImageLevel(tag);
    }

    public WeekDay getWeekDay() {
        return weekDay;
    }

//    绑定数据
    public void setWeekDay(WeekDay weekDay) {
        this.weekDay = weekDay;
        setStatus(weekDay.status);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Level 3 marks the selected day, while the tag still holds the status level for
        // refreshStatus.
        statusImage.setImageLevel(3);
    }
}
