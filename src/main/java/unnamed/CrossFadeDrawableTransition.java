/*
 * Swaps a view holder's icon with a cross-fade from the old drawable to the new one over the given
 * number of milliseconds. When the holder has no icon yet, it hands the drawable to the wrapped
 * transition instead.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

public class CrossFadeDrawableTransition<T extends Drawable> implements DrawableTransition<T> {
    private final int duration;
    private final DrawableTransition<T> transition;

    public CrossFadeDrawableTransition(DrawableTransition<T> wrapped, int durationMillis) {
        this.transition = wrapped;
        this.duration = durationMillis;
    }

    @Override
    public boolean transition(T current, DrawableViewHolder adapter) {
        Drawable previous = adapter.getIcon();
        if (previous != null) {
            Drawable[] layers = new Drawable[2];
            layers[0] = previous;
            layers[1] = current;
            TransitionDrawable transitionDrawable = new TransitionDrawable(layers);
            // Fades the old layer out while the new one fades in, instead of drawing the new layer
            // over the old one.
            transitionDrawable.setCrossFadeEnabled(true);
            transitionDrawable.startTransition(this.duration);
            adapter.setIcon(transitionDrawable);
            return true;
        }
        // Returns false even though the wrapped transition ran; the wrapped result is ignored.
        this.transition.transition(current, adapter);
        return false;
    }
}
