/*
 * Declares an empty package-private class with no members.
 */
package com.dalralor.ness.data;

class AdPlaceholder {
}
