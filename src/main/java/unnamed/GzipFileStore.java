/*
 * FileStore variant whose output streams gzip-compress everything written to a file. The
 * constructor passes its arguments to the parent unchanged, and only stream creation differs.
 * Closing the returned stream writes the gzip trailer.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

public class GzipFileStore extends FileStore {
    public GzipFileStore(Context context, File directory, String workingName, String finishedName) throws IOException {
        super(context, directory, workingName, finishedName);
    }

    @Override
    public OutputStream createOutputStream(File file) throws IOException {
        return new GZIPOutputStream(new FileOutputStream(file));
    }
}
