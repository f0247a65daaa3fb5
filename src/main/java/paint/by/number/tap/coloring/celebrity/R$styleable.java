/*
 * Holds four attribute-ID arrays whose values run in ascending numeric order, so each ID's
 * position in its array is fixed, and in ShadowAttrs the 0x01-prefixed IDs therefore precede the
 * 0x7f ones.
 */
package paint.by.number.tap.coloring.celebrity;

public final class R$styleable {
  public static final int[] ViewAttrs = { 0x7f040005, 0x7f040143, 0x7f040144, 0x7f040145, 0x7f040193, 0x7f040243, 0x7f0403ce, 0x7f040438, 0x7f0404b9 };

  public static final int[] ItemAttrs = { 0x7f040175, 0x7f040422 };

  public static final int[] LayoutAttrs = { 0x7f0403a9, 0x7f0403d2, 0x7f0403e2, 0x7f040414, 0x7f040416, 0x7f0404bf };

  // Android shadow attributes followed by two app attributes
  public static final int[] ShadowAttrs = { 0x1010161, 0x1010162, 0x1010163, 0x1010164, 0x7f04036c, 0x7f04036d };
}
