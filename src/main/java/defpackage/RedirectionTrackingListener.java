/*
 * Mintegral native tracking listener that mirrors click redirection in the UI. The container's
 * progress indicator is shown when a redirection starts and hidden when it finishes or fails. The
 * download and loading callbacks are left empty.
 */
package defpackage;

import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.NativeListener;

import com.app.ness.StringDecoder;
import com.calleto.android.DebugLog;

class RedirectionTrackingListener implements NativeListener.NativeTrackingListener {
    final MtgNativeBinder holder;

    RedirectionTrackingListener(MtgNativeBinder holder) {
        this.holder = holder;
    }

    @Override // com.mintegral.msdk.out.NativeListener.NativeTrackingListener
    public void onDownloadProgress(int progress) {
    }

    @Override // com.mintegral.msdk.out.NativeListener.NativeTrackingListener
    public void onDownloadStart(Campaign campaign) {
    }

    @Override // com.mintegral.msdk.out.NativeListener.NativeTrackingListener
    public void onDownloadFinish(Campaign campaign) {
    }

    @Override // com.mintegral.msdk.out.NativeListener.NativeTrackingListener
    public void onStartRedirection(Campaign campaign, String url) {
        // This event is logged on every call, without the isEnabled check that the debug logging
        // elsewhere uses.
        DebugLog.logEvent(StringDecoder.decode(""), StringDecoder.decode(""));
        this.holder.container.showProgress();
    }

    @Override // com.mintegral.msdk.out.NativeListener.NativeTrackingListener
    public void onFinishRedirection(Campaign campaign, String url) {
        DebugLog.logEvent(StringDecoder.decode(""), StringDecoder.decode(""));
        // Both the finish and failure callbacks hide the progress indicator, so a started
        // redirection does not leave it showing whichever way it ends.
        this.holder.container.hideProgress();
    }

    @Override // com.mintegral.msdk.out.NativeListener.NativeTrackingListener
    public void onRedirectionFailed(Campaign campaign, String url) {
        DebugLog.logEvent(StringDecoder.decode(""), StringDecoder.decode(""));
        this.holder.container.hideProgress();
    }

    @Override // com.mintegral.msdk.out.NativeListener.NativeTrackingListener
    public void onDismissLoading(Campaign campaign) {
    }

    @Override // com.mintegral.msdk.out.NativeListener.NativeTrackingListener
    public boolean onInterceptDefaultLoadingDialog() {
        // Always returns true. The loading callbacks onShowLoading and onDismissLoading are empty,
        // so this class does no loading-dialog work of its own.
        return true;
    }

    @Override // com.mintegral.msdk.out.NativeListener.NativeTrackingListener
    public void onShowLoading(Campaign campaign) {
    }
}
