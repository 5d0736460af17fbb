/*
 * Adapts UnityAds to AdAdapter for one placement ID, tagged with style unity_interstitial_video.
 * show returns false unless UnityAds reports the placement ready and the ID is non-empty, and
 * falls back to WaitingActivity.getInstance() when no activity was given. getAd and getAdObject
 * return the inherited payload; destroy does nothing.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.dalralor.ness.data.AdStyle;
import com.dalralor.ness.request.base.WaitingActivity;
import com.unity3d.ads.UnityAds;

public class UnityInterstitialAdapter extends AdAdapter<UnityAds> {
   public Activity activity;
   public String placementId;

   @Override public Object getAdObject() {
      return this.getAd();
   }

   public UnityInterstitialAdapter(Activity activity, String placementId) {
      this.activity = activity;
      this.placementId = placementId;
      this.style = AdStyle.unity_interstitial_video;
   }

   @Override
   public boolean show() {
      if(!this.isReady()) {
         return false;
      } else if(this.activity == null) {
         // Reached only after the ready check passes, so an unready ad never calls
         // WaitingActivity.
         this.activity = WaitingActivity.getInstance();
      }


      if(!TextUtils.isEmpty(this.placementId)) {
         UnityAds.show(this.activity, this.placementId);
         return true;
      } else {
         return false;
      }
   }

   public boolean isReady() {
      return UnityAds.isReady(this.placementId);
   }

   public UnityAds getAd() {
      return this.payload;
   }

   @Override
   public void destroy() {
   }
}
