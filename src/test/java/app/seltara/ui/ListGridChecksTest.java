package app.seltara.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import app.seltara.TestData;
import app.seltara.ui.main.MainActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The root check and VPN consent that guard the lists (here ListGrid), and the tamper-tool dialogs of each screen. */
@RunWith(RobolectricTestRunner.class)
public class ListGridChecksTest {
    @After
    public void clearConfig() {
        System.clearProperty(FirebaseRemoteConfig.DATA_PROPERTY);
    }

    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static ListGrid open() {
        TestData.firestore("{\"channels\":{}}");
        return Robolectric.buildActivity(ListGrid.class, new Intent().putExtra("key", "sports")).setup().get();
    }

    @Test
    public void rootOnWithRootManagerInstalledShowsRootedDialog() {
        TestData.remoteConfig("root=on\n");
        install("eu.chainfire.supersu");
        open();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Your device is rooted. you can not use this app into rooted device.",
                shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void vpnOnAsksForVpnConsentOnlyWhenOn() {
        assertNull(shadowOf(open()).getNextStartedActivityForResult());
        TestData.remoteConfig("vpn=on\n");
        assertEquals(0, shadowOf(open()).getNextStartedActivityForResult().requestCode);
    }

    /** The tool dialogs that screen has shown so far: those that name a tool to remove. */
    private static List<Dialog> toolDialogs(Activity screen) {
        List<Dialog> found = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            while (context != screen && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            TextView message = dialog.findViewById(android.R.id.message);
            if (context == screen && message.getText().toString().contains(" - ")) found.add(dialog);
        }
        return found;
    }

    /** Runs the main looper while the checking threads tick, for a little over one tick. */
    private static void runForATick() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void installedToolRaisesOneDialogOnEachScreenWhileItIsOpen() throws InterruptedException {
        TestData.firestore("{}");
        install("com.guoshi.httpcanary");
        for (Class<? extends Activity> screen : List.of(ListGrid.class, CseriesActivity.class,
                SerieActivity.class, FindSearch.class, MainActivity.class)) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.topjohnwu.magisk");
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(screen, new Intent().putExtra("key", "sports")).setup();
            for (int i = 0; toolDialogs(controller.get()).isEmpty(); i++) {
                assertTrue(screen.getName(), i < 100);
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            runForATick();
            List<Dialog> shown = toolDialogs(controller.get());
            assertEquals(screen.getName(), 1, shown.size());
            Dialog dialog = shown.get(0);
            assertTrue(dialog.isShowing());
            String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
            assertTrue(message, message.contains("HttpCanary -"));

            controller.pause().stop().destroy();
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            install("com.topjohnwu.magisk");
            runForATick();
            assertEquals(screen.getName(), 1, toolDialogs(controller.get()).size());
        }
    }
}
