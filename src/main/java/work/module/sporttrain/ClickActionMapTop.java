/*
 * Ordinal-indexed case numbers for a third ClickAction switch. Layout, Back, Help, Skip, VideoBtn
 * and Sound get 1–6. For example, Sound is ordinal 5 and gets 6. Timer, Previous, Next, Preview
 * and Add10 stay 0.
 */
package work.module.sporttrain;

// Case indices for switches over ClickAction
public final class ClickActionMapTop {
  public static final int[] $SwitchMap$work$module$sporttrain$ClickAction = new int[ClickAction.values().length];

  static {
    $SwitchMap$work$module$sporttrain$ClickAction[ClickAction.Layout.ordinal()] = 1;
    $SwitchMap$work$module$sporttrain$ClickAction[ClickAction.Back.ordinal()] = 2;
    $SwitchMap$work$module$sporttrain$ClickAction[ClickAction.Help.ordinal()] = 3;
    $SwitchMap$work$module$sporttrain$ClickAction[ClickAction.Skip.ordinal()] = 4;
    $SwitchMap$work$module$sporttrain$ClickAction[ClickAction.VideoBtn.ordinal()] = 5;
    $SwitchMap$work$module$sporttrain$ClickAction[ClickAction.Sound.ordinal()] = 6;
  }
}
