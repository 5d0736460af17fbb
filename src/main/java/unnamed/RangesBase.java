package unnamed;

/**
 * The base of IntRanges' static range helpers.
 */
class RangesBase {
}
