/*
 * Holds only the charset, fixed at construction, for the text it reads.
 */
package unnamed;

import java.nio.charset.Charset;

/**
 * Reads text lines in one charset (CharsetByteStream builds each line).
 */
class LineReader {
    final Charset charset;

    LineReader(Charset charset) {
        this.charset = charset;
    }
}
