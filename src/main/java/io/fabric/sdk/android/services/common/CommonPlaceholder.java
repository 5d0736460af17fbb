/*
 * An empty package-private class with no members or behaviour.
 */
package io.fabric.sdk.android.services.common;

class CommonPlaceholder {
}
