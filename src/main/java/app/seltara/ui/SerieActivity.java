/*
 * Shows a grid of Firestore "Serie" documents whose "cat" field matches the "key" extra, plus a
 * search button that opens FindSearch. onCreate runs initData, which builds the GridAdapter, and
 * then starts a polling thread that checks once a second for listed packages and shows a dialog
 * that cannot be dismissed. onStart and onStop start and stop the adapter's snapshot listener,
 * unless the Remote Config "root" switch is "on" and the device is found rooted. initData must run
 * before onStart because both lifecycle methods dereference mAdapter. When the "vpn" switch is
 * "on", initData also goes through checkVPN and onActivityResult into startServiceCompat.
 */
package app.seltara.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.seltara.R;
import app.seltara.adapters.GridAdapter;
import app.seltara.models.ChannelModel;
import app.seltara.utils.AutoFitGridLayoutManager;

import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Objects;

/**
 * Screen that lists the documents of one category. It owns the adapter's listening lifecycle and
 * the polling thread's lifetime.
 */
public final class SerieActivity extends AppCompatActivity {
    /*
     * Firestore database instance
     */
    private FirebaseFirestore mDatabase;
    /*
     * CollectionReference The primary entry point for creating and executing queries.
     * Attached to the "Serie" collection
     */
    private CollectionReference mRefer;

    /*
     * @RecyclerView which displays the series items
     */
    private RecyclerView mRecycler;

    /*
     * @GridAdapter
     * the adapter connects the database query with the RecyclerView
     */
    private GridAdapter mAdapter;

    // The tools whose dialog this screen already shows; the dialog can't be closed.
    private final java.util.Set<String> warned = new java.util.HashSet<>();
    /**
     * Created and started at the end of onCreate and interrupted in onDestroy. It is the only way
     * the polling loop stops.
     */
    private Thread checker;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The super call must come first so the AppCompat theme and delegate are set up before the
        // layout is inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channels);
        // Installs the layout's toolbar as the action bar. This only works if the activity theme
        // has no action bar of its own.
        setSupportActionBar((Toolbar)
                findViewById(R.id.toolbar));
        /*
         * Remote Config instance used to read the feature switches
         */
        final FirebaseRemoteConfig mFirebaseRemoteConfig =
                FirebaseRemoteConfig.getInstance();

        /*
         * ------------------ Close this screen if user presses back ------------------
         */

        findViewById(R.id.backbutton).setOnClickListener(
                (final View v)->
                {
                       // Only finishes this activity. The onStop and onDestroy lifecycle calls
                       // then detach the listener and interrupt the polling thread.
                       finish();
                }
        );
        findViewById(R.id.search).setOnClickListener((final View v)->
        {
            // The fixed "keyHost" value is passed as given. FindSearch decides what it means.
            Intent pageSearch = new Intent(SerieActivity.this, FindSearch.class);
            String key = "19388310";
            pageSearch.putExtra("keyHost", key);
            startActivity(pageSearch);
        });

        /*
         * the initData method sets up the recycler and connects it to the database
         */
        initData();

