package unnamed;

/**
 * @param <Z> The type of the resource this transformation will transform.
 * @param <R> The type of resource that will be returned.
 */
public interface ResourceTransformer<Z, R> {
    /**
     * Returns a Resource containing the transformed resource.
     *
     * @param resource The Resource whose contained resource will be transformed.
     */
    com.bumptech.glide.load.engine.Resource<R> transform(com.bumptech.glide.load.engine.Resource<Z> resource);

    /**
     * Returns an id for this transformation.
     */
    String getId();
}
