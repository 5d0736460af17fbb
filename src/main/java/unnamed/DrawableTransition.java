package unnamed;

/**
 * Shows a newly loaded drawable in its holder, possibly animated.
 *
 * @param <T> The type of the drawable.
 */
public interface DrawableTransition<T> {
    /**
     * Returns true when the transition has put current into the holder itself, false when the
     * caller still has to set it.
     */
    boolean transition(T current, DrawableViewHolder holder);
}
