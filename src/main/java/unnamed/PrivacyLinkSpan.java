/*
 * A clickable span that passes a tap to AdSdkBridge.onLinkClicked with the owning dialog's
 * context, then writes a debug log line.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

import com.gogo.desktop.TextDecoder;

class PrivacyLinkSpan extends ClickableSpan {


    final PrivacyPolicyDialog owner;

    PrivacyLinkSpan(PrivacyPolicyDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AdSdkBridge.onLinkClicked(owner.getContext());
        LogFacade.debug(TextDecoder.decode(""));
    }
}
