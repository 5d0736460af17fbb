/*
 * Holds a file together with a length value recorded alongside it.
 */
package unnamed;

import java.io.File;

class CacheFileEntry {
    final File file;
    final long length;

    public CacheFileEntry(File file, long length) {
        this.file = file;
        this.length = length;
    }
}
