/*
 * init gives the extractor the output that read writes tracks and samples to, so init comes before
 * read; release ends its use.
 */
package unnamed;

import java.io.IOException;

/**
 * Reads a media container from an {@link ExtractorInput} and hands its tracks, formats and samples
 * to a {@link ExtractorOutput}.
 */
public interface Extractor {

    /** Whether the input looks like this extractor's format. The input is peeked, not read. */
    boolean sniff(ExtractorInput input) throws IOException, InterruptedException;

    void init(ExtractorOutput output);

    /**
     * Reads from the input. Returns 0 when it should be called again and -1 at the end of the
     * input.
     */
    int read(ExtractorInput input, PositionHolder seekPosition) throws IOException, InterruptedException;

    /** Prepares to read again from the given byte position, which is at the given time. */
    void seek(long position, long timeUs);

    void release();
}
