/*
 * Turns a Boolean load result, delivered through the Transformer callback, into a UI-thread task.
 * invoke casts the argument, onResult posts a DailyFitLaunchTask holding this handler and the
 * result, and null is returned as the Unit value.
 */
package work.module.homepage;

import unnamed.Transformer;

class LoadResultHandler implements Transformer
{
    final MainPageActivity activity;
    final ItemBean target;

    LoadResultHandler(MainPageActivity activity, ItemBean item)
    {
        this.activity = activity;
        this.target = item;
    }

    @Override
    public Object invoke(Object object) {
        return onResult((Boolean) object);
    }

    public kotlin.Unit onResult(Boolean b)
    {
        activity.runOnUiThread(new DailyFitLaunchTask(this, b));
        return null;
    }
}
