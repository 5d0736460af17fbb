/*
 * A LinearLayout inflated from XML that serves as the one view shell for ads from Facebook, AdMob,
 * MoPub, AppLovin, Mintegral and the AdItem source. After inflation it looks up its child views,
 * and bindAd reads the queued task's adapter, detaches the shell from its old parent and hands it
 * to the binder that matches the adapter's style. The binders write into its public view fields
 * and add it to the target parent. The first time its window becomes visible it completes the
 * bound task. It also offers aspect-ratio sizing capped at a third of the screen height and a
 * reusable progress dialog.
 */
package defpackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.mintegral.msdk.out.MtgNativeHandler;
import com.mopub.mobileads.MoPubView;
import com.dalralor.ness.R$id;
import com.app.ness.StringDecoder;
import com.dalralor.ness.data.AdStyle;
import com.calleto.android.DebugLog;

import unnamed.AdAdapter;
import unnamed.MintegralNativeAd;
import unnamed.AdItem;
import unnamed.AppLovinNativeData;
import unnamed.QueuedTask;

public class NativeAdContainer extends LinearLayout{
    public static final String TAG = StringDecoder.decode("");
    /**
     * Set by renderAd; completed at most once, when the window first becomes visible.
     */
    public QueuedTask adHolder;
    /**
     * Once true it is never reset here, so later binds to the same container do not trigger
     * completion again.
     */
    public boolean visibilityHandled;
    public ImageView iconView;
    public View containerView;
    /**
     * Each binder keeps this container and writes into its fields, so they all share one set of
     * child views.
     */
    private FacebookNativeBinder facebookBinder = new FacebookNativeBinder(this);
    private AdMobRenderer admobBinder=new AdMobRenderer(this);
    private MoPubAdRenderer mopubBinder=new MoPubAdRenderer(this);
    private AppLovinAdRenderer applovinBinder=new AppLovinAdRenderer(this);
    private MtgNativeBinder mtgBinder=new MtgNativeBinder(this);
    private NativeAdBinder awkBinder=new NativeAdBinder(this);
    public TextView bodyView;
    protected MediaView mediaView;
    public TextView titleView;
    public TextView callToActionView;
    public NativeAppInstallAdView admobInstallView;
    public NativeContentAdView admobContentView;
    public MediaView fbMediaView;
    public ViewGroup adChoicesContainer;
    public ImageView imageView;

    public View iconLayout;
    /**
     * One third of the screen height, set in onFinishInflate; zero before inflation finishes.
     */
    public int maxHeight;
    public com.google.android.gms.ads.formats.MediaView admobMediaView;

    public static void removeFromParent(View child){
        // Assumes any parent is a ViewGroup; a view with no parent is left as is.
        ViewGroup parent=(ViewGroup)child.getParent();
        if(parent!=null)
            parent.removeView(child);
    }