        /*
         * ------------------ Start Background Thread ------------------
         * every second, warn about installed traffic sniffing / root / tampering tools
         */
        checker = new Thread()
        {
            // Loops until the thread is interrupted. An interrupt that lands during sleep throws
            // InterruptedException, which the empty catch turns into a normal return.
            @Override
            public void run()
            {
                try
                {
                    while (!this.isInterrupted())
                    {
                        // The sleep comes before the checks, so the first pass runs about one
                        // second after onCreate and then roughly every second plus the UI posting
                        // time.
                        Thread.sleep(1000);
                        // Dialogs must be built on the UI thread, so each pass posts all checks
                        // there. Each listed package that is installed shows its dialog once.
                        runOnUiThread(
                                () ->
                                {
                                    // Every pass queries the package manager again and builds a
                                    // new dialog for each installed package. warned.add returns
                                    // false for a key already present, so each package's dialog is
                                    // shown only on the first pass that finds it. warned is read
                                    // and written only on the UI thread, so a plain HashSet is
                                    // enough.
                                    if (appInstalledOrNot("com.guoshi.httpcanary"))
                                    {
                                        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(SerieActivity.this).setMessage("يرجى حذف التطبيق HttpCanary - لإستخدام هذا التطبيق").create();
                                        // There are no buttons and the dialog is not cancelable,
                                        // so back presses and outside taps leave it on screen.
                                        dialog.setCancelable(false);
                                        if (warned.add("com.guoshi.httpcanary")) dialog.show();
                                    }
                                    else System.out.println("Your Phone Is Clean");
                                    // The premium build has a different package name, so it needs
                                    // its own check and its own key in warned.
                                    if (appInstalledOrNot("com.guoshi.httpcanary.premium"))
                                    {
                                        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(SerieActivity.this).setMessage("يرجى حذف التطبيق HttpCanary (Premium) - لإستخدام هذا التطبيق").create();
                                        dialog.setCancelable(false);
                                        if (warned.add("com.guoshi.httpcanary.premium")) dialog.show();
                                    }
                                    else System.out.println("Your Phone Is Clean");
                                    // Same pattern as above. Each installed package from here on
                                    // adds its own name to warned and gets one dialog.
                                    if (appInstalledOrNot("com.topjohnwu.magisk"))
                                    {
                                        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(SerieActivity.this).setMessage("يرجى حذف التطبيق Magisk Manager - لإستخدام هذا التطبيق").create();
                                        dialog.setCancelable(false);
                                        if (warned.add("com.topjohnwu.magisk")) dialog.show();
                                    }
                                    else System.out.println("Your Phone Is Clean");
                                    if (appInstalledOrNot("org.meowcat.edxposed.manager"))
                                    {
                                        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(SerieActivity.this).setMessage("يرجى حذف التطبيق EdXposed Manager - لإستخدام هذا التطبيق").create();
                                        dialog.setCancelable(false);
                                        if (warned.add("org.meowcat.edxposed.manager")) dialog.show();
                                    }
                                    else System.out.println("Your Phone Is Clean");
                                    if (appInstalledOrNot(""))
                                    {
                                        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(SerieActivity.this).setMessage("يرجى حذف التطبيق APK Editor Pro - لإستخدام هذا التطبيق").create();
                                        dialog.setCancelable(false);
                                        if (warned.add("")) dialog.show();
                                    }
                                    else System.out.println("Your Phone Is Clean");
                                    if (appInstalledOrNot(""))
                                    {
                                        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(SerieActivity.this).setMessage("يرجى حذف التطبيق App Cloner - لإستخدام هذا التطبيق").create();
                                        dialog.setCancelable(false);
                                        if (warned.add("")) dialog.show();
                                    }
                                    else System.out.println("Your Phone Is Clean");
                                    if (appInstalledOrNot(""))
                                    {
                                        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(SerieActivity.this).setMessage("يرجى حذف التطبيق App Cloner - لإستخدام هذا التطبيق").create();
                                        dialog.setCancelable(false);
                                        if (warned.add("")) dialog.show();
                                    }
                                    else System.out.println("Your Phone Is Clean");
                                    // Later checks are not skipped when an earlier dialog is
                                    // already showing. Several packages can stack several dialogs
                                    // in one pass.
                                    if (appInstalledOrNot("com.packagesniffer.frtparlak"))
                                    {
                                        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(SerieActivity.this).setMessage("يرجى حذف التطبيق Package Sniffer - لإستخدام هذا التطبيق").create();
                                        dialog.setCancelable(false);
                                        if (warned.add("com.packagesniffer.frtparlak")) dialog.show();
                                    }
                                    else System.out.println("Your Phone Is Clean");
                                    if (appInstalledOrNot("jp.co.taosoftware.android.packetcapture"))
                                    {
                                        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(SerieActivity.this).setMessage("يرجى حذف التطبيق tPacketCapture - لإستخدام هذا التطبيق").create();
                                        dialog.setCancelable(false);
                                        if (warned.add("jp.co.taosoftware.android.packetcapture")) dialog.show();
                                    }
                                    else System.out.println("Your Phone Is Clean");
                                    if (appInstalledOrNot("com.minhui.networkcapture.pro"))
                                    {
                                        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(SerieActivity.this).setMessage("يرجى حذف التطبيق NetKeeper - لإستخدام هذا التطبيق").create();
                                        dialog.setCancelable(false);
                                        if (warned.add("com.minhui.networkcapture.pro")) dialog.show();
                                    }
                                    else System.out.println("Your Phone Is Clean");
                                    if (appInstalledOrNot("de.feuerbergsoftware.ssl_checker"))
                                    {
                                        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(SerieActivity.this).setMessage("يرجى حذف التطبيق SSL Toolkit - لإستخدام هذا التطبيق").create();
                                        dialog.setCancelable(false);
                                        if (warned.add("de.feuerbergsoftware.ssl_checker")) dialog.show();
                                    }
                                    else System.out.println("Your Phone Is Clean");
                                    if (appInstalledOrNot("app.greyshirts.sslcapture"))
                                    {
                                        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(SerieActivity.this).setMessage("يرجى حذف التطبيق Packet Capture - لإستخدام هذا التطبيق").create();
                                        dialog.setCancelable(false);
                                        if (warned.add("app.greyshirts.sslcapture")) dialog.show();
                                    }
                                    else System.out.println("Your Phone Is Clean");
                                    if (appInstalledOrNot("com.minhui.networkcapture"))
                                    {
                                        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(SerieActivity.this).setMessage("يرجى حذف التطبيق NetCapture - لإستخدام هذا التطبيق").create();
                                        dialog.setCancelable(false);
                                        if (warned.add("com.minhui.networkcapture")) dialog.show();
                                    }
                                    else System.out.println("Your Phone Is Clean");
                                    if (appInstalledOrNot("ch.rmy.android.http_shortcuts"))
                                    {
                                        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(SerieActivity.this).setMessage("يرجى حذف التطبيق HTTP Request Shortcuts - لإستخدام هذا التطبيق").create();
                                        dialog.setCancelable(false);
                                        if (warned.add("ch.rmy.android.http_shortcuts")) dialog.show();
                                    }
                                    else System.out.println("Your Phone Is Clean");
                                });
                    }
                } catch (InterruptedException e)
                {
                }
            }
        };
        // Started after initData, so the adapter exists before the first check runs. Until it is
        // interrupted, the anonymous thread holds a reference to this activity.
        checker.start();
    }

    /*
     * ------------------ Start Listen to database ------------------
     */
    @Override
    public void onStart()
    {
        // Runs on every return to the foreground, so the root check is repeated each time.
        super.onStart();
        /*
         * Remote Config instance used to read the feature switches
         */
        final FirebaseRemoteConfig mFirebaseRemoteConfig =
                FirebaseRemoteConfig.getInstance();

        // The string comparison is case sensitive. Any value other than exactly "on" skips the
        // root check and starts listening at once.
        if (mFirebaseRemoteConfig.getString("root").equals("on"))
        {
            // When RootBeer finds root, startListening is never called and the list stays empty. The
            // only way out is the dialog button, which ends the process.
            boolean root = new com.scottyab.rootbeer.RootBeer(this).isRooted();
            // A rooted device never reaches startListening, so GridAdapter receives no snapshot
            // data on this screen.
            if (root)
            {
                // This uses the platform AlertDialog, while the polling thread uses the androidx
                // one. Both require the activity as their context.
                new AlertDialog.Builder(this)
                        .setMessage("Your device is rooted. you can not use this app into rooted device.")
                        .setCancelable(false)
                        .setPositiveButton("ok", (final DialogInterface dialog, final int which) ->
                        {
                            // Ends the whole process rather than just this activity, so no further
                            // lifecycle callbacks are guaranteed.
                            System.exit(0);
                        })
                        .show();
            }
            else
                mAdapter.startListening();
        }
        else
            mAdapter.startListening();
    }

    /*
     * ------------------ Stop Listen to database ------------------
     */
    @Override
    public void onStop()
    {
        // Mirrors onStart so that startListening and stopListening stay paired for the same switch
        // value.
        super.onStop();
        /*
         * Remote Config instance used to read the feature switches
         */
        final FirebaseRemoteConfig mFirebaseRemoteConfig =
                FirebaseRemoteConfig.getInstance();

        // Stopping follows the same switch. When RootBeer finds root, stopListening is skipped and
        // the dialog is shown again.
        if (mFirebaseRemoteConfig.getString("root").equals("on"))
        {
            // Root status is computed again rather than cached. A result that differs from the one
            // in onStart would leave the listener unpaired.
            final boolean root = new com.scottyab.rootbeer.RootBeer(this).isRooted();
            if (root)
            {
                // A second non-cancelable dialog is shown while the activity is stopping. It
                // appears when the screen becomes visible again.
                new AlertDialog.Builder(this)
                        .setMessage("Your device is rooted. you can not use this app into rooted device.")
                        .setCancelable(false)
                        .setPositiveButton("ok", (DialogInterface dialog, int which) ->
                        {
                            // Same exit path as in onStart.
                            System.exit(0);
                        })
                        .show();
            }
            else
                mAdapter.stopListening();
        }
        else
            mAdapter.stopListening();
    }

    /**
     * Unlike onStart and onStop, this method does not read the root switch, so the thread is
     * always interrupted.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Wakes the thread out of its sleep or stops it at the next loop check. A runnable already
        // posted to the UI thread can still run once after this.
        checker.interrupt();
    }

    /**
     * Called only from onCreate. It reads the "title" and "key" extras, wires the RecyclerView to
     * a Firestore query, and optionally starts the VPN consent flow.
     */
    private void initData()
    {
        ((TextView) findViewById(R.id.nameSearch)).setText(getIntent().getStringExtra("title"));

        // Handed to GridAdapter, which controls the progress indicator itself.
        final ProgressBar progress = findViewById(R.id.progress);

        mRecycler = findViewById(R.id.recyclerView);
        // Tells RecyclerView that item changes never resize the view itself, so it can skip
        // relayout of the whole list.
        mRecycler.setHasFixedSize(true);
        // AutoFitGridLayoutManager receives 192 as its sizing argument and works out the column
        // layout from it.
        mRecycler.setLayoutManager(new AutoFitGridLayoutManager(this, 192));

        // Uses the default app's shared Firestore instance, so a lookup is cheap.
        mDatabase = FirebaseFirestore.getInstance();

        // The collection name is case sensitive and must match the Firestore collection exactly.
        mRefer = mDatabase.collection("Serie");

        /*
         * Query for the documents whose "cat" field equals the "key" extra, ordered by "cid"
         */
        final Query query = mRefer.whereEqualTo("cat", Objects.requireNonNull(getIntent().getStringExtra("key"))).orderBy("cid");

        /*
         * Options for configuring the snapshot listener
         */
        final FirestoreRecyclerOptions<ChannelModel> options =
                new FirestoreRecyclerOptions.Builder<ChannelModel>()
                        .setQuery(
                                query,
                                ChannelModel.class)
                        .build();
        /*
         * The adapter connect between RecyclerView and database
         */
        mAdapter = new GridAdapter(options, progress);

        // Attaching the adapter does not fetch data. Results arrive only after startListening in
        // onStart.
        mRecycler.setAdapter(mAdapter);

        /*
         * Remote Config instance used to read the feature switches
         */
        final FirebaseRemoteConfig mFirebaseRemoteConfig =
                FirebaseRemoteConfig.getInstance();

        /*
         * Check data from Remote Config if equal "on" => start deploy VPN
         * If not equal "on" => No deploy VPN
         */
        if (mFirebaseRemoteConfig.getString("vpn").equals("on"))
        {
            // Called during onCreate, so the consent screen, if one is needed, is launched while
            // this activity is still being created.
            checkVPN();
        }
        else
        {
            System.out.print("App Codding By Jane Doe");
        }
    }

    /**
     * Reports whether the given package name resolves on this device. It returns true when
     * getPackageInfo succeeds and false on NameNotFoundException.
     */
    private boolean appInstalledOrNot(final String uri)
    {
        PackageManager pm = this.getPackageManager();
        try
        {
            // Only the absence of an exception matters. The returned info and the activity list
            // that GET_ACTIVITIES requests are discarded.
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e)
        {
        }
        // Reached only through the NameNotFoundException path. Any other exception from
        // getPackageInfo propagates to the caller, which is the UI-thread runnable.
        return false;
    }

    private void checkVPN()
    {
        // VpnService.prepare returns null when the app already holds VPN consent. Otherwise it
        // returns an intent for the system consent screen.
        final Intent intent = VpnService.prepare(this);
        // Both paths end in onActivityResult. The system calls it after the consent screen closes,
        // and the else branch calls it directly with RESULT_OK.
        if (intent != null)
            startActivityForResult(intent, 0);
        else
            onActivityResult(0, RESULT_OK, null);
    }

    @Override
    public void onActivityResult(final int request, final int result, final Intent data)
    {
        // The request code is ignored, so any result routed to this activity with RESULT_OK also
        // leads to startServiceCompat.
        super.onActivityResult(request, result, data);

        // A denied or cancelled consent screen returns a result other than RESULT_OK, so nothing
        // further happens.
        if (result == RESULT_OK)
        {
            // The intent targets MainActivity by class, and it exists only inside
            // startServiceCompat.
            final Intent service = new Intent(this, app.seltara.ui.main.MainActivity.class);
            startServiceCompat(service);
        }
    }

    /**
     * Modifies the intent it is given and returns nothing. The caller does not use the intent
     * afterwards.
     */
    private void startServiceCompat(final Intent intent)
    {
        try
        {
            /*
             * only sets FLAG_INCLUDE_STOPPED_PACKAGES on the intent
             */
            intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        } catch (final Exception e)
        {
            // Any exception is printed and swallowed, so the caller always returns normally.
            e.printStackTrace();
        }
    }

}
