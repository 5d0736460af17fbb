package work.module.advisory.histroybar.viewpager;

/**
 * Page events of a ViewPagerLayoutManager.
 */
public interface PagerCallback {
    /**
     * A page was left by scrolling: firstScroll is true when the list moved to a later page,
     * firstPosition is the page that was left.
     */
    void onScrolled(boolean firstScroll, int firstPosition);

    /**
     * The first layout of the pages is done.
     */
    void onSettled();

    /**
     * Page i is the one shown after a scroll came to rest; bottom is true for the last page.
     */
    void onPageSelected(int i, boolean bottom);
}
