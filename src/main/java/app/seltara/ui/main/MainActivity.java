package app.seltara.ui.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.seltara.LoginActivity;
import app.seltara.R;
import app.seltara.admob.AdmobAds;
import app.seltara.fragment.CategoryFragment;
import app.seltara.fragment.MatchesFragment;
import app.seltara.ui.FindSearch;
import app.seltara.update.UpdateHelper;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

/**
 * Acts as its own listener for navigation drawer selection, update check results and banner ad
 * events.
 */
public final class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, UpdateHelper.onUpdateCheckListener, BannerListener
{
    /**
     * Log tag shared by every banner callback below.
     */
    private static final String TAG = "MainActivity";

    /**
     * Firestore handle assigned in onCreate and used there only to fetch the "login" collection.
     */
    private FirebaseFirestore db;
    /**
     * Assigned in onCreate; onNavigationItemSelected and onBackPressed both dereference it, so
     * they rely on onCreate having run first.
     */
    private DrawerLayout drawer;
    // The tools whose dialog this screen already shows; the dialog can't be closed.
    final java.util.Set<String> warned = new java.util.HashSet<>();
    /**
     * Started at the end of onCreate and interrupted in onDestroy, which assumes onCreate got far
     * enough to assign it.
     */
    private Thread thread;

    /**
     * Hands the URL to whichever app handles ACTION_VIEW for it; Android throws
     * ActivityNotFoundException when no app can, and nothing here catches that.
     */
    private final void setIntentView(final String urlApp) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(urlApp));
        startActivity(intent);
    }

    /**
     * Shares plain text made of the app name, a space and the Play Store link built from this
     * package name, so a package "a.b" yields "...details?id=a.b"; the chooser title comes from
     * R.string.share.
     */
    private final void shareApp() {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name)
                + " https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }

    /**
     * Swaps the fragment in R.id.container without adding a back-stack entry, so Back leaves the
     * activity rather than returning to the previous fragment; commit runs asynchronously.
     */
    private final void showFragment(final Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
    
    /**
     * Public static wrappers that pass their arguments unchanged to the private static helpers of
     * the same name, giving code outside the class a way to reach them.
     */
    public static void invokeCheckLogin(final String code, final MainActivity mainActivity, final QuerySnapshot result) {
        checkLogin(code, mainActivity, result);
    }
    
    /**
     * Forwards to openSearch, which does not read the view.
     */
    public static void invokeOpenSearch(final MainActivity mainActivity, final View view) {
        openSearch(mainActivity, view);
    }
    
    /**
     * Forwards to openUpdate, which only uses the URL and the activity.
     */
    public static void invokeOpenUpdate(final MainActivity mainActivity, final String urlApp, final DialogInterface dialogInterface, final int which) {
        openUpdate(mainActivity, urlApp, dialogInterface, which);
    }

    /**
     * Empty body; calling it has no effect.
     */
    public void _$_clearFindViewByIdCache() {
    }

    /**
     * Maps the tapped drawer item to a fragment or to the share sheet; an id matching none of the
     * three still closes the drawer, and returning true marks the tapped item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.nav_categories) {
            showFragment(new CategoryFragment());
        } else if (id == R.id.nav_matches) {
            showFragment(new MatchesFragment());
        } else if (id == R.id.nav_share) {
            shareApp();
        }
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Back first closes an open drawer; only with the drawer closed does it fall through to the
     * default behaviour.
     */
    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Checks only whether the package manager knows the given package name: true on a successful
     * lookup, false on NameNotFoundException; the returned info itself is discarded.
     */
    final boolean appInstalledOrNot(final String uri) {
        try {
            getPackageManager().getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The banner callbacks only log; none of them changes layout or state.
     */
    @Override
    public void onBannerAdClicked() {
        Log.d(TAG, "onBannerAdClicked");
    }

    @Override
    public void onBannerAdLeftApplication() {
        Log.d(TAG, "onBannerAdLeftApplication");
    }

    @Override
    public void onBannerAdLoadFailed(final IronSourceError error) {
        Log.d(TAG, "onBannerAdLoadFailed " + error);
    }

    @Override
    public void onBannerAdLoaded() {
        Log.d(TAG, "onBannerAdLoaded");
    }

    @Override
    public void onBannerAdScreenDismissed() {
        Log.d(TAG, "onBannerAdScreenDismissed");
    }

    @Override
    public void onBannerAdScreenPresented() {
        Log.d(TAG, "onBannerAdScreenPresented");
    }

    /**
     * The order matters: the layout must be set before any findViewById, and the drawer must be
     * assigned before the toggle and the listeners that use it. After that come the login check,
     * the ads, the banner, the tool-check thread and the update check.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's navigation icon to the drawer; syncState sets the icon to
        // match the drawer's current open or closed state.
        final ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.open, R.string.close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);
        // Only on a fresh start; after recreation the fragment manager restores the fragment that
        // was showing.
        if (savedInstanceState == null) {
            showFragment(new CategoryFragment());
        }
        // The search button opens FindSearch through openSearch.
        findViewById(R.id.search).setOnClickListener(view -> openSearch(this, view));

        // The stored login is checked again against the key, as LoginActivity checks it.
        final SharedPreferences preferences = getSharedPreferences("Login", MODE_PRIVATE);
        // A device with no saved code reads the default value here and is compared like any other
        // code.
        final String code = preferences.getString("code", "");
        db = FirebaseFirestore.getInstance();
        // The fetch is asynchronous, so checkLogin runs on the main thread some time after
        // onCreate returns; only a success listener is attached, so a failed fetch changes nothing
        // and the user stays on this screen.
        db.collection("login").get().addOnSuccessListener(result -> checkLogin(code, this, result));
        // Admob loads only when the stored "ads" value is exactly "true"; a missing or any other
        // value skips it.
        if ("true".equals(preferences.getString("ads", ""))) {
            new AdmobAds(this).loadAds();
        }
        // The banner goes into the R.id.banner frame and gets this activity as its listener before
        // loading, so every load event reaches the logging callbacks above.
        if (FirebaseRemoteConfig.getInstance().getBoolean("ironSource")) {
            final IronSourceBannerLayout banner = IronSource.createBanner(this);
            ((FrameLayout) findViewById(R.id.banner)).addView(banner);
            banner.setBannerListener(this);
            IronSource.loadBanner(banner);
        }
        // The thread keeps a reference to this activity and posts a check to it every second.
        thread = new ToolCheckThread(this);
        thread.start();
        // Registers this activity as the receiver of the update URL, which leads to
        // onUpdateCheckListener.
        UpdateHelper.with(this).onUpdateCheck(this).check();
    }

    @Override
    public void onDestroy() {
        // Interrupting wakes the sleeping thread, and its run method then ends; a check already
        // posted to the UI thread may still run.
        super.onDestroy();
        thread.interrupt();
    }

    @Override
    public void onPause() {
        super.onPause();
        // IronSource is told about each pause and resume so it can follow this activity's
        // lifecycle.
        IronSource.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with the onPause call above.
        IronSource.onResume(this);
    }

    @Override
    public void onUpdateCheckListener(final String urlApp) {
        // The only button hands the URL to openUpdate; clicking a builder button also dismisses
        // the dialog.
        final AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.ThemeOverlay_AppCompat_Dialog_Alert)
                .setTitle("إصدار جديد")
                .setMessage("حمل الآن آخر إصدار من تطبيق Aloka +TV للإستفادة من مميزات جديدة.")
                .setPositiveButton("تحميل", (dialog, which) -> openUpdate(this, urlApp, dialog, which))
                .create();
        // Made uncancelable after show, so Back and taps outside do not close it; the download
        // button is the only way out.
        alertDialog.show();
        alertDialog.setCancelable(false);
    }

    /**
     * A saved code that no longer matches the "key" of the first "login" document logs the user out
     * and sends them back to LoginActivity.
     */
    private static final void checkLogin(final String code, final MainActivity mainActivity, final QuerySnapshot result) {
        // Any exception, such as an empty collection making get(0) fail, is printed and the user
        // stays signed in.
        try {
            // Only the first document of the result is compared.
            final DocumentSnapshot document = result.getDocuments().get(0);
            // String.valueOf turns any stored type into text, so a numeric key 1234 matches a
            // saved code "1234", and a missing field becomes "null". NONE makes an unresolved
            // server timestamp read as null.
            final boolean matches = String.valueOf(document.get(FieldPath.of("key"), DocumentSnapshot.ServerTimestampBehavior.NONE))
                    .equals(code);
            if (!matches) {
                // Marks the login false and drops the saved code; apply writes in the background
                // while the redirect continues.
                mainActivity.getSharedPreferences("Login", MODE_PRIVATE).edit()
                        .putString("login", "false").remove("code").apply();
                // Finishing after starting LoginActivity keeps Back from returning to this screen.
                mainActivity.startActivity(new Intent(mainActivity, LoginActivity.class));
                mainActivity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final void openSearch(final MainActivity mainActivity, final View view) {
        final Intent intent = new Intent(mainActivity, FindSearch.class);
        // Passes a fixed "keyHost" value to FindSearch.
        intent.putExtra("keyHost", "19388310");
        mainActivity.startActivity(intent);
    }

    private static final void openUpdate(final MainActivity mainActivity, final String urlApp, final DialogInterface dialogInterface, final int which) {
        // Only the URL is used; the dialog and button arguments are ignored.
        mainActivity.setIntentView(urlApp);
    }

    /**
     * Background thread that only paces the checks; every check itself runs on the UI thread.
     */
    public static final class ToolCheckThread extends Thread
    {
        /**
         * Strong reference to the activity, held until the thread ends.
         */
        public final MainActivity activity;

        public ToolCheckThread(final MainActivity mainActivity) {
            super();
            // The thread is created but not started here; onCreate starts it.
            this.activity = mainActivity;
        }

        // Shows a blocking dialog for each installed traffic-inspection or tampering tool.
        private static final void checkInstalledTools(final MainActivity mainActivity) {
            // Each check stands alone, with no early return. If several listed packages are installed,
            // one tick opens several dialogs, each stacked on the earlier ones; each shows only once.
            if (mainActivity.appInstalledOrNot("com.guoshi.httpcanary")) {
                // A builder and a dialog are created on every tick while the package is installed,
                // even when the dialog is not shown.
                final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                builder.setMessage("\u064a\u0631\u062c\u0649 \u062d\u0630\u0641 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 HttpCanary - \u0644\u0625\u0633\u062a\u062e\u062f\u0627\u0645 \u0647\u0630\u0627 \u0627\u0644\u062a\u0637\u0628\u064a\u0642");
                final AlertDialog dialog = builder.create();
                // An uncancelable dialog with no buttons stays until the activity goes away.
                dialog.setCancelable(false);
                // Set.add returns true only when the name was absent, so each package's dialog
                // shows once per activity instance. The set is touched only through runOnUiThread,
                // so the plain HashSet is never used from two threads at once.
                if (mainActivity.warned.add("com.guoshi.httpcanary")) dialog.show();
            }
            else {
                // On a miss, the only effect is this log line.
                System.out.println("Your Phone Is Clean");
            }
            // Same pattern as above: look up the package, build an uncancelable dialog, and show
            // it only the first time.
            if (mainActivity.appInstalledOrNot("com.guoshi.httpcanary.premium")) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                builder.setMessage("\u064a\u0631\u062c\u0649 \u062d\u0630\u0641 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 HttpCanary (Premium) - \u0644\u0625\u0633\u062a\u062e\u062f\u0627\u0645 \u0647\u0630\u0627 \u0627\u0644\u062a\u0637\u0628\u064a\u0642");
                final AlertDialog dialog = builder.create();
                dialog.setCancelable(false);
                if (mainActivity.warned.add("com.guoshi.httpcanary.premium")) dialog.show();
            }
            else {
                System.out.println("Your Phone Is Clean");
            }
            // Same pattern for the next package name.
            if (mainActivity.appInstalledOrNot("com.topjohnwu.magisk")) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                builder.setMessage("\u064a\u0631\u062c\u0649 \u062d\u0630\u0641 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 Magisk Manager - \u0644\u0625\u0633\u062a\u062e\u062f\u0627\u0645 \u0647\u0630\u0627 \u0627\u0644\u062a\u0637\u0628\u064a\u0642");
                final AlertDialog dialog = builder.create();
                dialog.setCancelable(false);
                if (mainActivity.warned.add("com.topjohnwu.magisk")) dialog.show();
            }
            else {
                System.out.println("Your Phone Is Clean");
            }
            // Same pattern for the next package name.
            if (mainActivity.appInstalledOrNot("org.meowcat.edxposed.manager")) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                builder.setMessage("\u064a\u0631\u062c\u0649 \u062d\u0630\u0641 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 EdXposed Manager - \u0644\u0625\u0633\u062a\u062e\u062f\u0627\u0645 \u0647\u0630\u0627 \u0627\u0644\u062a\u0637\u0628\u064a\u0642");
                final AlertDialog dialog = builder.create();
                dialog.setCancelable(false);
                if (mainActivity.warned.add("org.meowcat.edxposed.manager")) dialog.show();
            }
            else {
                System.out.println("Your Phone Is Clean");
            }
            if (mainActivity.appInstalledOrNot("")) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                builder.setMessage("\u064a\u0631\u062c\u0649 \u062d\u0630\u0641 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 APK Editor Pro - \u0644\u0625\u0633\u062a\u062e\u062f\u0627\u0645 \u0647\u0630\u0627 \u0627\u0644\u062a\u0637\u0628\u064a\u0642");
                final AlertDialog dialog = builder.create();
                dialog.setCancelable(false);
                if (mainActivity.warned.add("")) dialog.show();
            }
            else {
                System.out.println("Your Phone Is Clean");
            }
            if (mainActivity.appInstalledOrNot("")) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                builder.setMessage("\u064a\u0631\u062c\u0649 \u062d\u0630\u0641 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 App Cloner - \u0644\u0625\u0633\u062a\u062e\u062f\u0627\u0645 \u0647\u0630\u0627 \u0627\u0644\u062a\u0637\u0628\u064a\u0642");
                final AlertDialog dialog = builder.create();
                dialog.setCancelable(false);
                if (mainActivity.warned.add("")) dialog.show();
            }
            else {
                System.out.println("Your Phone Is Clean");
            }
            if (mainActivity.appInstalledOrNot("")) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                builder.setMessage("\u064a\u0631\u062c\u0649 \u062d\u0630\u0641 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 App Cloner - \u0644\u0625\u0633\u062a\u062e\u062f\u0627\u0645 \u0647\u0630\u0627 \u0627\u0644\u062a\u0637\u0628\u064a\u0642");
                final AlertDialog dialog = builder.create();
                dialog.setCancelable(false);
                if (mainActivity.warned.add("")) dialog.show();
            }
            else {
                System.out.println("Your Phone Is Clean");
            }
            // The remaining checks repeat the same steps, each keyed by its own package name in
            // warned.
            if (mainActivity.appInstalledOrNot("com.packagesniffer.frtparlak")) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                builder.setMessage("\u064a\u0631\u062c\u0649 \u062d\u0630\u0641 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 Package Sniffer - \u0644\u0625\u0633\u062a\u062e\u062f\u0627\u0645 \u0647\u0630\u0627 \u0627\u0644\u062a\u0637\u0628\u064a\u0642");
                final AlertDialog dialog = builder.create();
                dialog.setCancelable(false);
                if (mainActivity.warned.add("com.packagesniffer.frtparlak")) dialog.show();
            }
            else {
                System.out.println("Your Phone Is Clean");
            }
            // Same lookup, build and show-once steps.
            if (mainActivity.appInstalledOrNot("jp.co.taosoftware.android.packetcapture")) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                builder.setMessage("\u064a\u0631\u062c\u0649 \u062d\u0630\u0641 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 tPacketCapture - \u0644\u0625\u0633\u062a\u062e\u062f\u0627\u0645 \u0647\u0630\u0627 \u0627\u0644\u062a\u0637\u0628\u064a\u0642");
                final AlertDialog dialog = builder.create();
                dialog.setCancelable(false);
                if (mainActivity.warned.add("jp.co.taosoftware.android.packetcapture")) dialog.show();
            }
            else {
                System.out.println("Your Phone Is Clean");
            }
            if (mainActivity.appInstalledOrNot("com.minhui.networkcapture.pro")) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                builder.setMessage("\u064a\u0631\u062c\u0649 \u062d\u0630\u0641 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 NetKeeper - \u0644\u0625\u0633\u062a\u062e\u062f\u0627\u0645 \u0647\u0630\u0627 \u0627\u0644\u062a\u0637\u0628\u064a\u0642");
                final AlertDialog dialog = builder.create();
                dialog.setCancelable(false);
                if (mainActivity.warned.add("com.minhui.networkcapture.pro")) dialog.show();
            }
            else {
                System.out.println("Your Phone Is Clean");
            }
            // Same lookup, build and show-once steps.
            if (mainActivity.appInstalledOrNot("de.feuerbergsoftware.ssl_checker")) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                builder.setMessage("\u064a\u0631\u062c\u0649 \u062d\u0630\u0641 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 SSL Toolkit - \u0644\u0625\u0633\u062a\u062e\u062f\u0627\u0645 \u0647\u0630\u0627 \u0627\u0644\u062a\u0637\u0628\u064a\u0642");
                final AlertDialog dialog = builder.create();
                dialog.setCancelable(false);
                if (mainActivity.warned.add("de.feuerbergsoftware.ssl_checker")) dialog.show();
            }
            else {
                System.out.println("Your Phone Is Clean");
            }
            if (mainActivity.appInstalledOrNot("app.greyshirts.sslcapture")) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                builder.setMessage("\u064a\u0631\u062c\u0649 \u062d\u0630\u0641 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 Packet Capture - \u0644\u0625\u0633\u062a\u062e\u062f\u0627\u0645 \u0647\u0630\u0627 \u0627\u0644\u062a\u0637\u0628\u064a\u0642");
                final AlertDialog dialog = builder.create();
                dialog.setCancelable(false);
                if (mainActivity.warned.add("app.greyshirts.sslcapture")) dialog.show();
            }
            else {
                System.out.println("Your Phone Is Clean");
            }
            if (mainActivity.appInstalledOrNot("com.minhui.networkcapture")) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                builder.setMessage("\u064a\u0631\u062c\u0649 \u062d\u0630\u0641 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 NetCapture - \u0644\u0625\u0633\u062a\u062e\u062f\u0627\u0645 \u0647\u0630\u0627 \u0627\u0644\u062a\u0637\u0628\u064a\u0642");
                final AlertDialog dialog = builder.create();
                dialog.setCancelable(false);
                if (mainActivity.warned.add("com.minhui.networkcapture")) dialog.show();
            }
            else {
                System.out.println("Your Phone Is Clean");
            }
            // Last check of the tick; after it the method returns and the loop sleeps again.
            if (mainActivity.appInstalledOrNot("ch.rmy.android.http_shortcuts")) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                builder.setMessage("\u064a\u0631\u062c\u0649 \u062d\u0630\u0641 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 HTTP Request Shortcuts - \u0644\u0625\u0633\u062a\u062e\u062f\u0627\u0645 \u0647\u0630\u0627 \u0627\u0644\u062a\u0637\u0628\u064a\u0642");
                final AlertDialog dialog = builder.create();
                dialog.setCancelable(false);
                if (mainActivity.warned.add("ch.rmy.android.http_shortcuts")) dialog.show();
            }
            else {
                System.out.println("Your Phone Is Clean");
            }
        }

        /**
         * Every tick builds fresh dialogs, but a listed package's undismissable dialog is shown only
         * the first time it is found.
         */
        @Override
        public void run() {
            // The InterruptedException thrown by sleep ends the loop; the empty catch lets the
            // thread finish quietly.
            try {
                // Repeats the check once per second until the thread is interrupted.
                while (!isInterrupted()) {
                    // The sleep comes first, so the first check runs one second after start, not
                    // at once.
                    Thread.sleep(1000L);
                    final MainActivity mainActivity = this.activity;
                    // Package lookups and dialogs run on the main thread; the loop thread only
                    // waits and posts.
                    mainActivity.runOnUiThread(() -> checkInstalledTools(mainActivity));
                }
            }
            catch (InterruptedException e) {
            }
        }
    }
}
