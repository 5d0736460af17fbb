/*
 * A clickable span: a click passes the owning dialog's context to AdSdkBridge.handleClick, then
 * writes one debug log line.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

class TermsLinkSpan extends ClickableSpan {
    final PrivacyPolicyDialog dialog;

    TermsLinkSpan(PrivacyPolicyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View widget) {
        AdSdkBridge.handleClick(this.dialog.getContext());
        LogFacade.debug(com.gogo.desktop.StringResolver.resolve(""));
    }
}
