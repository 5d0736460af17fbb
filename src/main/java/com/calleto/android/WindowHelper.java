/*
 * Sets the decor view's system UI flags. setSystemUiVisibility replaces the whole flag value, so
 * flags set earlier are cleared. A null window is ignored.
 */
package com.calleto.android;

import android.view.View;
import android.view.Window;

public class WindowHelper {

    /**
     * Keeps the window immersive: the navigation bar stays hidden until the user swipes it in.
     */
    public static void setupWindow(Window window) {
        if (window == null) return;
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
