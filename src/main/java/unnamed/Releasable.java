/*
 * Contract for objects that free their resources through a single release call.
 */
package unnamed;

interface Releasable {
    void release();
}
