/*
 * Shows a horizontal row of five star images and marks a rating by setting the selected state on
 * the first level of them. Each star is tagged with its index, 0 to 4.
 */
package work.module.surface;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import daily.fitness.body.exercise.R;

public class StarSurfaceLayout extends LinearLayout {

    /**
     * One params object is shared by every star of every instance.
     */
    private static final LayoutParams childParams =
            new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

    public StarSurfaceLayout(Context context) {
        this(context, null);
    }

    public StarSurfaceLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public StarSurfaceLayout(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        addStars();
    }

    private void addStars() {
        setOrientation(HORIZONTAL);
        for (int i = 0; i < 5; i++)
            addView(createStar(i), childParams);
    }

    /**
     * The selected flag changes the image only if the drawable reacts to the selected state.
     */
    private ImageView createStar(int index) {
        ImageView img = new ImageView(this.getContext());
        img.setTag(index);
        img.setSelected(false);
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        img.setImageDrawable(getResources().getDrawable(R.drawable.b0));
        return img;
    }

    /**
     * A level above 5 throws, and 0 or less clears every star. Level 3 gives index 2, which
     * selects stars 0 to 2 and clears 3 and 4. This relies on the five children added at
     * construction still being in place.
     */
    public void setLevel(int level) {

        if (level > 5)
            throw new RuntimeException(String.format("level=%d should't more than the count=%d", level, 5));

        int index = level - 1;

        for (int i = 0; i < 5; i++) {
            View iv = getChildAt(i);
            if (i > index) {
                iv.setSelected(false);
            } else {
                iv.setSelected(true);
            }
        }
    }

}
