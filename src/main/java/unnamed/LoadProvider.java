package unnamed;

public interface LoadProvider<A, T, Z, R> extends ResourceDataProvider<T, Z> {
    Loader<A, T> getModelLoader();

    ResourceTransformer<Z, R> getTranscoder();
}
