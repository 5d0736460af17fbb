/*
 * Compound view that inflates its layout into itself and draws the label_money text with a
 * strike-through line.
 */
package work.module.pay;

import android.content.Context;
import android.graphics.Paint;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import daily.fitness.body.exercise.R;

public class FeeButton extends ConstraintLayout {

    /**
     * Each constructor passes down to the three-argument one, so initView runs exactly once on
     * every creation path.
     */
    public FeeButton(Context context) {
        this(context, null);
    }

    public FeeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.bf, this);
        TextView label = findViewById(R.id.label_money);
        label.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
