/*
 * Supplies one shared provider that returns null for every decoder and encoder.
 */
package unnamed;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.ResourceEncoder;

import java.io.File;

public class EmptyLoadProvider<T, Z> implements ResourceDataProvider<T, Z> {
    private static final ResourceDataProvider<?, ?> EMPTY = new EmptyLoadProvider();

    /**
     * The single raw instance is cast to whatever type pair is requested. This holds because no
     * method builds a value of T or Z.
     */
    @SuppressWarnings("unchecked")
    public static <T, Z> ResourceDataProvider<T, Z> getInstance() {
        return (ResourceDataProvider<T, Z>) EMPTY;
    }

    @Override
    public ResourceDecoder<File, Z> getCacheDecoder() {
        return null;
    }

    @Override
    public ResourceDecoder<T, Z> getSourceDecoder() {
        return null;
    }

    @Override
    public ResourceEncoder<Z> getEncoder() {
        return null;
    }

    @Override
    public Encoder<T> getSourceEncoder() {
        return null;
    }
}
