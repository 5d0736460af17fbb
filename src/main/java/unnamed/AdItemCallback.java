/*
 * Single-method callback that receives one promotion ad item.
 */
package unnamed;

public interface AdItemCallback {
    void onResult(AdItem object);
}
