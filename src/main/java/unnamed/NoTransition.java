/*
 * The transition that never animates. transition returns false every time, and the single instance
 * is shared across all type arguments.
 */
package unnamed;

/**
 * The transition that does nothing: the caller shows the drawable at once.
 */
class NoTransition<T> implements DrawableTransition<T> {
    private static final NoTransition<?> INSTANCE = new NoTransition<>();

    @SuppressWarnings("unchecked")
    static <T> DrawableTransition<T> get() {
        // The unchecked cast is sound because the instance keeps no state and never uses its T
        // arguments.
        return (DrawableTransition<T>) INSTANCE;
    }

    @Override
    public boolean transition(T current, DrawableViewHolder holder) {
        return false;
    }
}
