/*
 * Pairs the linear layout with a PagerSnapHelper and tracks the current page. The snap helper is
 * attached once the manager joins a window. After the first non-empty layout, currentPosition is
 * seeded from the first visible item and onSettled fires. When a scroll comes to rest, the snapped
 * view's position is compared with currentPosition, and a change reports the page left, then the
 * page shown.
 */
package work.module.advisory.histroybar.viewpager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Linear layout manager that shows one full-size item at a time, like a ViewPager: a scroll
 * snaps to the nearest item, and the listener hears which page was left and which is shown.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private PagerCallback listener;
    /**
     * Makes onSettled fire only once per instance, however many layouts follow.
     */
    private boolean settled;
    /**
     * NO_POSITION until the first layout or scrollToPosition; after that, the page last reported
     * or jumped to.
     */
    private int currentPosition = RecyclerView.NO_POSITION;

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setListener(PagerCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // An empty layout neither seeds the position nor counts as settled.
        if (getChildCount() == 0) {
            return;
        }
        if (currentPosition == RecyclerView.NO_POSITION) {
            currentPosition = findFirstVisibleItemPosition();
        }
        if (!settled) {
            settled = true;
            if (listener != null) {
                listener.onSettled();
            }
        }
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        // Jumps made in code update the page without telling the listener, so a later idle snap on
        // that page reports nothing.
        currentPosition = position;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only the idle state gives the final snapped page; dragging and settling are ignored.
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        View snapView = snapHelper.findSnapView(this);
        // No view to snap to, for example when the list is empty.
        if (snapView == null) {
            return;
        }
        int position = getPosition(snapView);
        if (position == currentPosition) {
            return;
        }
        int left = currentPosition;
        currentPosition = position;
        if (listener != null) {
            if (left != RecyclerView.NO_POSITION) {
                // Moving from page 2 to page 3 calls onScrolled(true, 2), then onPageSelected(3,
                // bottom); with 4 items, page 3 is the last, so bottom is true. With no earlier
                // page, only onPageSelected is called.
                listener.onScrolled(position > left, left);
            }
            listener.onPageSelected(position, position == getItemCount() - 1);
        }
    }
}
