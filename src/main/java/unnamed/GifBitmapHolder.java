/*
 * Gives the two resources held by GifBitmapWrapper other names: getFirstFrame returns its bitmap
 * resource and getBuffer its GIF resource, with no other work.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper;

/**
 * Holds either a still image (its first frame) or an animated GIF.
 */
public class GifBitmapHolder extends GifBitmapWrapper {

    public GifBitmapHolder(Resource<Bitmap> firstFrame, Resource<GifDrawable> gifResource) {
        super(firstFrame, gifResource);
    }

    public Resource<Bitmap> getFirstFrame() {
        return getBitmapResource();
    }

    public Resource<GifDrawable> getBuffer() {
        return getGifResource();
    }
}
