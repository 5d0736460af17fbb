/*
 * Holds no dimension resource constants; the class body is empty.
 */
package com.eric.wewo;

public final class R$dimen {
}
