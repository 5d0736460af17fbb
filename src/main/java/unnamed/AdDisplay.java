/*
 * Slot-keyed interface whose readiness checks vary by host: none, an activity, a fragment
 * activity, or the layout a view ad sits in; showAd reports success as a boolean.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

/**
 * Ad slots as the screens use them: readiness, showing, hiding and listeners, by slot id.
 */
public interface AdDisplay {
    boolean isReady(int slot);

    boolean isReadyIn(int slot, Activity activity);

    boolean isReadyInFragment(int slot, FragmentActivity activity);

    boolean isReadyInGroup(int slot, ViewGroup adLayout);

    boolean showAd(int slot, Activity activity, AdShowListener listener);

    void hideAd(int slot, ViewGroup adLayout);

    void setListener(int slot, RewardedAdListener listener);

    void removeListener(int slot, RewardedAdListener listener);

    boolean initialize(FragmentActivity activity, boolean debug);
}
