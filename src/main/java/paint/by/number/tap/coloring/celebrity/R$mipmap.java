/*
 * Empty holder class that declares no mipmap resource IDs.
 */
package paint.by.number.tap.coloring.celebrity;

public final class R$mipmap {
}
