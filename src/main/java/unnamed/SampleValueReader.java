/*
 * Callers pull values with readSample and stop once isEnded returns true.
 */
package unnamed;

/**
 * Reads the sample values of uncompressed audio one at a time.
 */
interface SampleValueReader {

    /** The size in bytes of the sample data. */
    int getDataSize();

    int readSample();

    boolean isEnded();
}
