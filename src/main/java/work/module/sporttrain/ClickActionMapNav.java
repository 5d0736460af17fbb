/*
 * The same kind of ordinal-indexed case table, here covering eight actions numbered 1–8. For
 * example, Layout is ordinal 0 and gets 1, and Previous is ordinal 7 and gets 8. Skip, Preview and
 * Add10 keep the default 0. The array length follows ClickAction.values().
 */
package work.module.sporttrain;

// Case indices for switches over ClickAction
public final class ClickActionMapNav {
  public static final int[] $SwitchMap$work$module$sporttrain$ClickAction = new int[ClickAction.values().length];

  static {
    $SwitchMap$work$module$sporttrain$ClickAction[ClickAction.Layout.ordinal()] = 1;
    $SwitchMap$work$module$sporttrain$ClickAction[ClickAction.Timer.ordinal()] = 2;
    $SwitchMap$work$module$sporttrain$ClickAction[ClickAction.Back.ordinal()] = 3;
    $SwitchMap$work$module$sporttrain$ClickAction[ClickAction.Sound.ordinal()] = 4;
    $SwitchMap$work$module$sporttrain$ClickAction[ClickAction.Help.ordinal()] = 5;
    $SwitchMap$work$module$sporttrain$ClickAction[ClickAction.Next.ordinal()] = 6;
    $SwitchMap$work$module$sporttrain$ClickAction[ClickAction.VideoBtn.ordinal()] = 7;
    $SwitchMap$work$module$sporttrain$ClickAction[ClickAction.Previous.ordinal()] = 8;
  }
}
