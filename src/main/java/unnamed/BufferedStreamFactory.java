/*
 * Wraps an input stream in Glide's recyclable buffered stream, using the caller's byte array as
 * its buffer.
 */
package unnamed;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.InputStream;

class BufferedStreamFactory {
    public InputStream wrapBuffered(InputStream source, byte[] bytes) {
        return new RecyclableBufferedInputStream(source, bytes);
    }
}
