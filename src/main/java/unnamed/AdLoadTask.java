/*
 * Plain holder of the manager and click listener passed in; both are final and package-visible to
 * code that uses the task.
 */
package unnamed;

/**
 * A load of the app's own promotion ad for AdManager: ResponseHandler takes the server's answer,
 * and listener is told of clicks on the loaded ad.
 */
class AdLoadTask {
    final AdManager manager;
    final AdItem.ClickListener listener;

    AdLoadTask(AdManager manager, AdItem.ClickListener listener) {
        this.manager = manager;
        this.listener = listener;
    }
}
