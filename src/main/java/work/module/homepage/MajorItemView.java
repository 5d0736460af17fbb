/*
 * Draws one phase's days as a winding path. groupIntoRows puts the days into rows of four and adds
 * a trailing icon and spacers, and bindData reverses every even row so the path turns back, joins
 * slots with horizontal dividers and joins rows with vertical connectors. A divider or connector
 * uses activeColor when the day it follows is completed, which ItemBean decides against
 * currentScheduleId. onSizeChanged then centres the connectors on the end slot, and taps on day
 * cells reach the PhaseSelectListener.
 */
package work.module.homepage;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.calleto.android.DebugLog;
import com.calleto.android.ScreenUtil;

import daily.fitness.body.exercise.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.PhaseItem;
import unnamed.ScheduleDay;

import work.module.surface.ShapeRuffleView;
import work.module.surface.StatusProgressBar;

public class MajorItemView extends LinearLayout implements View.OnClickListener {
    /**
     * Read by every ItemBean this view creates, so it must be set before bindData; the colours,
     * the current-day ripple and the lock highlight are fixed when the views are built.
     */
    public int currentScheduleId = 0;
    private PhaseSelectListener itemClickListener;//点击响应回响
    private static final int verticalSpaceWidth = ScreenUtil.dpToPx(2.0F);
    private static final int verticalSpaceHeight = ScreenUtil.dpToPx(20.0F);
    /**
     * Width of each horizontal divider; updateVerticalSpaceMargins also subtracts three of these
     * from the view width.
     */
    private static final int cellWidth = ScreenUtil.dpToPx(31.0F);
    private static final int lineHeight = ScreenUtil.dpToPx(2.0F);
    private static final int activeColor = Color.parseColor("#0186ff");
    private static final int inactiveColor = Color.parseColor("#476381");

     private int viewWidth, viewHeight;

    public MajorItemView(Context context) {
        this(context, null);
    }

    public MajorItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MajorItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    /**
     * Set at the start of each non-empty bindData and read by createItemView for the trailing
     * icon's selected state.
     */
    private boolean phaseCompleted;

    private void initLayout() {
        setOrientation(LinearLayout.VERTICAL);
    }

    //-------------------   绑定数据    ------------------

    public void bindData(PhaseItem phase) {
        // A recycled row still holds the cells of the phase it showed before.
        removeAllViews();
        List<ScheduleDay> dataArray = phase.getExercises();
        // 数据集合为空, 直接返回(不显示任何View)
        if (dataArray.size() <= 0) {
            return;
        }
        // The phase's completed flag only sets the selected state of the trailing icon.
        phaseCompleted = phase.isCompleted();

        // Rows are keyed 1 to n. Six days give row 1 = days 1 to 4 and row 2 = days 5, 6, icon,
        // spacer. Row 2 is then reversed to spacer, icon, 6, 5, so day 5 sits under day 4, where
        // the connector drops.
        SparseArray<List<ItemBean>> rowLists = groupIntoRows(dataArray);

        int totalRowCount = rowLists.size();
        for (int rowIndex = 1; rowIndex <= totalRowCount; ++rowIndex) {
            int gravity = Gravity.END;
            // 初始化
            LinearLayout rowLayout = createRowLayout();
            addView(rowLayout);
            List<ItemBean> rowItemLists = rowLists.get(rowIndex);
            // Reversing in place is fine because groupIntoRows builds fresh lists on each bind;
            // with gravity START, the connector after this row sits at the left.
            if (rowIndex % 2 == 0) {    // 反转数组顺序
                Collections.reverse(rowItemLists);
                gravity = Gravity.START;
            }
            boolean isRowFinished = false;
            for (int index = 0; index < rowItemLists.size(); ++index) {
                ItemBean item = rowItemLists.get(index);
                View itemView = createItemView(item);
                rowLayout.addView(itemView);
                if (index < rowItemLists.size() - 1) {
                    // A divider takes the colour of the earlier day it joins, which in an even
                    // row is the slot to its right.
                    View dividerView = createDividerView(rowIndex % 2 == 0 ? rowItemLists.get(index + 1) : item);
                    rowLayout.addView(dividerView);
                } else {
                    // The connector colour comes from the row's last day, the slot next to the
                    // connector: the rightmost in an odd row, the leftmost in an even one.
                    isRowFinished = (rowIndex % 2 == 0 ? rowItemLists.get(0) : item).isCompleted();
                }
            }
            if (rowIndex != totalRowCount) {
                View verticalSpace = createVerticalSpace(gravity, isRowFinished);
                addView(verticalSpace);
            }
        }
    }

