package app.ui.callback;

/** Marks what a dialog may hold as its owner's listener. */
public interface DialogListener {
}
