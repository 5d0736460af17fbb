package unnamed;

/**
 * Mutable holder with public fields and no checks of its own.
 */
final class SeekEntry {

    public long position;
    public long timeUs;
    public int size;
    public byte[] data;
}