    /**
     * 将 dataArray 按行存入到 rowArray 中
     */
    private SparseArray<List<ItemBean>> groupIntoRows(List<ScheduleDay> dataArray) {
        // Requires a non-empty list, which bindData ensures; with no days, no row exists to take
        // the icon.
        final int itemCount = dataArray.size();//获取当前数据个数
        SparseArray<List<ItemBean>> rowArray = new SparseArray<>();
        // Counts the rows needed once the trailing icon takes one more slot. With 8 days,
        // ceil(9/4) = 3 while the days fill 2 rows, so the icon opens row 3 with three spacers.
        // With 6 days, ceil(7/4) = 2, so the icon joins row 2 and one spacer fills it. With 7
        // days, the icon fills row 2 and no spacer is added.
        int realRowCount = (int) Math.ceil((itemCount + 1) / 4f);
        List<ItemBean> listItem;
        int currRow = 0;
        for (int i = 0; i < itemCount; i++) {
            ScheduleDay schedule = dataArray.get(i);
            if (i % 4 == 0) {
                currRow++;
                listItem = new ArrayList<>(4);
                rowArray.append(currRow, listItem);
            }
            rowArray.get(currRow).add(createItem(schedule));//创建ItemBean
        }
        if (DebugLog.isEnabled()) {
            DebugLog.d("MainItemView", "realRow: " + realRowCount);
            DebugLog.d("MainItemView", "row: " + currRow);
        }
        if (currRow < realRowCount) {
            // realRowCount exceeds currRow by at most one, so the new key keeps the row keys
            // consecutive for bindData's loop.
            rowArray.append(realRowCount, new ArrayList<ItemBean>(4));
            rowArray.get(realRowCount).add(createIconItem());
            for (int i = 0; i < 3; i++) {
                rowArray.get(realRowCount).add(createSpacerItem());
            }
        } else {
            rowArray.get(currRow).add(createIconItem());
            int bound = 4 - rowArray.get(currRow).size();
            for (int i = 0; i < bound; i++) {
                rowArray.get(currRow).add(createSpacerItem());
            }
        }

        if (DebugLog.isEnabled()) {
            DebugLog.d("MainItemView", String.format("rowArray.size: %d", rowArray.size()));
        }
        return rowArray;
    }

    //-------------  创建ItemBean -------------------
    // 数据节点
    private ItemBean createItem(ScheduleDay schedule) {
        ItemBean item = new ItemBean(this);
        // A day with no actions gets no label and progress 0, so whether it counts as completed
        // depends only on isLocked.
        if (schedule.getHasNoActions()) {  // 当前不可用
            item.unavailable = true;
            item.schedule = schedule;
            return item;
        }
        int percentage = ProgressUtils.percent(schedule.getCompletedCount(), schedule.getActionCount());
        // The label shows the raw id, while ordering and status use the schedule id.
        item.label = String.valueOf(schedule.getRawId());
        item.progress = percentage;
        item.schedule = schedule;
        return item;
    }

    private ItemBean createIconItem() {
        ItemBean iconItem = new ItemBean(this);
        iconItem.placeholder = true;
        return iconItem;
    }

    private ItemBean createSpacerItem() {
        ItemBean spaceItem = new ItemBean(this);
        spaceItem.spacer = true;
        return spaceItem;
    }

    //------------   创建 View  --------------------
    private LinearLayout createRowLayout() {
        LinearLayout rowLayout = new LinearLayout(getContext());
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The four weighted slots share whatever width the three fixed-width dividers leave, which
        // updateVerticalSpaceMargins relies on.
        rowLayout.setWeightSum(4);
        rowLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        return rowLayout;
    }

    /**
     * 创建子View,具体有三个类型: 图标, 空占位, 日子视图 (使用三元运算符)
     */
    private View createItemView(@NonNull ItemBean item) {
        // Spacer wins over placeholder, and only a bean with neither flag becomes a day cell.
        return (item.spacer ? createSpaceView() : (item.placeholder ? createTrailingIcon(phaseCompleted) : createCellView(item)));
    }

    private View createDividerView(ItemBean item) {
        TextView dividerView = new TextView(getContext());
        LayoutParams params = new LayoutParams(cellWidth, lineHeight);
        params.gravity = Gravity.CENTER_VERTICAL;
        dividerView.setLayoutParams(params);
        // A divider after a spacer or the icon gets no background. Otherwise it takes the colour
        // of the given slot.
        boolean filler = item.spacer || item.placeholder;//若为占位或主要部件，直接返回
        if (filler)
            return dividerView;

        if (item.isCompleted()) {
            dividerView.setBackgroundColor(activeColor);
        } else {
            dividerView.setBackgroundColor(inactiveColor);
        }

        return dividerView;
    }

