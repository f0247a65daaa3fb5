/*
 * Play-area callback: one colour is finished, or the colours need refreshing.
 */
package app.coloring.listener;

public interface PlayAreaListener {
    void onColorCompleted(String color);

    void refreshColors();
}
