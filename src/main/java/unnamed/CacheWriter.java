package unnamed;

import java.io.File;

/**
 * Writes one value of a {@link DiskCache} into the file it is given.
 */
public interface CacheWriter {
    /** Returns true when the file was written and may be kept. */
    boolean write(File file);
}
