/*
 * Reads the adapter's click listener at tap time, so a listener set after binding still applies;
 * with none set, the tap is ignored.
 */
package unnamed;

import android.view.View;

/**
 * Hands a tap on an item view to the adapter's item click listener, with the item's position.
 */
class ItemClickForwarder implements View.OnClickListener {
    final BaseRecyclerAdapter adapter;
    final ItemViewHolder holder;

    ItemClickForwarder(BaseRecyclerAdapter adapter, ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.clickListener != null) {
            // The position can be RecyclerView.NO_POSITION when the holder is not bound to a
            // current position.
            adapter.clickListener.onItemClick(v, holder.getAdapterPosition());
        }
    }
}
