/*
 * Turns the collected bytes into a string using the owning LineReader's charset, dropping one
 * trailing carriage return so CRLF lines end cleanly.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

class CharsetByteStream extends ByteArrayOutputStream {
    final LineReader owner;

    CharsetByteStream(LineReader reader, int size) {
        super(size);
        this.owner = reader;
    }

    @Override
    public String toString() {
        // 去掉结尾的'\r'
        int length = count > 0 && buf[count - 1] == '\r' ? count - 1 : count;
        try {
            // The charset is passed by name, so the checked exception can only be wrapped.
            return new String(buf, 0, length, this.owner.charset.name());
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
