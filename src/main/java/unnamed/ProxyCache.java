/*
 * ProxyClientHandler reads path directly to size the file and guess its content type, and pulls
 * the bytes through writeTo in chunks.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Serves the bytes of the local file at path to the local proxy's clients.
 */
public abstract class ProxyCache {
    protected final String path;

    public ProxyCache(String path) {
        this.path = path;
    }

    /**
     * Writes length bytes from offset to out.
     */
    protected abstract int writeTo(OutputStream out, int offset, int length) throws IOException;

    public abstract void close();

    public void shutdown() {
        close();
    }
}
