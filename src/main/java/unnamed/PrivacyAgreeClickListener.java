/*
 * When the agree button is clicked, turns on tracking, ads and personalization through AdSdkBridge
 * and then writes a debug log entry.
 */
package unnamed;

import android.view.View;

class PrivacyAgreeClickListener implements View.OnClickListener {
    final PrivacyPolicyDialog dialog;

    PrivacyAgreeClickListener(PrivacyPolicyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AdSdkBridge.setTrackingEnabled(true);
        AdSdkBridge.setAdEnabled(true);
        AdSdkBridge.setPersonalized(true);
        LogFacade.debug(com.gogo.desktop.MessageFactory.create(""));
    }
}
