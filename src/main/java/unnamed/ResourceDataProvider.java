package unnamed;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.ResourceEncoder;

import java.io.File;

/**
 * The decoders and encoders used to load a resource of type Z from data of type T: from the
 * source data, from the file cached on disk, and to write each to the disk cache.
 */
public interface ResourceDataProvider<T, Z> {
    /** Decodes the resource from its file in the disk cache. */
    ResourceDecoder<File, Z> getCacheDecoder();

    /** Decodes the resource from the source data. */
    ResourceDecoder<T, Z> getSourceDecoder();

    /** Writes the decoded resource to the disk cache. */
    ResourceEncoder<Z> getEncoder();

    /** Writes the source data to the disk cache. */
    Encoder<T> getSourceEncoder();
}
