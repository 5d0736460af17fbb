package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Abstract adapter for {@link RecyclerView} usage. It implements {@link
 * #onCreateViewHolder(ViewGroup, int)} and {@link #onBindViewHolder(RecyclerView.ViewHolder,
 * int)} to create item layouts and bind items to them.
 * </p>
 * <p>
 * This implementation uses {@link ItemViewHolder} as {@link RecyclerView.ViewHolder}
 * </p>
 *
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {
    protected final Context context;
    protected LayoutInflater inflater;
    protected final List<T> items;
    // 监听事件
    OnItemClickListener clickListener;
    OnItemLongClickListener longClickListener;

    /**
     * Constructor that will construct the adapter with empty list by default
     *
     * @param items if null, will set a empty list by default
     */
    public BaseRecyclerAdapter(Context context, List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ItemViewHolder) holder, position);
    }


    @SuppressWarnings("unchecked")
    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        // 这里layout填充
        final ItemViewHolder holder =
                new ItemViewHolder(context, inflater.inflate(getLayoutId(viewType), parent, false));

        // 这里添加布局监听
        if (clickListener != null) {
            holder.itemView.setOnClickListener(new ItemClickForwarder(this, holder));
        }
        if (longClickListener != null) {
            holder.itemView.setOnLongClickListener(new ItemLongClickForwarder(this, holder));
        }

        return holder;
    }

    /**
     * 回调bind方法来进行view填充
     */
    @SuppressWarnings("unchecked")
    public void bindHolder(ItemViewHolder holder, int position) {
        bindItem(holder, position, items.get(position));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the item at the given position, or null when the position is past the end.
     */
    public T getItem(int position) {
        if (items != null && items.size() > 0 && position < items.size()) {
            return items.get(position);
        } else {
            return null;
        }
    }

    /**
     * Binds an item to its view holder.
     *
     * @param holder        view holder for layout
     * @param position      position for abstract item
     * @param item          abstract item
     */
    public abstract void bindItem(ItemViewHolder holder, int position, T item);

    /**
     * Gets the layout for the given view type
     *
     * @param viewType view type of the item
     * @return the reference for specified layout
     */
    public abstract int getLayoutId(int viewType);


    // Events

    /**
     * 添加点击监听
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }


}
