/*
 * A persistent task that refreshes the ABTestManager singleton and then calls onUpdate on every
 * listener held by the owner passed in.
 */
package unnamed;

import android.content.Context;

import com.evronia.tikit.TikitText;
import com.evronia.tikit.scheduler.PersistentTask;
import com.calleto.android.DebugLog;

import java.util.Iterator;

class NotifyTask extends PersistentTask {
    final ABTestManager owner;

    NotifyTask(ABTestManager owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void execute() {

        ABTestManager.getInstance().refresh();

        // Listeners are notified only after refresh returns.
        Iterator iterator = owner.listeners.iterator();
        while (iterator.hasNext()) {
            ((ConfigUpdateListener) iterator.next()).onUpdate();
        }

        if (DebugLog.isEnabled()) {
            DebugLog.print(TikitText.decode(""),
                    TikitText.decode(""));
        }
    }
}
