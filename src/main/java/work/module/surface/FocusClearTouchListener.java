/*
 * Touch listener that clears focus from the given text field on each touch and logs it, returning
 * false so the touch is not consumed.
 */
package work.module.surface;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class FocusClearTouchListener implements View.OnTouchListener {

    final MenuHideEditText text;

    FocusClearTouchListener(final MenuHideEditText text) {
        this.text = text;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        Log.d("Msc", "Change Text state");
        text.clearFocus();
        return false;
    }
}
