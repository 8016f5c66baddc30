package app.seltara.ui.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.seltara.LoginActivity;
import app.seltara.R;
import app.seltara.Rows;
import app.seltara.TestData;
import app.seltara.fragment.CategoryFragment;
import app.seltara.fragment.MatchesFragment;
import app.seltara.ui.FindSearch;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void seed() {
        TestData.firestore("{\"login\":{\"a\":{\"key\":\"1234\"}},\"categories\":{"
                + "\"s\":{\"en\":\"Sports\",\"cid\":\"1\",\"type\":\"GridView\",\"key\":\"sports\"},"
                + "\"n\":{\"en\":\"News\",\"cid\":\"2\",\"type\":\"ListView\",\"key\":\"news\"}}}");
        storeLogin("1234");
    }

    private static void storeLogin(String code) {
        RuntimeEnvironment.getApplication().getSharedPreferences("Login", Context.MODE_PRIVATE).edit()
                .putString("login", "true").putString("code", code).commit();
    }

    private static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String started(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    @Test
    public void mainScreenShowsCategoriesAndNavigates() {
        TestData.remoteConfig("is_update=false\n");
        MainActivity main = start();
        assertFalse(main.isFinishing());
        assertNull(started(main));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CategoryFragment);
        assertEquals(List.of("Sports", "News"), Rows.texts(Rows.of(main), R.id.name));

        main.findViewById(R.id.search).performClick();
        assertEquals(FindSearch.class.getName(), started(main));

        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll(); // Robolectric does not draw: run the settled close frame
        idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());

        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_matches, 0);
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MatchesFragment);
        nav.getMenu().performIdentifierAction(R.id.nav_share, 0);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void changedKeyLogsOutStoredLogin() {
        storeLogin("old");
        MainActivity main = start();
        assertNotEquals("true", main.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("login", ""));
        assertEquals(LoginActivity.class.getName(), started(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void newerVersionOffersUpdate() {
        TestData.remoteConfig("is_update=true\nversion=6.0\nupdate_url=https://example.com/u.apk\n");
        MainActivity main = start();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.com/u.apk"), view.getData());
    }
}
