/*
 * Recycler adapter that binds each phase item into one row layout. It sets the phase title and the
 * star difficulty level, then gives the row view the shared select listener and the adapter's
 * current schedule id before binding the item itself. The listener and the schedule id are both
 * read at bind time, so changing either affects only rows bound afterwards.
 */
package work.module.homepage;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import daily.fitness.body.exercise.R;

import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.ItemViewHolder;
import unnamed.PhaseItem;

import work.module.surface.StarSurfaceLayout;

public class PhaseListAdapter extends BaseRecyclerAdapter<PhaseItem>
{
    private PhaseSelectListener selectListener;
    public int currentScheduleId = 0;

    public PhaseListAdapter(Context context, List<PhaseItem> list)
    {
        super(context, list);
    }

    @Override
    public void bindItem(ItemViewHolder holder, int position, PhaseItem item)
    {
        TextView textView = holder.getTextView(R.id.main_item_txt_phase);
        String name = item.getName();
        // A null or empty name falls back to the numbered format string with a one-based index, so
        // index 0 shows as 1 and index 4 shows as 5.
        textView.setText( TextUtils.isEmpty(name) ? String.format( context.getString(R.string.di), Integer.valueOf(item.getIndex() + 1)):name );
        StarSurfaceLayout star = (StarSurfaceLayout) holder.getView(R.id.main_item_star_view);
        star.setLevel( item.getDifficulty() );
        MajorItemView view = (MajorItemView) holder.getView(R.id.main_item_layout);
        // If setSelectListener has not been called before binding, null is passed to the row as
        // is.
        view.setItemClickListener(selectListener);
        // Every row gets the adapter-wide currentScheduleId, not its own position.
        view.setCurrentScheduleId(currentScheduleId);
        view.bindData(item);
    }

    public void setSelectListener(PhaseSelectListener selectListener)
    {
        this.selectListener = selectListener;
    }

    public void setCurrentScheduleId(int currentScheduleId)
    {
        this.currentScheduleId = currentScheduleId;
    }

    @Override
    public int getLayoutId(int viewType)
    {
        // Every row uses this same layout, whatever the viewType.
        return R.layout.c5;
    }
}
