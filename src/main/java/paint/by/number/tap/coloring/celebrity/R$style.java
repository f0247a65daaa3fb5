/*
 * Maps four mbridge_ style and theme names to IDs 0x7f130398 through 0x7f13039b, with each plain
 * and transparent variant given its own ID.
 */
package paint.by.number.tap.coloring.celebrity;

public final class R$style {
  public static final int mbridge_common_activity_style = 0x7f130398;
  public static final int mbridge_reward_theme = 0x7f130399;
  public static final int mbridge_transparent_common_activity_style = 0x7f13039a;
  public static final int mbridge_transparent_theme = 0x7f13039b;
}
