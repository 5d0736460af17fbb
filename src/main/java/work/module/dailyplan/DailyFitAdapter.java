/*
 * Turns a day's trainings into RecyclerView rows. buildItems wraps each ExerciseItem in a PlanItem
 * and inserts one placeholder row right after the start position. getItemViewType maps that row to
 * type 1, which bindItem fills with ad slot 1002 through AdManager. Every other row shows the
 * training's name, count label and preview image. It also shows a marker when the training's index
 * equals selectedIndex, which the owner sets after construction.
 */
package work.module.dailyplan;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import daily.fitness.body.exercise.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdManager;
import unnamed.BaseRecyclerAdapter;
import unnamed.ExerciseItem;
import unnamed.ItemViewHolder;
import unnamed.MediaResManager;

public class DailyFitAdapter extends BaseRecyclerAdapter<PlanItem> {

    private SparseArray<Object> cache = new SparseArray<>();
    /**
     * Compared with each training's getIndex(), not with the row position; -1 marks no row.
     */
    private int selectedIndex;

    /**
     * Pixel sizes read once in the constructor, so each preview is decoded at the row's image
     * size.
     */
    private int imageWidth;
    private int imageHeight;

    DailyFitAdapter(Context context, List<PlanItem> items) {
        super(context, items);
        Resources res = context.getResources();
        imageWidth = res.getDimensionPixelSize(R.dimen.schedule_item_img_width);
        imageHeight = res.getDimensionPixelSize(R.dimen.schedule_item_img_height);
    }

    void setSelectedIndex(int value) {
        selectedIndex = value;
    }

    @Override
    public int getItemViewType(int position) {
        // Only rows made by PlanItem.placeholder() report type 1; all training rows report type 0.
        if (items.get(position).isPlaceholder) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getLayoutId(int type) {
        if (type == 1) { // 插入位
            return R.layout.cv;
        }

        return R.layout.cw; // 常规
    }

    @Override
    public void bindItem(ItemViewHolder holder, int position, PlanItem item) {
        if (holder.getItemViewType() == 1) { // 插入位
            AdManager.getInstance().showAd(1002, (ViewGroup) holder.itemView);
        } else {
            holder.getTextView(R.id.schedule_item_title).setText(item.training.getName());
            holder.getTextView(R.id.schedule_item_desc).setText(item.training.getCountLabel());

            holder.getImageView(R.id.schedule_item_img_label).setVisibility(item.training.getIndex() == selectedIndex
                    ? View.VISIBLE
                    : View.GONE);

            ImageView trainingImageIV = holder.getImageView(R.id.schedule_item_img_train);

            String imageUri = item.training == null ? "p/01" : item.training.getPreviewUri();
            // MediaResManager decodes the preview at imageWidth by imageHeight; the result may be
            // null.
            Bitmap bmp = MediaResManager.getInstance().loadBitmap(imageUri, imageWidth, imageHeight);
            // A null bitmap clears the picture a recycled row may still show.
            if (bmp != null) {
                trainingImageIV.setImageBitmap(bmp);
            } else {
                trainingImageIV.setImageDrawable(null);
            }
        }
    }

    public static List<PlanItem> buildItems(List<ExerciseItem> trainingList, int startIndex) {
        // Returns null, not an empty list, when there are no trainings; the activity passes -1 in
        // that case.
        if (trainingList == null || trainingList.isEmpty()) return null;

        // Capacity covers the trainings plus the one placeholder row.
        List<PlanItem> itemList = new ArrayList<>(trainingList.size() + 1);

        for (int i = 0; i < trainingList.size(); i++) {
            itemList.add(i, PlanItem.of(trainingList.get(i)));
        }

        // the placeholder slot goes right after the start position
        itemList.add(nextIndex(startIndex), PlanItem.placeholder());
        return itemList;
    }

    /**
     * Example: with trainings A, B, C, D and startIndex 2, the placeholder goes in at 3, giving A,
     * B, C, placeholder, D.
     */
    private static int nextIndex(int index) {
        return index + 1;
    }
}
