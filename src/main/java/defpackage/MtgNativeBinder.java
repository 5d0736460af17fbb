/*
 * Fills the shared container from a Mintegral campaign and registers its views with the native
 * handler. The icon is loaded at once, the large image waits for the image view's layout through
 * MtgIconLayoutListener, and the container joins the parent before registration.
 */
package defpackage;

import android.view.View;
import android.view.ViewGroup;

import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.MtgNativeHandler;

import java.util.ArrayList;
import java.util.List;

import unnamed.MintegralNativeAd;

public class MtgNativeBinder {
    NativeAdContainer container;
    public MtgNativeBinder(NativeAdContainer _container){
        container=_container;
    }
    public void bindCampaign(MtgNativeHandler handler, ViewGroup adContainer, int type, MintegralNativeAd adHolder) {
        // The tracking listener is set before registerView so it is in place before the first
        // click.
        handler.setTrackingListener(new RedirectionTrackingListener(this));

        Campaign campaign=adHolder.campaign;
        // The icon loads straight into iconView with no sizing step, unlike the large image.
        com.bumptech.glide.Glide.with(container.getContext()).load(campaign.getIconUrl()).asBitmap().into(container.iconView);
        container.titleView.setText(campaign.getAppName());
        container.bodyView.setText(campaign.getAppDesc());
        container.callToActionView.setText(campaign.getAdCall());

        // The large image is loaded only if the layout has an image view.
        if(container.imageView!=null)
            container.imageView.addOnLayoutChangeListener(new MtgIconLayoutListener(this,campaign));
        adContainer.addView(container);

        List<View> clickableViews=new ArrayList<>();
        // type 1 makes the title, body and icon clickable and 3 the whole container; any other
        // value registers only the call-to-action view. renderAd always passes 1.
        switch (type) {
            case 1:
                clickableViews.add(container.titleView);
                clickableViews.add(container.bodyView);
                clickableViews.add(container.iconView);
                break;
            case 3:
                clickableViews.add(container);
                break;
            default:
                break;
        }
        // The call-to-action view is passed as the main view, with the list as extra click
        // targets.
        handler.registerView(container.callToActionView,clickableViews,campaign);


    }
}
