package unnamed

/**
 * The rate dialog's three settings: which dialog, which star style, and how it leads to Google Play.
 */
data class ValueTriple(val dialogType: Int, val starType: Int, val pushGpType: Int)
