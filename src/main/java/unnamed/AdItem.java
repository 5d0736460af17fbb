/*
 * Value object built from one promotion-server JSON record. Its fields are final and fixed at
 * construction, except the click listener. Package fields let same-package code read the link and
 * set the listener directly. registerViews wires every given view to open clickUrl in whatever app
 * handles it.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.talmetec.AdEvent;

import org.json.JSONObject;

import java.util.List;

/**
 * A native ad of the app's own promotion network: its texts, images, and the link a click opens.
 */
public class AdItem extends AdEvent {
    private final String title;
    private final String body;
    private final String callToAction;
    private final String iconUrl;
    private final String imageUrl;
    /** The link a click opens (a market or web page). */
    final String clickUrl;
    private final String mainPackage;
    private final String installedPackage;
    private final String shortcutUrl;
    /** Told of clicks on the item (ItemClickListener). */
    ClickListener clickListener;

    /** From the promotion server's answer. */
    public AdItem(JSONObject json) {
        // Missing keys give optString's default instead of null, so the getters never return null.
        this.title = json.optString("title");
        this.body = json.optString("body");
        this.callToAction = json.optString("cta");
        this.iconUrl = json.optString("icon");
        this.imageUrl = json.optString("image");
        this.clickUrl = json.optString("click_url");
        this.mainPackage = json.optString("main_package");
        this.installedPackage = json.optString("installed_package");
        this.shortcutUrl = json.optString("shortcut_url");
    }

    /** The app that must be present for the ad to show. */
    public String getMainPackage() {
        return mainPackage;
    }

    /** The app whose presence means the ad is not shown. */
    public String getInstalledPackage() {
        return installedPackage;
    }

    /** The shortcut whose presence means the ad is not shown. */
    public String getShortcutUrl() {
        return shortcutUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    void setListener(ClickListener listener) {
        // Only one listener is kept; a later call replaces it.
        this.clickListener = listener;
    }

    /**
     * Single-method interface, so a lambda or method reference can serve as the listener.
     */
    interface ClickListener {
        void onItemClick(AdItem item);
    }

    /** A click on any of the views opens the ad's link. */
    public void registerViews(Context context, List<View> views) {
        for (View view : views) {
            // Each view gets its own lambda capturing context and clickUrl, replacing any click
            // listener the view had.
            view.setOnClickListener(v -> {
                // NEW_TASK lets the intent start even when context is not an activity, such as the
                // application context.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Nothing can open the link.
                }
            });
        }
    }
}
