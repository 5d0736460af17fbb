/*
 * Implements ContextHelper by handing resolve to ContextUtils.wrap; create() returns a new
 * instance on each call.
 */
package unnamed;

import android.content.Context;

public class ContextHelperFactory implements ContextHelper {

    public static ContextHelper create() {
        return new ContextHelperFactory();
    }

    @Override
    public Context resolve(Context context, String path) {
        return ContextUtils.wrap(context, path);
    }
}
