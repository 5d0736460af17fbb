/*
 * Six immutable resource ids fixed at construction: the layout id, and the ids of the icon, main
 * image, title, text and call-to-action views inside it.
 */
package unnamed;

/**
 * The layout and view ids a native ad is rendered into.
 */
public class RendererConfig {
    public final int layoutId;
    public final int iconImageId;
    public final int mainImageId;
    public final int titleId;
    public final int textId;
    public final int callToActionId;

    public RendererConfig(int layoutId, int iconImageId, int mainImageId, int titleId, int textId, int callToActionId) {
        this.layoutId = layoutId;
        this.iconImageId = iconImageId;
        this.mainImageId = mainImageId;
        this.titleId = titleId;
        this.textId = textId;
        this.callToActionId = callToActionId;
    }
}
