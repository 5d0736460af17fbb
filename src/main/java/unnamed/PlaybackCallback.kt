/*
 * A single callback that hands the ready MediaPlayer to whoever implements it.
 */
package unnamed

import android.media.MediaPlayer

/**
 * Told by VideoPlayerController when its video is ready to show.
 */
interface PlaybackCallback {
    fun onPrepared(mp: MediaPlayer)
}
