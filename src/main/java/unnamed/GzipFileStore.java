package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

public class GzipFileStore extends FileStore {
    public GzipFileStore(Context context, File file0, String file1, String file2) throws IOException {
        super(context, file0, file1, file2);
    }

    @Override
    public OutputStream createOutputStream(File file) throws IOException {
        return new GZIPOutputStream(new FileOutputStream(file));
    }
}
