package work.module.advisory.histroybar.viewpager;

/**
 * Page events of a ViewPagerLayoutManager.
 */
public interface PagerCallback {
    /**
     * A page was left by scrolling: forward is true when the list moved to a later page,
     * leftPosition is the page that was left.
     */
    void onScrolled(boolean forward, int leftPosition);

    /**
     * The first layout of the pages is done.
     */
    void onSettled();

    /**
     * Page position is the one shown after a scroll came to rest; isLast is true for the last
     * page.
     */
    void onPageSelected(int position, boolean isLast);
}
