package unnamed;

import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Gives the Glide request managers below a {@link RequestManagerFragment}.
 */
public interface RequestTreeNode extends RequestManagerTreeNode {
}
