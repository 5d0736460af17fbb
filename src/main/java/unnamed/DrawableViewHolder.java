/*
 * Lets a DrawableTransition read the current drawable and put a new one in a view.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * The place a loaded drawable is shown in, such as an ImageView.
 */
public interface DrawableViewHolder {
    /** The drawable shown now, or null. */
    Drawable getIcon();

    void setIcon(Drawable drawable);
}
