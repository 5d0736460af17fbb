/*
 * Returns the listener's answer as the long press result, and false when no listener is set, so
 * the press then goes unconsumed.
 */
package unnamed;

import android.view.View;

/**
 * Hands a long press on an item view to the adapter's long click listener, with the position.
 */
class ItemLongClickForwarder implements View.OnLongClickListener {
    final BaseRecyclerAdapter adapter;
    final ItemViewHolder holder;

    ItemLongClickForwarder(BaseRecyclerAdapter adapter, ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        return adapter.longClickListener != null
                && adapter.longClickListener.onItemLongClick(v, holder.getAdapterPosition());
    }
}
