/*
 * Supplies a value of type R on each call to invoke.
 */
package unnamed;

public interface Producer<R> {
    R invoke();
}
