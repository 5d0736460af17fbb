/*
 * A callback pair: onData carries a LoadRequest, and onComplete carries nothing.
 */
package unnamed;

public interface LoadRequestListener {
    void onData(LoadRequest loadRequest);

    void onComplete();
}
