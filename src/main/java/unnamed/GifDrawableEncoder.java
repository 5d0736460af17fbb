/*
 * Writes a GifBitmapHolder resource to a stream by handing it to one of two wrapped encoders: the
 * Bitmap encoder when the holder has a first-frame bitmap, else the GIF encoder on the holder's
 * buffer. getId joins the two encoders' ids and caches the result.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.OutputStream;

public class GifDrawableEncoder implements ResourceEncoder<GifBitmapHolder> {

    private String id;
    private final ResourceEncoder<Bitmap> bitmapEncoder;
    private final ResourceEncoder<com.bumptech.glide.load.resource.gif.GifDrawable> gifEncoder;

    public GifDrawableEncoder(ResourceEncoder<Bitmap> bitmapEncoder, ResourceEncoder<com.bumptech.glide.load.resource.gif.GifDrawable> gifEncoder) {
        this.bitmapEncoder = bitmapEncoder;
        this.gifEncoder = gifEncoder;
    }

    @Override
    public boolean encode(Resource<GifBitmapHolder> resource, OutputStream outputStream) {
        GifBitmapHolder wrapper = resource.get();
        Resource<Bitmap> bitmapResource = wrapper.getFirstFrame();

        // When a first frame exists, only that bitmap is written and the buffer is not.
        if (bitmapResource != null) {
            return bitmapEncoder.encode(bitmapResource, outputStream);
        } else {
            return gifEncoder.encode(wrapper.getBuffer(), outputStream);
        }
    }

    @Override
    public String getId() {
        // Built on the first request and reused after that; for example, ids "a" and "b" give
        // "ab".
        if (id == null) {
            id = bitmapEncoder.getId() + gifEncoder.getId();
        }

        return id;
    }
}
