/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which is not served: only
 * the members the app calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void registerViewForInteraction(View view, MediaView mediaView, View iconView, List<View> clickableViews) {
        // view, mediaView and iconView are ignored here, while Audience Network fills the media
        // and icon views and tracks the ad view.
        register(clickableViews);
    }

    /** The placeholder has a cover image of no content, sized 16:9. */
    public Image getAdCoverImage() {
        return new Image(1200, 675);
    }

    public static class Image {
        private final int width;
        private final int height;

        public Image(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
