/*
 * Click listener whose onClick does nothing. Setting it replaces a view's previous listener, so
 * taps on that view are ignored.
 */
package defpackage;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final AdMobRenderer renderer;

    NoOpClickListener(AdMobRenderer renderer) {
        this.renderer = renderer;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
    }
}
