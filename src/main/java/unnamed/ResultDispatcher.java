/*
 * Receives tag load results, turns a tag into an ad item, and posts item or error delivery onto
 * the given handler's thread.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

class ResultDispatcher implements TagLoadListener {
    final ResultLoader loader;
    final Handler handler;
    final AdEventListener listener;

    ResultDispatcher(ResultLoader loader, Handler handler, AdEventListener listener) {
        this.loader = loader;
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void onLoaded(final String tag) {

        // A null or empty tag is dropped with nothing posted, so the listener hears neither
        // success nor error.
        if(TextUtils.isEmpty(tag)){
            return;
        }

        // The item is loaded on the calling thread; only the delivery is posted.
        final AdItem item = loader.loadItem(tag);

        handler.post(new DeliverItemRunnable(this, item));
    }

    @Override public void onError(final String errorName) {
        handler.post(new DeliverErrorRunnable(this, errorName));
    }
}
