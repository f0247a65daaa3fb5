/*
 * Abstract base for the app's dialogs. Each instance is built with the same style resource and
 * keeps the Context it was given. It also declares the two listener interfaces that the subclasses
 * expose.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import ive.kpop.coloring.paint.by.number.R;

public abstract class BaseDialog extends Dialog {
    public final Context context;

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.yd);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public interface OnConfirmListener {
        void onAction();
    }

    public interface OnRewardListener {
    }
}
