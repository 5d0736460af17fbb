/*
 * Test that decides whether a given throwable is accepted.
 */
package unnamed;

public interface ErrorFilter {
    boolean accept(Throwable throwable);
}