    private View createVerticalSpace(int gravity, boolean isFinished) {
        TextView verticalSpace = new TextView(getContext());
        // The tag is how updateVerticalSpaceMargins finds connectors among this view's children.
        verticalSpace.setTag("Vertical_Space_TAG");
        LayoutParams params = new LayoutParams(verticalSpaceWidth, verticalSpaceHeight);
        // In this vertical LinearLayout, the horizontal part of the gravity puts the connector at
        // the row end where the path continues.
        params.gravity = gravity | Gravity.CENTER_VERTICAL;
        verticalSpace.setLayoutParams(params);
        if (isFinished) {
            verticalSpace.setBackgroundColor(activeColor);
        } else {
            verticalSpace.setBackgroundColor(inactiveColor);
        }
        return verticalSpace;
    }

    private View createCellView(@NonNull ItemBean item) {
        FrameLayout layout = new FrameLayout(getContext());
        layout.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // The ripple is added first so the progress bar, added after it, draws on top in the
        // FrameLayout.
        if (item.isCurrent()) {
            addRuffle(layout);
        }

        // 给图表配色
        StatusProgressBar progressBar = (StatusProgressBar) LayoutInflater.from(getContext()).inflate(R.layout.dk, null);
        progressBar.setCompleteRingColor(getResources().getColor(R.color.cz));
        progressBar.setCompleteFillColor(getResources().getColor(R.color.d0));
        progressBar.setNormalRingColor(getResources().getColor(R.color.d1));
        progressBar.setSelectedFillColor(getResources().getColor(R.color.d3));
        progressBar.setSelectedRingColor(getResources().getColor(R.color.d2));
        layout.addView(progressBar);

        // Only day cells carry a tag and a click listener, so spacers and the icon do nothing when
        // tapped.
        layout.setTag(item);
        layout.setOnClickListener(this);
        // Unavailable days show no label or progress, and they are highlighted only when they lie
        // before the current day.
        if (item.unavailable) { // 如果不可用，设置解锁图标的显示
            progressBar.setHighlighted(item.isLocked());
            return layout;
        }

        if (item.isCurrent()) { // 当前处于选中状态
            progressBar.setLabelColor(getResources().getColor(R.color.d4));
        }
        progressBar.setLabel(item.label);
        progressBar.setProgress(item.progress);
        return layout;
    }

    private void addRuffle(FrameLayout layout) {
        ShapeRuffleView ruffle = new ShapeRuffleView(getContext());
        ruffle.setCircleColor(getResources().getColor(R.color.cy));
        ruffle.setRadius(getContext().getResources().getDimensionPixelOffset(R.dimen.main_item_shape_foreground_radius));
        ruffle.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ruffle.setAlpha(0.8F);
        layout.addView(ruffle);
    }

    private View createSpaceView() {
        Space space = new Space(getContext());
        space.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
        return space;
    }

    private View createTrailingIcon(boolean selected) {
        ImageView icon = new ImageView(getContext());
        icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.av));
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        params.gravity = Gravity.CENTER_VERTICAL;
        icon.setLayoutParams(params);
        icon.setSelected(selected);
        return icon;
    }

    //-------------  重写 ---------------
    // 由于 margin 需要获取自身宽度，所以重写这个方法
    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Connector margins depend on the measured width, so they are recalculated whenever it
        // changes.
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        if (DebugLog.isEnabled()) {
            DebugLog.d("MainItemView", String.format("onSizeChanged mWidth: %d mHeight: %d", viewWidth, viewHeight));
        }
        // 设置竖线的 margin
        updateVerticalSpaceMargins();
    }

    /**
     * 设置垂直线的 margin
     */
    private void updateVerticalSpaceMargins() {
        // Half of one slot's width, which puts the connector under the middle of the end slot.
        // With a width of 1000 px and cellWidth 93 px, (1000 - 279) / 4 = 180, halved to 90.
        int horizontalMargin = (Math.abs(viewWidth - cellWidth * 3) / 4) / 2;
        if (DebugLog.isEnabled()) {
            DebugLog.d("MainItemView", "Vertical Space Margin: " + horizontalMargin);
        }
        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            // Only connectors have a String tag among the direct children; day cells sit inside
            // the row layouts, so the cast never meets an ItemBean.
            if (childView.getTag() != null && TextUtils.equals((CharSequence) childView.getTag(), "Vertical_Space_TAG")) {
                MarginLayoutParams params = (MarginLayoutParams) childView.getLayoutParams();
                params.rightMargin = horizontalMargin;
                params.leftMargin = horizontalMargin;
            }
        }
    }

    //-----------------   外部使用   ----------------

    public void setItemClickListener(PhaseSelectListener listener) {
        itemClickListener = listener;
    }

    //-------------  内部响应事件 ------------
    public void setCurrentScheduleId(int scheduleId) {
        currentScheduleId = scheduleId;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until a listener is set.
        if (itemClickListener == null)
            return;
        // The tag is the ItemBean set in createCellView, so the listener gets the same bean whose
        // state drew the cell.
        ItemBean item = (ItemBean) v.getTag();
        itemClickListener.onPhaseSelected(item);
    }
}
