/*
 * Holds one mutable long position in a public field, with no accessors or checks.
 */
package unnamed;

public final class PositionHolder {

  public long position;
}
