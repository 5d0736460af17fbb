/*
 * On a MediaPlayer error, logs what and extra and, when the owner's current path contains no
 * underscore, plays that path with "_b" appended. Returning true marks the error as handled.
 */
package unnamed;

import android.media.MediaPlayer;

import com.calleto.android.DebugLog;

final class MediaErrorListener implements MediaPlayer.OnErrorListener {
   final VideoPlayerController owner;

   @Override
   public final boolean onError(MediaPlayer player, int what, int extra) {
      DebugLog.e("MediaServerController", "what:" + what + ",extra:" + extra);
      if(!kotlin.text.StringsKt.contains(this.owner.getCurrentPath(), "_", false)) {
         this.owner.play(this.owner.getCurrentPath() + "_b");
      }

      return true;
   }

   MediaErrorListener(VideoPlayerController owner) {
      this.owner = owner;
   }
}
