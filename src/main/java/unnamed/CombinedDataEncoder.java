/*
 * Encodes a StreamOrFileDescriptor by handing its stream to one encoder, or its file descriptor to
 * another when no stream is present; the id joins both encoders' ids.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.Encoder;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Encodes the wrapped stream if there is one, otherwise the wrapped file descriptor.
 */
public class CombinedDataEncoder implements Encoder<StreamOrFileDescriptor> {

    private final Encoder<InputStream> streamEncoder;
    private final Encoder<ParcelFileDescriptor> fileDescriptorEncoder;
    /**
     * Built on the first getId call and cached, so the two encoder ids are concatenated only once.
     */
    private String id;

    public CombinedDataEncoder(Encoder<InputStream> streamEncoder,
                               Encoder<ParcelFileDescriptor> fileDescriptorEncoder) {
        this.streamEncoder = streamEncoder;
        this.fileDescriptorEncoder = fileDescriptorEncoder;
    }

    @Override
    public boolean encode(StreamOrFileDescriptor data, OutputStream os) {
        // The stream wins whenever it is non-null, even if a file descriptor is also set.
        if (data.getStream() != null) {
            return streamEncoder.encode(data.getStream(), os);
        } else {
            return fileDescriptorEncoder.encode(data.getFileDescriptor(), os);
        }
    }

    @Override
    public String getId() {
        if (id == null) {
            // For example, ids "S" and "F" give "SF".
            id = streamEncoder.getId() + fileDescriptorEncoder.getId();
        }
        return id;
    }
}
