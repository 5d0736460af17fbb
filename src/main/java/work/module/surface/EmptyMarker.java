/*
 * Declares an empty package-private class with no fields, methods or behaviour.
 */
package work.module.surface;

class EmptyMarker
{
}
