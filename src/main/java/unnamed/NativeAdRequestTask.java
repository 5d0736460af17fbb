package unnamed;

import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.RequestParameters;

/**
 * 네이티브 광고의 로드를 위한 {@link Runnable} 구현체 클래스입니다.
 */
class NativeAdRequestTask implements Runnable {

  /**
   * 광고를 요청할 광고 로더 객체입니다.
   */
  final MoPubRequest loader;

  /**
   * 광고를 요청할 네이티브 광고 객체입니다.
   */
  final MoPubNative mopubNative;

  /**
   * 광고 요청하기 위한 파라미터를 담은 객체입니다.
   */
  final RequestParameters requestParameters;

  /**
   * 태스크를 위한 객체들을 생성합니다.
   *
   * @param loader {@link #loader}
   * @param mopubNative {@link #mopubNative}
   * @param requestParameters {@link #requestParameters}
   */
  NativeAdRequestTask(MoPubRequest loader, MoPubNative mopubNative,
                      RequestParameters requestParameters) {
    this.loader = loader;
    this.mopubNative = mopubNative;
    this.requestParameters = requestParameters;
  }

  @Override
  public void run() {
    // The request runs on whichever thread executes this task. The fields are final, so every run
    // issues the same request with the same parameters.
    this.mopubNative.makeRequest(requestParameters);
  }
}
