/*
 * Wraps a non-null Drawable as a Glide Resource. Each get returns a new drawable built from the
 * wrapped one's constant state, so callers do not share one mutable instance.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class DrawableResource<T extends Drawable> implements com.bumptech.glide.load.engine.Resource<T> {

    protected final T drawable;

    @Override
    public T get() {
        return this.getDrawable();
    }

    public DrawableResource(T drawable) {
        if (drawable == null) {
            throw new NullPointerException("Drawable must not be null!");
        } else {
            this.drawable = drawable;
        }
    }

    public final T getDrawable() {
        return (T) drawable.getConstantState().newDrawable();
    }
}
