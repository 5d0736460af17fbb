/*
 * Declares one no-argument, void reset operation that implementing types must provide.
 */
package unnamed;

public interface Resettable {

  void reset();

}
