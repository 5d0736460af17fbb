package unnamed;

/**
 * A slot an ad unit config may be tied to.
 */
public class AdSlot {
}
