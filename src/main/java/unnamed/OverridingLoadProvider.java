/*
 * Wraps another LoaderRegistry so single Glide decoders, encoders or the transcoder can be
 * replaced. Each getter returns the local value when it is set and otherwise falls back to the
 * wrapped registry, while the model loader always comes from the wrapped one. Setters are provided
 * here for the source decoder and source encoder.
 */
package unnamed;

import java.io.File;

public class OverridingLoadProvider<A, T, Z, R> implements LoaderRegistry<A,T,Z,R>, Cloneable {
    private final LoaderRegistry<A, T, Z, R> loadProvider;
    private com.bumptech.glide.load.ResourceDecoder<File, Z> cacheDecoder;
    private com.bumptech.glide.load.ResourceDecoder<T, Z> sourceDecoder;
    private com.bumptech.glide.load.Encoder<T> sourceEncoder;
    private com.bumptech.glide.load.ResourceEncoder<Z> encoder;
    private ResourceTransformer<Z, R> transcoder;

    public OverridingLoadProvider(LoaderRegistry<A, T, Z, R> provider) {
        this.loadProvider = provider;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    public Loader<A, T> getModelLoader() {
        return this.loadProvider.getModelLoader();
    }

    /**
     * Passing null restores the wrapped registry's decoder, because the getter falls back when the
     * field is null.
     */
    public void setSourceDecoder(com.bumptech.glide.load.ResourceDecoder<T, Z> sourceDecoder) {
        this.sourceDecoder = sourceDecoder;
    }

    public void setSourceEncoder(com.bumptech.glide.load.Encoder<T> sourceEncoder) {
        this.sourceEncoder = sourceEncoder;
    }

    @Override
    public com.bumptech.glide.load.ResourceDecoder<File, Z> getCacheDecoder() {
        // Resolved on every call, so a later change in the wrapped registry shows through wherever
        // no override is set.
        return this.cacheDecoder != null ? this.cacheDecoder : this.loadProvider.getCacheDecoder();
    }

    @Override
    public com.bumptech.glide.load.ResourceDecoder<T, Z> getSourceDecoder() {
        return this.sourceDecoder != null ? this.sourceDecoder : this.loadProvider.getSourceDecoder();
    }

    @Override
    public com.bumptech.glide.load.Encoder<T> getSourceEncoder() {
        return this.sourceEncoder != null ? this.sourceEncoder : this.loadProvider.getSourceEncoder();
    }

    @Override
    public com.bumptech.glide.load.ResourceEncoder<Z> getEncoder() {
        return this.encoder != null ? this.encoder : this.loadProvider.getEncoder();
    }

    @Override
    public ResourceTransformer<Z, R> getTranscoder() {
        return this.transcoder != null ? this.transcoder : this.loadProvider.getTranscoder();
    }

    /**
     * Shallow copy from Object.clone: it shares the wrapped registry and the override objects, but
     * later setter calls change only the instance they are made on. The class is Cloneable, so the
     * catch only rethrows unchecked.
     */
    public OverridingLoadProvider<A, T, Z, R> copy() {
        try {
            return (OverridingLoadProvider<A, T, Z, R>) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
