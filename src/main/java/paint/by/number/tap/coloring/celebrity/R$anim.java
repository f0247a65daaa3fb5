/*
 * Defines the two anim resource IDs, 0x7f010021 and 0x7f010022, which are consecutive entries of
 * one resource type.
 */
package paint.by.number.tap.coloring.celebrity;

public final class R$anim {
  public static final int mbridge_reward_activity_open = 0x7f010021;
  public static final int mbridge_reward_activity_stay = 0x7f010022;
}
