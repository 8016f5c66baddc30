package app.seltara.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import app.seltara.TestData;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The root check, VPN consent and tamper-tool dialogs that guard the lists (here ListGrid). */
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

    @Test
    public void installedToolRaisesItsDialog() throws InterruptedException {
        install("com.guoshi.httpcanary");
        open();
        Dialog dialog = null;
        for (int i = 0; dialog == null; i++) {
            assertTrue(i < 100);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
        }
        assertTrue(dialog.isShowing());
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.contains("HttpCanary -"));
    }
}
