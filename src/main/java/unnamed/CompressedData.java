/*
 * Holder whose final fields carry a byte array, a compressed flag and a count; the array is stored
 * as passed, not copied.
 */
package unnamed;

public final class CompressedData {
    public final boolean compressed;
    public final int count;
    public final byte[] data;

    public CompressedData(boolean compressed, int count, byte[] data) {
        this.compressed = compressed;
        this.count = count;
        this.data = data;
    }

}
