package ive.kpop.coloring.paint.by.number;

import android.app.Dialog;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmevia.coloringbook.Launcher;
import com.telmevia.coloringbook.item.AllFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (README): runs the app's Launcher under Robolectric, with the content-server stand-in
 * that AppTestRunner starts, until the tabs show, and prints what is on screen. Not a test: run it
 * with `mvn -B -q test -Dtest=StartApp`.
 */
@RunWith(AppTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Gives the launcher 600 of LauncherTest's idle time before looking for a dialog.
        LauncherTest.idleFor(600);
        Dialog policy = ShadowDialog.getLatestDialog();
        // getLatestDialog gives null when no dialog was made. A dismissed one is skipped by
        // isShowing.
        if (policy != null && policy.isShowing()) {
            System.out.println("== Privacy dialog");
            print(policy.getWindow().getDecorView(), "  ");
            System.out.println("(accepting it)");
            policy.findViewById(R.id.ba).performClick();
        }
        // Waits at most 250 rounds for the tabs view to show.
        for (int i = 0; i < 250 && launcher.findViewById(R.id.ny).getVisibility() != View.VISIBLE; i++) {
            LauncherTest.idleFor(100);
        }
        LauncherTest.idleUntil(() -> !AllFactory.getInstance().getCategories().isEmpty());
        LauncherTest.idleFor(1000);
        System.out.println("== Tabs (page " + launcher.viewPager.getCurrentItem() + ")");
        print(launcher.getWindow().getDecorView(), "  ");
    }

    /** Each shown view: its class, its id name and, for text views, its text. */
    static void print(View view, String indent) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // Ids made in code have no resource entry, so the lookup throws.
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException ignored) {
                // an id made in code
            }
        }
        // Text takes precedence. Empty text falls back to the content description.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        } else if (view.getContentDescription() != null) {
            line.append(" [").append(view.getContentDescription()).append(']');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
