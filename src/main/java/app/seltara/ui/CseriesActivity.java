/*
 * Shows a grid of documents from the Firestore "Cserie" collection, filtered by the "cat" field
 * against the "key" intent extra and ordered by "cid", through a FirestoreRecyclerAdapter that
 * listens between onStart and onStop. onCreate wires the toolbar buttons, calls initData, then
 * starts a background thread that once a second posts a package scan to the UI thread and shows a
 * non-cancelable dialog the first time each listed package is found. Remote Config gates two extra
 * checks: "vpn" set to "on" runs VpnService.prepare, and "root" set to "on" makes onStart and
 * onStop show an exit dialog on a rooted device instead of touching the listener. onDestroy
 * interrupts the thread, and the warned set is read and written only inside Runnables run on the
 * UI thread.
 */
package app.seltara.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.seltara.R;
import app.seltara.adapters.CserieAdapter;
import app.seltara.models.CserieModel;
import app.seltara.ui.main.MainActivity;
import app.seltara.utils.AutoFitGridLayoutManager;

import com.firebase.ui.firestore.ClassSnapshotParser;
import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.MetadataChanges;
import com.google.firebase.firestore.Query;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.scottyab.rootbeer.RootBeer;

import kotlin.jvm.internal.Intrinsics;

public final class CseriesActivity extends AppCompatActivity {
    private FirebaseFirestore mDatabase;
    /**
     * Built in initData and used there only to derive the query; the adapter keeps its own query.
     */
    private CollectionReference mRefer;
    /**
     * Assigned in initData, which onCreate calls before the activity can start, so onStart and
     * onStop can dereference it without a null check.
     */
    private CserieAdapter mAdapter;
    private RecyclerView mRecycler;
    // The tools whose dialog this screen already shows; the dialog can't be closed.
    private final java.util.Set<String> warned = new java.util.HashSet<>();
    /**
     * The polling thread created in onCreate; onDestroy interrupts it, which is the only way its
     * loop ends.
     */
    private Thread thread;

    /**
     * Must run after setContentView, since every view lookup here depends on that layout. A
     * missing "title" or "key" extra reads as null.
     */
    private final void initData() {
        ((TextView) findViewById(R.id.nameSearch)).setText(getIntent().getStringExtra("title"));
        ProgressBar bar = findViewById(R.id.progress);
        this.mRecycler = findViewById(R.id.recyclerView);
        RecyclerView recyclerView = this.mRecycler;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new AutoFitGridLayoutManager(this, 192));

        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        this.mDatabase = firestore;
        CollectionReference collectionReference = firestore.collection("Cserie");
        this.mRefer = collectionReference;

        final Query qu = mRefer.whereEqualTo("cat", getIntent().getStringExtra("key")).orderBy("cid");
        // EXCLUDE keeps snapshot events that change only metadata, such as the from-cache or
        // pending-writes flags, from reaching the adapter, so the grid refreshes only when
        // document data changes.
        MetadataChanges behavior = MetadataChanges.EXCLUDE;
        // Each document is turned into a CserieModel by Firestore's object mapping, so fields are
        // matched to the model by name.
        ClassSnapshotParser<CserieModel> parser = new ClassSnapshotParser<>(CserieModel.class);
        final FirestoreRecyclerOptions<CserieModel> options = new FirestoreRecyclerOptions.Builder<CserieModel>()
                .setQuery(qu, behavior, parser)
                .build();

