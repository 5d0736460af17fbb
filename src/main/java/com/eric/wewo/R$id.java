/*
 * Integer view IDs that the crash report screen looks up with findViewById.
 */
package com.eric.wewo;

public final class R$id {
    public static final int buttonCancel = 2131296340;
    public static final int buttonSend = 2131296838;
    public static final int textDetails = 2131296302;
    public static final int textTitle = 2131296301;
}
