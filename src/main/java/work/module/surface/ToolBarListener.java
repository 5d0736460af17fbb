/*
 * Implementers must supply both callbacks, since no defaults exist.
 */
package work.module.surface;

/**
 * Clicks on a PrimaryPagerToolBar: a right view (by its tag) or the back button.
 */
public interface ToolBarListener {
    void onRightViewClick(int tag);

    void onBackClick();
}
