package unnamed;

import com.mopub.mobileads.MoPubInterstitial;
import com.dalralor.ness.data.AdStyle;

public class MoPubInterstitialWrapper extends AdAdapter<MoPubInterstitial> {

  /**
   * The interstitial is stored as the adapter payload, which getInterstitial() and getAdObject() both
   * return.
   */
  public MoPubInterstitialWrapper(MoPubInterstitial interstitial) {
    super.payload = interstitial;
    super.style = AdStyle.mopub_interstitial;
  }

  @Override
  public Object getAdObject() {
    return getInterstitial();
  }

  @Override
  public boolean show() {
    MoPubInterstitial interstitial = getInterstitial();
    // With no interstitial attached, this reports false rather than throwing.
    if (interstitial != null) {
      return interstitial.show();
    }
    else {
      return false;
    }
  }

  @Override
  public void destroy() {
  }

  /**
   * 이 객체와 연결된 {@link MoPubInterstitial} 객체를 반환합니다.
   * @return {@link MoPubInterstitial} 객체
   */
  public MoPubInterstitial getInterstitial() {
    return payload;
  }
}
