/*
 * Package-private class with no members, adding nothing beyond Object.
 */
package unnamed;

class EmptyConfig {


}
