/*
 * Wraps three ints in a ValueTriple, keeping their order.
 */
package unnamed

class ValueTripleFactory private constructor() {

    fun create(dialogType: Int, starType: Int, pushGpType: Int): ValueTriple {
        return ValueTriple(dialogType, starType, pushGpType)
    }
}
