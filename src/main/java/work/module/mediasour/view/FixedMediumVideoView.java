/*
 * VideoView whose measured size comes only from its measure specs, never from the video.
 */
package work.module.mediasour.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * VideoView that keeps the size its layout gives it instead of resizing to the video.
 */
public class FixedMediumVideoView extends VideoView {

    public FixedMediumVideoView(Context context) {
        super(context);
    }

    public FixedMediumVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with 0 takes the spec size for EXACTLY and AT_MOST and 0 for UNSPECIFIED,
        // so wrap_content fills the parent and the video's aspect ratio is ignored.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }

    /**
     * Stops playback and releases the media player.
     */
    public void release() {
        stopPlayback();
    }
}
