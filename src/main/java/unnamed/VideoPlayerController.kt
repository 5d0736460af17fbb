/*
 * Plays local video files in a FixedMediumVideoView by serving them through a LocalProxyServer
 * URL. isPlaying is tracked here rather than read from the view, and it gates pause, resume and
 * stop so that repeated calls do nothing. destroy stops playback, releases the view, detaches both
 * listeners set in init and stops the proxy.
 */
package unnamed

import android.net.Uri
import android.text.TextUtils
import com.calleto.android.DebugLog
import java.io.File
import work.module.mediasour.view.FixedMediumVideoView

class VideoPlayerController(
    private val videoView: FixedMediumVideoView,
    val listener: PlaybackCallback? = null
) {

    private val mediaProxy: LocalProxyServer
    private var currentPath: String
    private var isPlaying: Boolean

    init {
        mediaProxy = LocalProxyServer()
        currentPath = ""
        isPlaying = false
        videoView.setOnPreparedListener(LoopingPreparedListener(this))
        videoView.setOnErrorListener(MediaErrorListener(this))
    }

    fun play(filePath: String) {
        if (!File(filePath).exists()) return
        if (DebugLog.isEnabled()) {
            DebugLog.log(TAG, "play: ")
        }
        // Recorded before the proxy URL is checked, so getCurrentPath reports this file even when
        // playback is abandoned below.
        currentPath = filePath
        val uri = mediaProxy.createProxyUrl(filePath)
        if (TextUtils.isEmpty(uri)) {
            mediaProxy.stop()
            return
        }
        // Started only after a URL was produced, and before the view is given that URL.
        mediaProxy.start()
        videoView.setVideoURI(Uri.parse(uri))
        startPlayback()
    }

    fun pause() {
        if (!isPlaying) return
        if (DebugLog.isEnabled()) {
            DebugLog.log(TAG, "pause: ")
        }
        pausePlayback()
    }

    fun resume() {
        if (isPlaying) return
        if (DebugLog.isEnabled()) {
            DebugLog.log(TAG, "resume: ")
        }
        startPlayback()
    }

    fun stop() {
        if (!isPlaying) return
        if (DebugLog.isEnabled()) {
            DebugLog.log(TAG, "stop: ")
        }
        mediaProxy.stop()
        videoView.stopPlayback()
        videoView.destroyDrawingCache()
        isPlaying = false
    }

    fun destroy() {
        stop()
        if (DebugLog.isEnabled()) {
            DebugLog.log(TAG, "destroy: ")
        }
        videoView.release()
        videoView.setOnPreparedListener(null)
        videoView.setOnErrorListener(null)
        // Needed because stop() returns early when playback is paused, which leaves the proxy
        // running.
        mediaProxy.stop()
    }

    private fun startPlayback() {
        videoView.start()
        isPlaying = true
    }

    private fun pausePlayback() {
        videoView.pause()
        isPlaying = false
    }

    fun getCurrentPath() = currentPath

    companion object {
        private const val TAG = "MediaServerController"
    }
}
