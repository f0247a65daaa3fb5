/*
 * Accept handler for PolicyDialog. It sends policy_page_confirm, stores 1 under sp:privacy:show in
 * the preferences PrefsHelper returns, runs the confirm listener and dismisses. Because commit()
 * writes synchronously, the flag is persisted before the listener runs.
 */
package app.dialog;

import android.content.SharedPreferences;
import android.view.View;

import app.media.util.PrefsHelper;
import com.telmevia.coloringbook.events.Analysis;

public class PolicyAcceptClickListener implements View.OnClickListener {
    public final PolicyDialog dialog;

    public PolicyAcceptClickListener(PolicyDialog policyDialog) {
        this.dialog = policyDialog;
    }

    @Override
    public void onClick(View view) {
        Analysis.get().send("policy_page_confirm");
        PolicyDialog policyDialog = this.dialog;
        SharedPreferences.Editor edit = PrefsHelper.getPrefs(policyDialog.activity, null).edit();
        edit.putInt("sp:privacy:show", 1);
        edit.commit();
        BaseDialog.OnConfirmListener listener = policyDialog.listener;
        if (listener != null) {
            listener.onAction();
        }
        policyDialog.dismiss();
    }
}
