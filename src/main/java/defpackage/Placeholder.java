/*
 * Empty public class with only a no-argument constructor and no state.
 */
package defpackage;

public class Placeholder {
    public Placeholder() {
    }
}
