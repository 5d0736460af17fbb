/*
 * Gathers the request managers below a fragment by walking its child fragment managers depth
 * first; the starting fragment's own manager is not included, and the set drops duplicates.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.bumptech.glide.RequestManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The {@link RequestTreeNode} of a fragment: the request managers of the RequestManagerFragments
 * nested inside it.
 */
class FragmentRequestTreeNode implements RequestTreeNode {
    private final RequestManagerFragment fragment;

    FragmentRequestTreeNode(RequestManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Set<RequestManager> getDescendants() {
        Set<RequestManager> descendants = new HashSet<>();
        collect(fragment, descendants);
        return descendants;
    }

    private static void collect(Fragment parent, Set<RequestManager> out) {
        // A fragment that is not added is skipped together with everything nested in it.
        if (!parent.isAdded()) {
            return;
        }
        List<Fragment> children = parent.getChildFragmentManager().getFragments();
        for (Fragment child : children) {
            if (child instanceof RequestManagerFragment
                    && ((RequestManagerFragment) child).getRequestManager() != null) {
                out.add(((RequestManagerFragment) child).getRequestManager());
            }
            // Recursion goes into every child, whether or not it is a RequestManagerFragment, so
            // managers nested at any depth are found.
            collect(child, out);
        }
    }
}
