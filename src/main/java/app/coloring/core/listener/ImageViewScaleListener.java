/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package app.coloring.core.listener;

public interface ImageViewScaleListener {
}
