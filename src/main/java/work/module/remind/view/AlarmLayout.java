/*
 * Vertical list that rebuilds one AlarmItemView row per Reminder each time setAlarms is called.
 * The listener must be set before setAlarms, because each new row copies the listener current at
 * that moment. Rows built earlier keep the old one.
 */
package work.module.remind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import daily.fitness.body.exercise.R;

import java.util.List;

import unnamed.Reminder;

public class AlarmLayout extends LinearLayout {

    private AlarmItemListener listener;

    public AlarmLayout(Context context) {
        this(context, null);
    }

    public AlarmLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlarmLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalOrientation();
    }

    private void setVerticalOrientation() {
        setOrientation(VERTICAL);
    }

    public void setListener(AlarmItemListener listener) {
        this.listener = listener;
    }

    /**
     * Null and empty lists both just clear the rows. Otherwise all existing rows are removed and
     * rebuilt in list order.
     */
    public void setAlarms(List<Reminder> alarms) {
        if (alarms != null && alarms.size() > 0) {
            removeAllViews();
            for (Reminder alarm : alarms) {
                // Inflating with this layout as parent but attachToRoot false gives the row
                // correct layout params, and addView then attaches it. The cast requires the
                // layout's root element to be an AlarmItemView.
                AlarmItemView itemView = (AlarmItemView) LayoutInflater.from(getContext()).inflate(
                        R.layout.bm, this, false);
                // bind runs before setListener, so the switch change made during bind reaches no
                // listener.
                itemView.bind(alarm);
                itemView.setListener(listener);
                addView(itemView);
            }
        } else {
            removeAllViews();
        }
    }
}
