/*
 * Returns one RequestManagerFragment per fragment manager: an existing one found by tag, otherwise
 * one still waiting in pending, otherwise a new one that is added and remembered. One shared
 * instance keeps pending across all callers.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds the {@link RequestManagerFragment} of a fragment manager, adding one when there is none.
 * A fragment being added is remembered until its transaction has run, so it is not added twice.
 */
class ManagerFragmentRetriever {
    static final String FRAGMENT_TAG = "unnamed.RequestManagerFragment";
    private static final ManagerFragmentRetriever INSTANCE = new ManagerFragmentRetriever();

    private final Map<FragmentManager, RequestManagerFragment> pending = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    static ManagerFragmentRetriever getInstance() {
        return INSTANCE;
    }

    RequestManagerFragment getSupportFragment(final FragmentManager fragmentManager) {
        Fragment current = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (current instanceof RequestManagerFragment) {
            return (RequestManagerFragment) current;
        }
        RequestManagerFragment fragment = pending.get(fragmentManager);
        // commitAllowingStateLoss only schedules the add, so findFragmentByTag misses the new
        // fragment until the transaction runs, and pending bridges that gap. The removal is posted
        // to the main looper after the commit, so it runs once the add is done. pending is touched
        // without locking, so calls belong on the main thread.
        if (fragment == null) {
            fragment = new RequestManagerFragment();
            pending.put(fragmentManager, fragment);
            fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    pending.remove(fragmentManager);
                }
            });
        }
        return fragment;
    }
}
