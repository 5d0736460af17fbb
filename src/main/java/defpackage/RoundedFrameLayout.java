/*
 * Frame layout that clips its children to a rounded rectangle covering the whole view. The corner
 * radii are half the width and half the height, so the clip is an ellipse, or a circle for a
 * square view. The path is rebuilt on each size change and applied only while children are drawn.
 */
package defpackage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundedFrameLayout extends FrameLayout {

    private Path clipPath;
    private RectF clipBounds;

    public RoundedFrameLayout(@NonNull Context context) {
        super(context);
        initPath();
    }

    public RoundedFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPath();
    }

    public RoundedFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPath();
    }

    private void initPath(){
        clipPath=new Path();
        clipBounds=new RectF();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Saving and restoring confines the clip to the children, so later drawing of this view is
        // not clipped.
        canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        clipBounds.set(0,0,w,h);
        // Example: a 200x100 view gets radii 100 and 50, so the clip is a 200x100 ellipse.
        clipPath.addRoundRect(clipBounds,w/2,h/2, Path.Direction.CW);
    }
}
