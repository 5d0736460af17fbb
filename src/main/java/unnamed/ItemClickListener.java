/*
 * Click handler for an ad item that opens the item's click URL and then tells the item's listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.calleto.android.MarketLauncher;

class ItemClickListener implements View.OnClickListener {
    final AdItem item;
    final Context context;

    ItemClickListener(AdItem item, Context context) {
        this.item = item;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a click does nothing, not even opening the URL.
        if (item.clickListener != null) {
            MarketLauncher.open(context, item.clickUrl, true);
            item.clickListener.onItemClick(item);
        }
    }
}
