package app.play;

import app.dialog.BaseDialog;

import com.telmevia.coloringbook.Launcher;

/** The privacy policy was accepted: the launch timer starts. */
public class PolicyListener implements BaseDialog.OnConfirmListener {
    public final Launcher launcher;

    public PolicyListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onAction() {
        // The launch timer starts only after the policy is accepted.
        launcher.startProgressTimer();
    }
}
