package unnamed;

import android.media.MediaPlayer;

import com.calleto.android.DebugLog;

final class MediaErrorListener implements MediaPlayer.OnErrorListener {
   final VideoPlayerController owner;

   @Override
   public final boolean onError(MediaPlayer player, int what, int extra) {
      String tag = "MediaServerController";
      String message = "what:" + what + ",extra:" + extra;
      DebugLog.error(tag, message);
      if(!kotlin.text.bmiKTA.TsCNwL((CharSequence) VideoPlayerController.getSourceName(this.owner), (CharSequence)"_", false, 2, null)) {
         this.owner.play(VideoPlayerController.getSourceName(this.owner) + "_b");
      }

      return true;
   }

   MediaErrorListener(VideoPlayerController owner) {
      this.owner = owner;
   }
}
