/*
 * Click listener bound to an owner page; each click only writes a decoded text to the debug log.
 */
package unnamed;

import android.view.View;

import com.gogo.desktop.TextDecoder;

class ClickHandler implements View.OnClickListener {

    ClickHandler(OwnerPage page) {
        this.owner = page;
    }

    final OwnerPage owner;

    @Override
    public void onClick(View view) {
        LogFacade.debug(TextDecoder.decode(""));
    }
}
