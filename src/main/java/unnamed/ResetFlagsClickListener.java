/*
 * On click, clears the declined and pending consent flags, sets accepted, then logs a
 * DesktopEvents debug entry.
 */
package unnamed;

import android.view.View;

import com.gogo.desktop.DesktopEvents;

class ResetFlagsClickListener implements View.OnClickListener {
    final PrivacyPolicyDialog host;

    ResetFlagsClickListener(PrivacyPolicyDialog dialog) {
        host = dialog;
    }

    @Override
    public void onClick(View view) {
        ConsentFlags.setDeclined(false);
        ConsentFlags.setPending(false);
        ConsentFlags.setAccepted(true);
        LogFacade.debug(DesktopEvents.build(""));
    }
}
