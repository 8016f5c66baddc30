package app.seltara;

import android.app.Dialog;

import com.solvelia.msg.MyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * README's example of the message-dialog library, which nothing in the app calls: it calls
 * MyDialog.ShowMyMsg twice from a LoginActivity, and the dialog appears the first time only.
 * Run by README's example command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDialogExample {
    @Test
    public void run() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        for (int call = 1; call <= 2; call++) {
            Dialog before = ShadowDialog.getLatestDialog();
            try {
                MyDialog.ShowMyMsg(activity);
                Dialog shown = ShadowDialog.getLatestDialog();
                System.out.println("Call " + call + ": " + (shown != before ? "dialog shown" : "no dialog"));
            } catch (RuntimeException e) {
                System.out.println("Call " + call + ": MyDialog failed: " + e);
            }
        }
    }
}
