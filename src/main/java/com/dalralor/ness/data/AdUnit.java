/*
 * Declares an empty public class with no fields or methods.
 */
package com.dalralor.ness.data;

public class AdUnit {
}
