/*
 * Two callbacks: success carries the item's tag, failure carries the error's name.
 */
package unnamed;

/**
 * Told when an item has loaded (by its tag) or failed (by the error's name).
 */
public interface TagLoadListener {
    void onLoaded(String tag);

    void onError(String errorName);
}
