/*
 * A single getFile call gives a disk cache its storage folder.
 */
package unnamed;

import java.io.File;

/**
 * Supplies the directory a disk cache keeps its files in.
 */
public interface DirectoryProvider {
    File getFile();
}
