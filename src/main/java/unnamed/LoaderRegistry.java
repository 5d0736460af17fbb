/*
 * Pairs a model loader from A to T with a transcoder from Z to R.
 */
package unnamed;

public interface LoaderRegistry<A, T, Z, R> extends ResourceDataProvider<T, Z> {
    Loader<A, T> getModelLoader();

    ResourceTransformer<Z, R> getTranscoder();
}
