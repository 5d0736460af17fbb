/*
 * Holds case numbers for a switch over ClickAction, indexed by ordinal. Back, Next, Skip, Preview
 * and Add10 get 1–5. For example, Back has ordinal 3, so slot 3 holds 1. Actions not listed stay
 * 0.
 */
package work.module.sporttrain;

// Case indices for switches over ClickAction
public final class ClickActionMapMain {
  public static final int[] $SwitchMap$work$module$sporttrain$ClickAction = new int[ClickAction.values().length];

  static {
    $SwitchMap$work$module$sporttrain$ClickAction[ClickAction.Back.ordinal()] = 1;
    $SwitchMap$work$module$sporttrain$ClickAction[ClickAction.Next.ordinal()] = 2;
    $SwitchMap$work$module$sporttrain$ClickAction[ClickAction.Skip.ordinal()] = 3;
    $SwitchMap$work$module$sporttrain$ClickAction[ClickAction.Preview.ordinal()] = 4;
    $SwitchMap$work$module$sporttrain$ClickAction[ClickAction.Add10.ordinal()] = 5;
  }
}
