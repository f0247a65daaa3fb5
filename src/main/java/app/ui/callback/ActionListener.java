/*
 * Callback pair: one method for a confirmed choice, one for a cancelled one.
 */
package app.ui.callback;

public interface ActionListener {
    void onConfirm();
    void onCancel();
}