        // Building the adapter does not load anything; rows appear only after onStart calls
        // startListening.
        this.mAdapter = new CserieAdapter(options, bar);
        recyclerView.setAdapter(this.mAdapter);
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // getString returns the last activated value, or an empty string when none exists, so the
        // VPN step runs only when the activated value is exactly "on"; any other value, including
        // a missing key, takes the else branch.
        String string = remoteConfig.getString("vpn");
        if (Intrinsics.areEqual(string, "on")) {
            checkVPN();
        } else {
            System.out.print("App Codding By Sam Carter");
        }
    }

    /**
     * Installed-ness is inferred from whether getPackageInfo succeeds: success returns true and
     * NameNotFoundException returns false. On Android 11 and later a package hidden by
     * package-visibility rules also throws and therefore reads as not installed.
     */
    private final boolean appInstalledOrNot(String uri) {
        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }

    /**
     * VpnService.prepare returns an Intent while the user has not yet granted VPN consent and null
     * once it is granted, so the consent screen appears at most until the user approves it.
     */
    private final void checkVPN() {
        Intent intent = VpnService.prepare(this);
        if (intent != null) {
            // Request code 0 is not checked in onActivityResult; only resultCode decides the
            // outcome.
            startActivityForResult(intent, 0);
        } else {
            // An existing consent is handled exactly like a fresh approval.
            onActivityResult(0, RESULT_OK, null);
        }
    }

    // Only sets FLAG_INCLUDE_STOPPED_PACKAGES; the intent is not started here.
    private final void startServiceCompat(Intent intent) {
        try {
            // setFlags replaces the intent's whole flag set rather than adding to it, so any flag
            // set earlier on the same intent is dropped.
            intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void _$_clearFindViewByIdCache() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            startServiceCompat(new Intent(this, MainActivity.class));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_channels);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.getBoolean("ironSource");

        final CseriesActivity cseriesActivity = this;
        ((ImageView) findViewById(R.id.backbutton)).setOnClickListener(view -> {
            cseriesActivity.finish();
        });

        ((ImageView) findViewById(R.id.search)).setOnClickListener(view -> {
            // FindSearch receives the fixed "keyHost" extra; this screen's "key" and "title"
            // extras are not forwarded.
            Intent intent = new Intent(cseriesActivity, FindSearch.class);
            intent.putExtra("keyHost", "19388310");
            cseriesActivity.startActivity(intent);
        });

        initData();

        // Checks every second for installed traffic-capture or rooting tools.
        thread = new Thread() {
            @Override
            public void run() {
                try {
                    // isInterrupted catches an interrupt arriving between sleeps; one arriving
                    // during sleep throws InterruptedException, which the empty catch absorbs, and
                    // run returns either way.
                    while (!isInterrupted()) {
                        Thread.sleep(1000);
                        // A new Runnable is posted each second, so a slow UI thread can queue
                        // several scans that then run back to back.
                        cseriesActivity.runOnUiThread(() -> {
                            // Each block repeats one pattern: query the package, build a dialog
                            // naming the tool, and show it only if warned.add returns true. For
                            // example, if the first package is present, tick 1 adds it and shows
                            // the dialog, and every later tick builds a dialog whose add returns
                            // false, so it is never shown. A package absent on a tick prints a
                            // line to stdout instead.
                            if (cseriesActivity.appInstalledOrNot("com.guoshi.httpcanary")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(cseriesActivity);
                                builder.setMessage("يرجى حذف التطبيق HttpCanary - لإستخدام هذا التطبيق");
                                AlertDialog alertDialog = builder.create();
                                // With no buttons and cancelling disabled, neither back nor an
                                // outside tap closes this dialog, so it is shown once per
                                // package.
                                alertDialog.setCancelable(false);
                                // Entries are never removed, so uninstalling and reinstalling a
                                // tool while this activity lives produces no second dialog; a new
                                // activity instance starts with an empty set.
                                if (cseriesActivity.warned.add("com.guoshi.httpcanary")) alertDialog.show();
                            } else {
                                System.out.println("Your Phone Is Clean");
                            }

                            if (cseriesActivity.appInstalledOrNot("com.guoshi.httpcanary.premium")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(cseriesActivity);
                                builder.setMessage("يرجى حذف التطبيق HttpCanary (Premium) - لإستخدام هذا التطبيق");
                                AlertDialog alertDialog = builder.create();
                                alertDialog.setCancelable(false);
                                if (cseriesActivity.warned.add("com.guoshi.httpcanary.premium")) alertDialog.show();
                            } else {
                                System.out.println("Your Phone Is Clean");
                            }

                            if (cseriesActivity.appInstalledOrNot("com.topjohnwu.magisk")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(cseriesActivity);
                                builder.setMessage("يرجى حذف التطبيق Magisk Manager - لإستخدام هذا التطبيق");
                                AlertDialog alertDialog = builder.create();
                                alertDialog.setCancelable(false);
                                if (cseriesActivity.warned.add("com.topjohnwu.magisk")) alertDialog.show();
                            } else {
                                System.out.println("Your Phone Is Clean");
                            }

                            if (cseriesActivity.appInstalledOrNot("org.meowcat.edxposed.manager")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(cseriesActivity);
                                builder.setMessage("يرجى حذف التطبيق EdXposed Manager - لإستخدام هذا التطبيق");
                                AlertDialog alertDialog = builder.create();
                                alertDialog.setCancelable(false);
                                if (cseriesActivity.warned.add("org.meowcat.edxposed.manager")) alertDialog.show();
                            } else {
                                System.out.println("Your Phone Is Clean");
                            }

                            if (cseriesActivity.appInstalledOrNot("")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(cseriesActivity);
                                builder.setMessage("يرجى حذف التطبيق APK Editor Pro - لإستخدام هذا التطبيق");
                                AlertDialog alertDialog = builder.create();
                                alertDialog.setCancelable(false);
                                if (cseriesActivity.warned.add("")) alertDialog.show();
                            } else {
                                System.out.println("Your Phone Is Clean");
                            }

                            if (cseriesActivity.appInstalledOrNot("")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(cseriesActivity);
                                builder.setMessage("يرجى حذف التطبيق App Cloner - لإستخدام هذا التطبيق");
                                AlertDialog alertDialog = builder.create();
                                alertDialog.setCancelable(false);
                                if (cseriesActivity.warned.add("")) alertDialog.show();
                            } else {
                                System.out.println("Your Phone Is Clean");
                            }

                            if (cseriesActivity.appInstalledOrNot("")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(cseriesActivity);
                                builder.setMessage("يرجى حذف التطبيق App Cloner - لإستخدام هذا التطبيق");
                                AlertDialog alertDialog = builder.create();
                                alertDialog.setCancelable(false);
                                if (cseriesActivity.warned.add("")) alertDialog.show();
                            } else {
                                System.out.println("Your Phone Is Clean");
                            }

                            // From here on the blocks differ only in package name and message, so
                            // a new tool is added by copying a block with its own package string
                            // in both calls.
                            if (cseriesActivity.appInstalledOrNot("com.packagesniffer.frtparlak")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(cseriesActivity);
                                builder.setMessage("يرجى حذف التطبيق Package Sniffer - لإستخدام هذا التطبيق");
                                AlertDialog alertDialog = builder.create();
                                alertDialog.setCancelable(false);
                                if (cseriesActivity.warned.add("com.packagesniffer.frtparlak")) alertDialog.show();
                            } else {
                                System.out.println("Your Phone Is Clean");
                            }

                            if (cseriesActivity.appInstalledOrNot("jp.co.taosoftware.android.packetcapture")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(cseriesActivity);
                                builder.setMessage("يرجى حذف التطبيق tPacketCapture - لإستخدام هذا التطبيق");
                                AlertDialog alertDialog = builder.create();
                                alertDialog.setCancelable(false);
                                if (cseriesActivity.warned.add("jp.co.taosoftware.android.packetcapture")) alertDialog.show();
                            } else {
                                System.out.println("Your Phone Is Clean");
                            }

                            if (cseriesActivity.appInstalledOrNot("com.minhui.networkcapture.pro")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(cseriesActivity);
                                builder.setMessage("يرجى حذف التطبيق NetKeeper - لإستخدام هذا التطبيق");
                                AlertDialog alertDialog = builder.create();
                                alertDialog.setCancelable(false);
                                if (cseriesActivity.warned.add("com.minhui.networkcapture.pro")) alertDialog.show();
                            } else {
                                System.out.println("Your Phone Is Clean");
                            }

                            if (cseriesActivity.appInstalledOrNot("de.feuerbergsoftware.ssl_checker")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(cseriesActivity);
                                builder.setMessage("يرجى حذف التطبيق SSL Toolkit - لإستخدام هذا التطبيق");
                                AlertDialog alertDialog = builder.create();
                                alertDialog.setCancelable(false);
                                if (cseriesActivity.warned.add("de.feuerbergsoftware.ssl_checker")) alertDialog.show();
                            } else {
                                System.out.println("Your Phone Is Clean");
                            }

                            if (cseriesActivity.appInstalledOrNot("app.greyshirts.sslcapture")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(cseriesActivity);
                                builder.setMessage("يرجى حذف التطبيق Packet Capture - لإستخدام هذا التطبيق");
                                AlertDialog alertDialog = builder.create();
                                alertDialog.setCancelable(false);
                                if (cseriesActivity.warned.add("app.greyshirts.sslcapture")) alertDialog.show();
                            } else {
                                System.out.println("Your Phone Is Clean");
                            }

                            if (cseriesActivity.appInstalledOrNot("com.minhui.networkcapture")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(cseriesActivity);
                                builder.setMessage("يرجى حذف التطبيق NetCapture - لإستخدام هذا التطبيق");
                                AlertDialog alertDialog = builder.create();
                                alertDialog.setCancelable(false);
                                if (cseriesActivity.warned.add("com.minhui.networkcapture")) alertDialog.show();
                            } else {
                                System.out.println("Your Phone Is Clean");
                            }

                            if (cseriesActivity.appInstalledOrNot("ch.rmy.android.http_shortcuts")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(cseriesActivity);
                                builder.setMessage("يرجى حذف التطبيق HTTP Request Shortcuts - لإستخدام هذا التطبيق");
                                AlertDialog alertDialog = builder.create();
                                alertDialog.setCancelable(false);
                                if (cseriesActivity.warned.add("ch.rmy.android.http_shortcuts")) alertDialog.show();
                            } else {
                                System.out.println("Your Phone Is Clean");
                            }
                        });
                    }
                } catch (InterruptedException unused) {
                }
            }
        };

        // Started last, after initData has bound the adapter, so the first scan runs about one
        // second after creation.
        thread.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        String root = remoteConfig.getString("root");

        FirestoreRecyclerAdapter adapter;
        // Both branches pick the same adapter; the flag changes only whether the root check and
        // its early return run first.
        if (Intrinsics.areEqual(root, "on")) {
            if (new RootBeer(this).isRooted()) {
                new android.app.AlertDialog.Builder(this).setMessage("Your device is rooted. you can not use this app into rooted device.")
                        .setCancelable(false).setPositiveButton("ok",
                                (i, j) -> System.exit(0)
                        ).show();
                return;
            }
            adapter = this.mAdapter;
        } else {
            adapter = this.mAdapter;
        }
        // Pairs with stopListening in onStop; a started listener keeps receiving snapshots until
        // stopped.
        adapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        String root = remoteConfig.getString("root");

        FirestoreRecyclerAdapter adapter;
        if (Intrinsics.areEqual(root, "on")) {
            if (new RootBeer(this).isRooted()) {
                new android.app.AlertDialog.Builder(this).setMessage("Your device is rooted. you can not use this app into rooted device.")
                        .setCancelable(false).setPositiveButton("ok",
                                (i, j) -> System.exit(0)
                        ).show();
                return;
            }
            adapter = this.mAdapter;
        } else {
            adapter = this.mAdapter;
        }
        adapter.stopListening();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // thread was always assigned in onCreate, so it is non-null here; the interrupt wakes the
        // sleeping thread and ends its run.
        thread.interrupt();
    }
}
