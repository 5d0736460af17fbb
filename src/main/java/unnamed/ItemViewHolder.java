/*
 * Looks child views up by id through one cache per holder, so repeated binds of a recycled row do
 * not search the view tree again.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View holder of BaseRecyclerAdapter: finds the item's child views by id, once each.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {

    protected final Context context;
    private final SparseArray<View> views = new SparseArray<>();

    public ItemViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public View getView() {
        return itemView;
    }

    public View getView(int id) {
        View view = views.get(id);
        // A missing view is stored as null and is therefore looked up again on every call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public TextView getTextView(int id) {
        // A view of another type makes this cast throw ClassCastException.
        return (TextView) getView(id);
    }

    public ImageView getImageView(int id) {
        return (ImageView) getView(id);
    }
}
