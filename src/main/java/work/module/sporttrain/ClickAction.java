/*
 * The buttons and controls a training screen reports clicks for.
 */
package work.module.sporttrain;

public enum ClickAction {
  Layout,
  Timer,
  Skip,
  Back,
  VideoBtn,
  Sound,
  Help,
  Previous,
  Next,
  Preview,
  Add10,
}
