/*
 * Subclass of Glide's ImageVideoWrapper that passes the stream and file descriptor straight to the
 * parent constructor and adds nothing else.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.model.ImageVideoWrapper;

import java.io.InputStream;

/**
 * Image data given either as a stream or as a file descriptor.
 */
public class StreamOrFileDescriptor extends ImageVideoWrapper {

    public StreamOrFileDescriptor(InputStream stream, ParcelFileDescriptor fileDescriptor) {
        super(stream, fileDescriptor);
    }
}
