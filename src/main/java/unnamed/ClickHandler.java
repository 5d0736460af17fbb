package unnamed;

import android.view.View;

import com.gogo.desktop.DesktopText;

class ClickHandler implements View.OnClickListener {

    ClickHandler(OwnerPage page) {
        this.owner = page;
    }

    final OwnerPage owner;

    @Override
    public void onClick(View view) {
        LogFacade.debug(DesktopText.decode(""));
    }
}
