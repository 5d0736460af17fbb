package unnamed;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

/**
 * Ad slots as the screens use them: readiness, showing, hiding and listeners, by slot id.
 */
public interface AdDisplay {
    boolean isReady(int style);

    boolean isReadyIn(int style, Activity activity);

    boolean isReadyInFragment(int style, FragmentActivity activity);

    boolean isReadyInGroup(int style, ViewGroup adLayout);

    boolean showAd(int style, Activity activity, AdShowListener listener);

    void hideAd(int style, ViewGroup adLayout);

    void setListener(int style, RewardedAdListener listener);

    void removeListener(int style, RewardedAdListener listener);

    boolean initialize(FragmentActivity activity, boolean debug);
}
