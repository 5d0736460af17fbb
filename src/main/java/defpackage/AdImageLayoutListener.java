package defpackage;

import android.view.View;

import com.applovin.nativeAds.AppLovinNativeAd;

class AdImageLayoutListener implements View.OnLayoutChangeListener {
  final AppLovinAdRenderer renderer;
  final AppLovinNativeAd ad;

  AdImageLayoutListener(AppLovinAdRenderer appLovinAdRenderer, AppLovinNativeAd ad) {
    renderer = appLovinAdRenderer;
    this.ad = ad;
  }

  @Override
  public void onLayoutChange(final View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    // Load the ad image as a bitmap once the layout is known, then stop listening.
    com.bumptech.glide.Glide.with(renderer.container.getContext()).load(ad.getImageUrl()).asBitmap().into(new BitmapTarget(this));

    renderer.container.imageView.removeOnLayoutChangeListener(this);
  }
}
