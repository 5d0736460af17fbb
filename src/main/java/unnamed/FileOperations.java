/*
 * Interface for deleting, copying, checking and measuring files, with a shared DEFAULT
 * implementation from DefaultFileOperations.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public interface FileOperations {
    public static final FileOperations DEFAULT = new DefaultFileOperations();

    public void delete(File file)throws IOException;

    public void copy(File from,File to) throws IOException;

    public boolean exists(File file);

    public long length(File file);
}
