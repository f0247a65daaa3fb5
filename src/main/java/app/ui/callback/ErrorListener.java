/*
 * Callback that gets an error as a numeric code plus message text.
 */
package app.ui.callback;

public interface ErrorListener {
    void onError(int code, String msg);
}
