/*
 * Stand-in helper shared by the ad SDK stand-ins in stubs/ (Facebook, AdMob, MoPub, Mintegral,
 * AppLovin, Unity, Vungle): the real SDKs are not served. Every stand-in "loads" a blank
 * placeholder ad for the unit id it is given, answering on the main thread; a load fails only
 * after a test's own call to setFailing(network, true).
 */
package standin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

public final class AdPlaceholder {
    public static final String NO_FILL = "No fill";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> failing = new HashSet<>();

    private AdPlaceholder() {
    }

    /** For tests: makes the network's loads fail (true) or succeed again (false). */
    public static void setFailing(String network, boolean fail) {
        if (fail) {
            failing.add(network);
        } else {
            failing.remove(network);
        }
    }

    public static boolean isFailing(String network) {
        return failing.contains(network);
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    /** Answers a load later on the main thread: loaded, or failed when the network is told to fail. */
    public static void load(String network, Runnable loaded, Runnable failed) {
        MAIN.post(isFailing(network) ? failed : loaded);
    }

    /** A blank placeholder view for a banner or native ad; a tap is a click. */
    public static TextView view(Context context, String unitId, Runnable clicked) {
        TextView view = new TextView(context);
        view.setText("Ad " + unitId);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        view.setTextColor(Color.DKGRAY);
        view.setMinHeight(150);
        if (clicked != null) {
            view.setOnClickListener(v -> clicked.run());
        }
        return view;
    }

    /**
     * Shows a full-screen blank placeholder: a dialog on an activity, with a close button; a tap
     * on the ad is a click. Without an activity it is shown and closed at once.
     */
    public static void show(Context context, String unitId, Runnable shown, Runnable clicked, Runnable closed) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
            MAIN.post(shown);
            MAIN.post(closed);
            return;
        }
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.addView(view(context, unitId, clicked), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        dialog.setContentView(root);
        dialog.setCancelable(false);
        dialog.setOnDismissListener(d -> closed.run());
        dialog.show();
        MAIN.post(shown);
    }
}
