/*
 * Once the player is prepared, turns looping on and attaches a MediaInfoListener that is given
 * this listener.
 */
package unnamed

import android.media.MediaPlayer

/**
 * 视频准备好后，设置循环播放并监听播放信息
 */
internal class LoopingPreparedListener(
        val owner: VideoPlayerController) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(player: MediaPlayer) {
        player.isLooping = true
        player.setOnInfoListener(MediaInfoListener(this))
    }
}
