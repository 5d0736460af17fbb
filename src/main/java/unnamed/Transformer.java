package unnamed;

/**
 * Represents a function which takes an input value and returns a value (which may or may not
 * be of a different type).
 * @param <I> The type of the input of this transformation.
 * @param <R> The result type of this transformation.
 */
public interface Transformer<I, R> extends kotlin.jvm.functions.Function1<I, R> {
    /**
     * Applies this transformation to the given input.
     * @param input The input of the transformation.
     * @return The transformed output.
     */
    R invoke(I input);
}
