/*
 * Empty final class with no members and nothing to instantiate or read.
 */
package com.calleto.utils;

public final class R$style {
}
