/*
 * A Glide ResourceEncoder that writes nothing: encode always returns false and the id is an empty
 * string. One shared instance serves every type argument.
 */
package unnamed;

import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.OutputStream;

public class EmptyResourceEncoder<T> implements ResourceEncoder<T> {
    private static final EmptyResourceEncoder<?> EMPTY = new EmptyResourceEncoder<>();

    @SuppressWarnings("unchecked")
    public static <T> EmptyResourceEncoder<T> getInstance() {
        // The cast works for any T because the instance holds no state of type T.
        return (EmptyResourceEncoder<T>) EMPTY;
    }

    @Override
    public String getId() {
        return "";
    }

    @Override
    public boolean encode(Resource<T> data, OutputStream os) {
        return false;
    }

}
