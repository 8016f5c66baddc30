package app.seltara.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import app.seltara.LoginActivity;
import app.seltara.TestData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateHelperTest {
    private static LoginActivity login(String config) {
        TestData.remoteConfig(config + "\nupdate_url=https://example.com/new.apk");
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void loginOffersTheUpdateOnlyWhenEnabledAndVersionDiffers() {
        login("is_update=false\nversion=6.0");
        login("is_update=true\nversion=5.0");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        LoginActivity activity = login("is_update=true\nversion=6.0");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://example.com/new.apk", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
