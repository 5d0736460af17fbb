/*
 * Runnable that passes the first element of IndexCollector.indices to ABTestManager's dispatch,
 * and does nothing when the array is null or empty.
 */
package unnamed;

public class FirstArgDispatcher implements Runnable {
    final NetworkState listener;

    public FirstArgDispatcher(NetworkState listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (IndexCollector.indices != null && IndexCollector.indices.length > 0) {
            ABTestManager.getInstance().dispatch(IndexCollector.indices[0]);
        }
    }
}