    public NativeAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    protected void onWindowVisibilityChanged(int visibility)
    {
        super.onWindowVisibilityChanged(visibility);
        // The flag is set even when no holder is bound, so a holder bound after the first visible
        // window is never completed by this method.
        if ( (!visibilityHandled) && (visibility == VISIBLE) )
        {
            if ( adHolder != null )
            {
                adHolder.complete();
            }
            visibilityHandled = true;
        }
    }
    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        containerView=this;
        // Any id missing from the inflated layout leaves its field null, which is why the binders
        // null-check several views.
        iconView= findViewById(R$id.viewLayout);
        fbMediaView= findViewById(R$id.viewFrame);
        titleView=findViewById(R$id.viewTheme);
        bodyView=findViewById(R$id.viewSpinner);
        callToActionView=findViewById(R$id.viewSwitch);
        adChoicesContainer=findViewById(R$id.viewText);
        iconLayout=findViewById(R$id.viewImage);
        imageView=findViewById(R$id.viewList);
        mediaView=findViewById(R$id.viewButton);
        admobMediaView=findViewById(R$id.viewActivity);
        // Example: a 1920 px high screen gives a 640 px cap.
        maxHeight = getResources().getDisplayMetrics().heightPixels/3;
    }
    public void bindAd(QueuedTask holder, int container, ViewGroup adContainer, int moreDetailVisibility, int styleId) {
        // This overload always shows the ad badge.
        bindAd(holder,container,adContainer,moreDetailVisibility,true,styleId);
    }
    public void bindAd(QueuedTask holder,int mainViewType,ViewGroup parent,int detailVisibility,boolean adbadgeVisible,int styleId){
        renderAd(holder,mainViewType,parent,detailVisibility,adbadgeVisible,styleId);
    }

    private void renderAd(QueuedTask holder, int mainType, ViewGroup adContainer, int txtVis, boolean adChoicesViewVisible,int styleId) {
        // A missing holder or adapter returns before any state changes.
        if(holder==null)return;
        AdAdapter adapter=holder.getRequest();
        if(adapter==null)return;
        AdStyle key=adapter.style;
        Object unifiedAd=adapter.payload;
        // The holder is stored before binding so the visibility callback can complete it.
        this.adHolder=holder;
        // Detaching first lets the binder add this container to the new parent; a view with a
        // parent cannot be added again.
        removeFromParent(this);

        // The style checks run in order and the first match wins; a style that matches none leaves
        // the container detached and unbound.
        if(key.isFbNative())
            facebookBinder.bindNativeAd((com.facebook.ads.NativeAd)unifiedAd,adContainer,mainType, adChoicesViewVisible,txtVis);
        else if(key.isFbNativeBanner())
        {
            facebookBinder.bindNativeBannerAd((NativeBannerAd)unifiedAd,adContainer,adChoicesViewVisible,txtVis);
            facebookBinder.showIconHideMedia();
        }
        else if(key.isFbBanner())
            facebookBinder.bindBannerAd((AdView)unifiedAd,adContainer);
        else if(key.isAdmobBanner()){
            // An AdMob banner that is neither kind of view is skipped.
            if(unifiedAd instanceof com.google.android.gms.ads.AdView) {
                admobBinder.showAdMobBanner((com.google.android.gms.ads.AdView) unifiedAd, adContainer);
            }
            else if(unifiedAd instanceof PublisherAdView){
                admobBinder.showPublisherBanner((PublisherAdView)unifiedAd,adContainer);
            }
        }
        else if(key.isAdmobNative()){
            if(unifiedAd instanceof com.google.android.gms.ads.formats.NativeAppInstallAd)
            {
                com.google.android.gms.ads.formats.NativeAppInstallAd nativeAppInstallAd=(com.google.android.gms.ads.formats.NativeAppInstallAd)unifiedAd;
                admobBinder.showAppInstallAd(nativeAppInstallAd,mainType,adContainer,styleId);
                showIcon();
            }
            else{
                // Any AdMob native ad that is not an app-install ad is treated as a content ad.
                NativeContentAd nativeContentAd=(NativeContentAd)unifiedAd;
                admobBinder.showContentAd(nativeContentAd,mainType,adContainer,styleId);
                showIcon();
            }
        }
        else if(key.isMopubBanner()){
            MoPubView mView=(MoPubView)unifiedAd;
            mopubBinder.showMoPubBanner(mView,adContainer);
        }
        else if(key.isMopubNative()){
            com.mopub.nativeads.NativeAd ad=(com.mopub.nativeads.NativeAd)unifiedAd;
            mopubBinder.showMoPubNativeAd(ad,adContainer);
            showIcon();
        }
        else if(key.isApplovinBanner())
        {
            com.applovin.adview.AppLovinAdView adview=(com.applovin.adview.AppLovinAdView) unifiedAd;
            applovinBinder.showAppLovinBanner(adview,adContainer);
        }
        else if(key.isApplovinNative())
        {
            com.applovin.nativeAds.AppLovinNativeAd nativeAd=(com.applovin.nativeAds.AppLovinNativeAd)unifiedAd;
            // For AppLovin native ads the adapter itself carries the extra data, so it is cast to
            // its subclass.
            AppLovinNativeData nativeData=(AppLovinNativeData) adapter;
            applovinBinder.showAppLovinNativeAd(nativeAd,adContainer,nativeData);
        }
        else if(key.isMtgNative()){
            MtgNativeHandler nativeHandler=(MtgNativeHandler)unifiedAd;
            MintegralNativeAd adData=(MintegralNativeAd)adapter;
            // Mintegral ads always use clickable type 1, which makes title, body and icon
            // clickable.
            mtgBinder.bindCampaign(nativeHandler, adContainer,1,adData);
        }
        else if(key.isAwkNative()){
            AdItem awkItem=(AdItem)unifiedAd;
            awkBinder.bindNativeAd(awkItem,adContainer);
        }
    }
    /**
     * Inverse of the Facebook media toggle: hides the Facebook media view and shows the icon, each
     * only if present.
     */
    public void showIcon(){
        if(fbMediaView!=null)fbMediaView.setVisibility(View.GONE);
        if(iconView!=null)iconView.setVisibility(View.VISIBLE);
    }





    public boolean isVisible(View view){
        return view!=null && view.getVisibility()==View.VISIBLE;
    }
    
    /**
     * Scales intrinsicWidth x intrinsicHeight to the given width; if the height then passes
     * maxHeight it clamps the height and shrinks the width by the same ratio. Example with cap
     * 640: width 1080 and a 1200x900 image give height 810, so the height becomes 640 and the
     * width 640/900*1200 = 853.
     */
    public ViewGroup.LayoutParams computeLayoutParams(View container, int width, int intrinsicWidth, int intrinsicHeight) {
        int resultHeight = (int)(((double)width/intrinsicWidth)*intrinsicHeight);
        if (resultHeight > maxHeight){
            resultHeight = maxHeight;
            width = (int)(((double)resultHeight/intrinsicHeight)*intrinsicWidth);
            if(DebugLog.isEnabled()){
                DebugLog.log(TAG,StringDecoder.decode(""));
            }
        } else {
            if(DebugLog.isEnabled()){
                DebugLog.log(TAG,StringDecoder.decode(""));
            }
        }
        // The view's existing layout params are changed in place and returned, so the view must
        // already have them.
        ViewGroup.LayoutParams result = container.getLayoutParams();
        result.width = width;
        result.height = resultHeight;
        if(result instanceof FrameLayout.LayoutParams){
            //center horizontally
            ((FrameLayout.LayoutParams) result).gravity=Gravity.CENTER_HORIZONTAL;
        }
        return result;
    }

    public void detachFromParent(View adView) {
        // A null-safe variant of removeFromParent that also ignores a parent that is not a
        // ViewGroup.
        if(adView!=null){
            ViewParent parent=adView.getParent();
            if(parent!=null && parent instanceof ViewGroup){
                ((ViewGroup)parent).removeView(adView);
            }
        }
    }

    /**
     * Created lazily on first show and reused afterwards.
     */
    android.app.ProgressDialog progressDialog;
    public void showProgress(){
        if(progressDialog==null)
            progressDialog=new android.app.ProgressDialog(getContext());
        // Not cancelable, so only hideProgress closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgress() {
        // Does nothing if showProgress was never called.
        if(progressDialog!=null)progressDialog.dismiss();
    }
}
