/*
 * Maps six mbridge_ attribute names to resource IDs 0x7f040314 through 0x7f040319, consecutive
 * entries under the 0x7f04 prefix, and as static final ints these values are copied into any class
 * compiled against them.
 */
package paint.by.number.tap.coloring.celebrity;

public final class R$attr {
  public static final int mbridge_click = 0x7f040314;
  public static final int mbridge_data = 0x7f040315;
  public static final int mbridge_effect = 0x7f040316;
  public static final int mbridge_effect_strategy = 0x7f040317;
  public static final int mbridge_report = 0x7f040318;
  public static final int mbridge_strategy = 0x7f040319;
}
