/*
 * Handles the result of a promo ad load for its owning task. A loaded ad is rejected, with a
 * failure callback and a filter report, if its main package is unavailable, its target package is
 * already installed or its shortcut already exists. Otherwise it is wrapped as a PromoAd, stored
 * on the manager and announced.
 */
package unnamed;

import android.text.TextUtils;

import com.talmetec.AdEvent;
import com.talmetec.UrlHolder;
import com.app.ness.StringDecoder;
import com.dalralor.ness.adreport.FilterReason;

class ResponseHandler implements AdEventListener {
    final AdLoadTask owner;

    ResponseHandler(AdLoadTask self) {
        this.owner = self;
    }

    @Override
    public void onLoaded(AdEvent placeholder) {
        AdItem c = (AdItem) placeholder;
        String appMainV = c.getMainPackage();
        String appHasInstalledV = c.getInstalledPackage();
        String urlCreateShortcutV = c.getShortcutUrl();
        // Each check runs only when its field is non-empty. The first one that matches ends the
        // method, so only one reason is reported.
        if (!TextUtils.isEmpty(appMainV) && !com.calleto.android.PackageChecker.isMainAvailable(owner.manager.adConfig.getContext(), appMainV)) {
            owner.manager.onPromoFailed(StringDecoder.decode(""));
            owner.manager.reporter.report(FilterReason.MAIN_UNAVAILABLE, owner.manager.adConfig, owner.manager.item);
            return;
        }
        if (!TextUtils.isEmpty(appHasInstalledV) && com.calleto.android.PackageChecker.isInstalled(owner.manager.adConfig.getContext(), appHasInstalledV)) {
            owner.manager.onPromoFailed(StringDecoder.decode(""));
            owner.manager.reporter.report(FilterReason.ALREADY_INSTALLED, owner.manager.adConfig, owner.manager.item);
            return;
        }
        if (!TextUtils.isEmpty(urlCreateShortcutV) && com.calleto.android.PackageChecker.hasShortcut(owner.manager.adConfig.getContext(), urlCreateShortcutV)) {
            owner.manager.onPromoFailed(StringDecoder.decode(""));
            owner.manager.reporter.report(FilterReason.SHORTCUT_EXISTS, owner.manager.adConfig, owner.manager.item);
            return;
        }
        // The task's listener is attached before the ad is stored and onPromoLoaded is called.
        c.setListener(owner.listener);
        PromoAd v = new PromoAd(c);
        owner.manager.loadedAd = v;
        owner.manager.onPromoLoaded();
    }

    @Override
    public void onLoadFailed(UrlHolder urlHolder) {
        // The holder's value goes straight to the manager's failure callback.
        owner.manager.onPromoFailed(urlHolder.getValue());
    }
}
