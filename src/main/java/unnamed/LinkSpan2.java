package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

class LinkSpan2 extends ClickableSpan {
    final PrivacyPolicyDialog view;

    LinkSpan2(PrivacyPolicyDialog dialog) {
        this.view = dialog;
    }

    @Override
    public void onClick(View widget) {
        AdSdkBridge.handleClick(this.view.getContext());
        LogFacade.debug(com.gogo.desktop.StringResolver.resolve(""));
    }
}
