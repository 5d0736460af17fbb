/*
 * Shifts a view's content below the system status bar by enlarging its top padding by the bar
 * height looked up from system resources.
 */
package com.calleto.android;

import android.view.View;

public class StatusBarUtils {

    /**
     * Adds the status bar's height, plus extra pixels, to the view's top padding, for a layout that
     * draws under a translucent status bar.
     */
    public static void setStatusBarPadding(View view, int extra) {
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimen is missing, and then only extra is added.
        int height = id > 0 ? view.getResources().getDimensionPixelSize(id) : 0;
        // The padding is added to the current value, so each call adds again. For example, a 72 px
        // bar, extra 10 and top padding 0 give 82, and a second call gives 164.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height + extra,
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
