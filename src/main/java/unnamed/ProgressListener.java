/*
 * Receives progress counts, percentage, difference, size and type on every update.
 */
package unnamed;

public interface ProgressListener {
    void onUpdate(long completed, int total, int percentage, long diff, long size, int type);
}
