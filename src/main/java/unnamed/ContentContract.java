package unnamed;

/**
 * Base of the content contracts: each names its content URI and columns.
 */
public abstract class ContentContract {
}
