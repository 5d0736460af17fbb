package unnamed;

import android.media.MediaPlayer;

import com.calleto.android.DebugLog;

final class MediaErrorListener implements MediaPlayer.OnErrorListener {
   final VideoPlayerController owner;

   @Override
   public final boolean onError(MediaPlayer player, int what, int extra) {
      String tag = "MediaServerController";
      String message = "what:" + what + ",extra:" + extra;
      DebugLog.e(tag, message);
      if(!kotlin.text.StringsKt.contains((CharSequence) this.owner.getCurrentPath(), (CharSequence)"_", false)) {
         this.owner.play(this.owner.getCurrentPath() + "_b");
      }

      return true;
   }

   MediaErrorListener(VideoPlayerController owner) {
      this.owner = owner;
   }
}
