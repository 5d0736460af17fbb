/*
 * Reports a MediaPlayer's first rendered video frame as onPrepared to the host owner's listener.
 * It consumes only that info code and returns false for every other code.
 */
package unnamed

import android.media.MediaPlayer

internal class MediaInfoListener(private val host: LoopingPreparedListener) : MediaPlayer.OnInfoListener {
    override fun onInfo(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            host.owner.listener?.onPrepared(mp)
            return true
        }
        return false
    }
}
