/*
 * Ties a Glide RequestManager to a support fragment's lifecycle. Start, stop and destroy callbacks
 * are forwarded to a FragmentLifecycle, and low-memory calls go to the RequestManager once one is
 * set. On attach it looks up the activity-level fragment through ManagerFragmentRetriever. If that
 * is a different fragment, it registers itself as that fragment's child and removes the link on
 * detach.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v4.app.Fragment;

import java.util.HashSet;

public class RequestManagerFragment extends Fragment {
    private final HashSet<RequestManagerFragment> childRequestManagerFragments;
    private final FragmentLifecycle glideLifecycle;
    private final RequestTreeNode requestManagerTreeNode;
    private com.bumptech.glide.RequestManager requestManager;
    private RequestManagerFragment parentRequestManagerFragment;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The retriever must return a fragment: when it differs from this one it is dereferenced
        // without a null check.
        this.parentRequestManagerFragment = ManagerFragmentRetriever.getInstance().getSupportFragment(getActivity().getSupportFragmentManager());
        // The root fragment is its own parent and does not add itself; its detach then removes
        // itself from its own set, which changes nothing.
        if (this.parentRequestManagerFragment != this) {
            this.parentRequestManagerFragment.addChildRequestManagerFragment(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (this.parentRequestManagerFragment != null) {
            this.parentRequestManagerFragment.removeChildRequestManagerFragment(this);
            this.parentRequestManagerFragment = null;
        }
    }

    public RequestManagerFragment() {
        // The no-argument constructor lets the framework recreate the fragment; it supplies a
        // fresh FragmentLifecycle.
        this(new FragmentLifecycle());
    }

    @SuppressLint({"ValidFragment"})
    public RequestManagerFragment(FragmentLifecycle glideLifecycle) {
        this.requestManagerTreeNode = new FragmentRequestTreeNode(this);
        this.childRequestManagerFragments = new HashSet<>();
        this.glideLifecycle = glideLifecycle;
    }

    public void setRequestManager(com.bumptech.glide.RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    FragmentLifecycle getGlideLifecycle() {
        return this.glideLifecycle;
    }

    public com.bumptech.glide.RequestManager getRequestManager() {
        return this.requestManager;
    }

    public RequestTreeNode getRequestManagerTreeNode() {
        return this.requestManagerTreeNode;
    }

    private void addChildRequestManagerFragment(RequestManagerFragment child) {
        this.childRequestManagerFragments.add(child);
    }

    private void removeChildRequestManagerFragment(RequestManagerFragment child) {
        this.childRequestManagerFragments.remove(child);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.glideLifecycle.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.glideLifecycle.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.glideLifecycle.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // requestManager stays null until setRequestManager is called, so earlier low-memory
        // events are skipped.
        if (this.requestManager != null) {
            this.requestManager.onLowMemory();
        }
    }
}
