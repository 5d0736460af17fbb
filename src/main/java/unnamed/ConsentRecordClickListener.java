package unnamed;

import android.view.View;

import com.gogo.desktop.DesktopEvents;

class ConsentRecordClickListener implements View.OnClickListener {
    final PrivacyPolicyDialog host;

    ConsentRecordClickListener(PrivacyPolicyDialog dialog) {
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
