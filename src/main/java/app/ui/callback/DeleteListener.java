/*
 * Single-method callback that implementers use to react to a delete.
 */
package app.ui.callback;

public interface DeleteListener {
    void onDelete();
}
