package unnamed;

/**
 * A page that owns click handlers (see ClickHandler).
 */
public class OwnerPage {
}
