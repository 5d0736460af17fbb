/*
 * Names a working file and a finished file inside one directory, and creates the directory up
 * front so later writes have somewhere to go; the two files are only named here, not created.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Files kept in one directory: the file being written and the finished file, by name.
 */
public class FileStore {
    protected final Context context;
    protected final File directory;
    protected final File workingFile;
    protected final File finishedFile;

    public FileStore(Context context, File directory, String workingName, String finishedName) throws IOException {
        // An existing directory passes; otherwise mkdirs must succeed, or the constructor throws
        // before any field is set.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        this.context = context;
        this.directory = directory;
        this.workingFile = new File(directory, workingName);
        this.finishedFile = new File(directory, finishedName);
    }

    public File getFilesDir() {
        return directory;
    }

    /**
     * FileOutputStream overwrites rather than appends, and the caller must close the returned
     * stream.
     */
    public OutputStream createOutputStream(File file) throws IOException {
        return new FileOutputStream(file);
    }
}
