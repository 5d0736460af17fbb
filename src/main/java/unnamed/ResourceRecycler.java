/*
 * Declares one callback that takes back a Glide Resource of any type.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceRecycler {
    void recycle(Resource<?> resource);
}
