/*
 * Implements FileOperations directly on java.io.File, copying file contents through Okio streams.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * FileOperations on the local file system.
 */
class DefaultFileOperations implements FileOperations {

    @Override
    public void delete(File file) throws IOException {
        // Deleting a file that is already gone succeeds; IOException is thrown only when delete
        // fails and the file still exists.
        if (!file.delete() && file.exists()) {
            throw new IOException("failed to delete " + file);
        }
    }

    /** Writes from's bytes over to; from must exist. */
    @Override
    public void copy(File from, File to) throws IOException {
        if (!from.exists()) {
            throw new FileNotFoundException(from.toString());
        }
        Source source = Okio.source(from);
        // Opening the sink replaces whatever to held before.
        BufferedSink sink = Okio.buffer(Okio.sink(to));
        try {
            sink.writeAll(source);
        } finally {
            source.close();
            sink.close();
        }
    }

    @Override
    public boolean exists(File file) {
        return file.exists();
    }

    @Override
    public long length(File file) {
        return file.length();
    }
}
