package unnamed;

/**
 * A {@link LoadData} that reads a resource the app ships, such as an asset.
 *
 * @param <T> The type of the data.
 */
public interface ResourceFetcher<T> extends LoadData<T> {
}
