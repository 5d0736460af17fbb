/*
 * SampleMetadataQueue.read fills these fields for the sample it has just dequeued.
 */
package unnamed;

/**
 * Mutable holder with public fields and no checks of its own.
 */
final class SampleExtrasHolder {

    public long nextOffset;
    public long offset;
    public int size;
    public byte[] encryptionKey;
}
