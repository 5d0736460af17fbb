/*
 * Declares an empty class whose private constructor blocks construction from outside the class.
 */
package unnamed

class NoInstanceHolder private constructor()
