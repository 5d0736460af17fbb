/*
 * Declares a package-private class with only an empty constructor.
 */
package unnamed;

class EmptyHolder2 {

    EmptyHolder2()
    {

    }
}
