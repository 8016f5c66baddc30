/*
 * An activity that shows a grid of channel documents from Firestore, filtered by the category key
 * in its launching intent, and that checks for certain installed tools while it is alive. onCreate
 * sets up the views, calls initData to build the GridAdapter from FirestoreRecyclerOptions, and
 * starts a thread that posts package checks to the UI thread once a second. onDestroy interrupts
 * that thread. onStart and onStop read the remote config "root" flag and ask RootBeer before
 * starting or stopping the adapter, and initData reads the "vpn" flag before calling checkVPN. The
 * warned set is touched only on the UI thread, so each tool's dialog is shown at most once per
 * activity instance.
 */
package app.seltara.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

import app.seltara.R;
import app.seltara.adapters.GridAdapter;
import app.seltara.utils.AutoFitGridLayoutManager;

import app.util.helpers.AppUtils;

public final class ListGrid extends AppCompatActivity {

  /**
   * Created in initData, which onCreate calls before the system calls onStart, so onStart and
   * onStop can use it without a null check.
   */
  private GridAdapter mAdapter;
  private androidx.recyclerview.widget.RecyclerView mRecycler;
  private com.google.firebase.firestore.FirebaseFirestore mDatabase;
  private com.google.firebase.firestore.CollectionReference mRefer;
  // The tools whose dialog this screen already shows; the dialog can't be closed.
  private final java.util.Set<String> warned = new java.util.HashSet<>();
  /**
   * Created and started at the end of onCreate and interrupted in onDestroy; the interrupt ends
   * its loop through either the isInterrupted test or the InterruptedException from sleep.
   */
  private Thread myThread;

  /**
   * Must run after setContentView, because it looks up views from the inflated layout; it also
   * builds the query that decides which documents the grid shows.
   */
  final private void initData() {

    ((android.widget.TextView) findViewById(R.id.nameSearch)).setText(getIntent().getStringExtra("title"));
    android.widget.ProgressBar progress;
    mRecycler = findViewById(R.id.recyclerView);
    progress = findViewById(R.id.progress);
    // Tells RecyclerView that adapter changes never change its own size, so it can skip measuring
    // itself again on each change.
    mRecycler.setHasFixedSize(true);
    mRecycler.setLayoutManager(new AutoFitGridLayoutManager(this, 192));

    mDatabase = com.google.firebase.firestore.FirebaseFirestore.getInstance();
    mRefer = mDatabase.collection("channels");
    // Selects documents whose "cat" field equals the "key" extra and sorts them by "cid"
    // ascending; in Firestore, an equality filter on one field combined with orderBy on another
    // can require a composite index.
    com.firebase.ui.firestore.FirestoreRecyclerOptions mOptions = new com.firebase.ui.firestore.FirestoreRecyclerOptions.Builder<app.seltara.models.ChannelModel>()
        .setQuery(mRefer.whereEqualTo("cat", getIntent().getStringExtra("key")).orderBy("cid"), app.seltara.models.ChannelModel.class)
        .build();
    mAdapter = new GridAdapter(mOptions, progress);
    mRecycler.setAdapter(mAdapter);

    com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
    // Only the exact string "on" enables the check; any other value, including a key with no
    // value, takes the else branch.
    String str_vpn = remoteConfig.getString("vpn");

    if (str_vpn.equals("on")) {
      checkVPN();
    } else {
      System.out.print("App Codding By Sam Rivers");
    }
  }

  /**
   * Package names probed by the polling thread, one field per tool, each passed to
   * appInstalledOrNot; two of them are set to an empty string.
   */
  private String TAG_APK_EDITORPRO = "";

  private String TAG_APPCLONER = "";

  private String TAG_APPCLONER1 = "";

  private String TAG_HTTP_CANARY = "com.guoshi.httpcanary";

  private String TAG_HTTP_CANARY1 = "com.guoshi.httpcanary.premium";

  private String TAG_HTTP_SHORT = "ch.rmy.android.http_shortcuts";

  private String TAG_MAGISK = "com.topjohnwu.magisk";

  private String TAG_NETKEEPER = "com.minhui.networkcapture.pro";

  private String TAG_NETWORKCAPTURE = "com.minhui.networkcapture";

  private String TAG_EDXPOSED = "org.meowcat.edxposed.manager";

  private String TAG_PACKAGESNIFF = "com.packagesniffer.frtparlak";

  private String TAG_PACKETCAPTURE = "app.greyshirts.sslcapture";

  private String TAG_SSL_TOOL = "de.feuerbergsoftware.ssl_checker";

  private String TAG_TPACKETCAPTURE = "jp.co.taosoftware.android.packetcapture";

  /**
   * Asks PackageManager for the package info: returning normally means the package is installed,
   * and NameNotFoundException means it is not. GET_ACTIVITIES only requests extra data that is
   * thrown away; the outcome depends on the exception alone. On Android 11 and later, the lookup
   * only sees packages that the app's manifest makes visible.
   */
  private boolean appInstalledOrNot(java.lang.String uri) {

    boolean app_installed = false;

    PackageManager pm = getPackageManager();

    try {
      pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
      app_installed = true;
    } catch (PackageManager.NameNotFoundException e) {
      app_installed = false;
    }
    return app_installed;
  }

  /**
   * VpnService.prepare returns an intent when the user still has to approve this app as a VPN, and
   * null when it is already approved. The intent is launched with request code 0 and its result
   * arrives in onActivityResult. Otherwise onActivityResult is called directly with RESULT_OK, so
   * both paths end in the same handler.
   */
  private final void checkVPN() {
    android.content.Intent intent;

    intent = android.net.VpnService.prepare(this);
    if (intent != null) startActivityForResult(intent, 0);
    else {
      onActivityResult(0, Activity.RESULT_OK, null);
    }
  }

  // Only sets the flags; the intent is not launched.
  private void startServiceCompat(Intent intent) {
    try {
      // setFlags replaces every existing flag on the intent with this single one; it does not add
      // to them.
      intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * requestCode is not checked, so a RESULT_OK from any request started by this activity takes the
   * same path as the VPN approval.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK) {
      Intent i = new Intent(this, app.seltara.ui.main.MainActivity.class);
      startServiceCompat(i);
    }
  }

  /**
   * The order matters: the layout is set before any findViewById and before initData, and the
   * polling thread starts last, once the views and adapter exist.
   */
  @Override
  public void onCreate(android.os.Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_channels);
    setSupportActionBar((androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar));
    com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
    ((android.widget.ImageView) findViewById(R.id.backbutton)).setOnClickListener(v -> finish());
    ((android.widget.ImageView) findViewById(R.id.search)).setOnClickListener(v -> {
      // The search screen always gets the same fixed "keyHost" extra, whatever category this grid
      // shows.
      final android.content.Intent intent = new Intent(ListGrid.this, app.seltara.ui.FindSearch.class);
      intent.putExtra("keyHost", "19388310");
      startActivity(intent);
    });
    initData();
    // Once a second, warns on the UI thread about each installed traffic-inspection or root tool.
    myThread = new Thread() {
      @Override
      public void run() {
        try {
          while (!isInterrupted()) {
            // Sleeping before each check means the first check runs about one second after
            // onCreate, not at once.
            Thread.sleep(1000);
            // The checks and dialogs are posted to the UI thread because dialogs must be built and
            // shown there. Each listed package that is installed raises its dialog once.
            runOnUiThread(() -> {
              if (appInstalledOrNot(TAG_HTTP_CANARY)) {
                final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(ListGrid.this);
                builder.setMessage("يرجى حذف التطبيق HttpCanary - لإستخدام هذا التطبيق");
                // warned.add returns true only the first time this package enters the set. On
                // later ticks a builder is still created, but nothing is shown.
                if (warned.add(TAG_HTTP_CANARY)) AppUtils.showCancelableDialog(builder, "builder.create()", false);
              } else {
                // Each else branch prints once for every tool that is not found, so a device with
                // none of the fourteen packages prints fourteen lines every second.
                System.out.println("Your Phone Is Clean");
              }

              if (appInstalledOrNot(TAG_HTTP_CANARY1)) {
                final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(ListGrid.this);
                builder.setMessage("يرجى حذف التطبيق HttpCanary (Premium) - لإستخدام هذا التطبيق");
                if (warned.add(TAG_HTTP_CANARY1)) AppUtils.showCancelableDialog(builder, "builder.create()", false);
              } else {
                System.out.println("Your Phone Is Clean");
              }

              if (appInstalledOrNot(TAG_MAGISK)) {
                final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(ListGrid.this);
                builder.setMessage("يرجى حذف التطبيق Magisk Manager - لإستخدام هذا التطبيق");
                if (warned.add(TAG_MAGISK)) AppUtils.showCancelableDialog(builder, "builder.create()", false);
              } else {
                System.out.println("Your Phone Is Clean");
              }

              if (appInstalledOrNot(TAG_EDXPOSED)) {
                final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(ListGrid.this);
                builder.setMessage("يرجى حذف التطبيق EdXposed Manager - لإستخدام هذا التطبيق");
                if (warned.add(TAG_EDXPOSED)) AppUtils.showCancelableDialog(builder, "builder.create()", false);
              } else {
                System.out.println("Your Phone Is Clean");
              }

              if (appInstalledOrNot(TAG_APK_EDITORPRO)) {
                final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(ListGrid.this);
                builder.setMessage("يرجى حذف التطبيق APK Editor Pro - لإستخدام هذا التطبيق");
                if (warned.add(TAG_APK_EDITORPRO)) AppUtils.showCancelableDialog(builder, "builder.create()", false);
              } else {
                System.out.println("Your Phone Is Clean");
              }

              if (appInstalledOrNot(TAG_APPCLONER)) {
                final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(ListGrid.this);
                builder.setMessage("يرجى حذف التطبيق App Cloner - لإستخدام هذا التطبيق");
                if (warned.add(TAG_APPCLONER)) AppUtils.showCancelableDialog(builder, "builder.create()", false);
              } else {
                System.out.println("Your Phone Is Clean");
              }

              if (appInstalledOrNot(TAG_APPCLONER1)) {
                final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(ListGrid.this);
                // This check uses the same message as the one for TAG_APPCLONER; only the package
                // it probes differs.
                builder.setMessage("يرجى حذف التطبيق App Cloner - لإستخدام هذا التطبيق");
                if (warned.add(TAG_APPCLONER1)) AppUtils.showCancelableDialog(builder, "builder.create()", false);
              } else {
                System.out.println("Your Phone Is Clean");
              }

              if (appInstalledOrNot(TAG_PACKAGESNIFF)) {
                final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(ListGrid.this);
                builder.setMessage("يرجى حذف التطبيق Package Sniffer - لإستخدام هذا التطبيق");
                if (warned.add(TAG_PACKAGESNIFF)) AppUtils.showCancelableDialog(builder, "builder.create()", false);
              } else {
                System.out.println("Your Phone Is Clean");
              }

              if (appInstalledOrNot(TAG_TPACKETCAPTURE)) {
                final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(ListGrid.this);
                builder.setMessage("يرجى حذف التطبيق tPacketCapture - لإستخدام هذا التطبيق");
                if (warned.add(TAG_TPACKETCAPTURE)) AppUtils.showCancelableDialog(builder, "builder.create()", false);
              } else {
                System.out.println("Your Phone Is Clean");
              }

              if (appInstalledOrNot(TAG_NETKEEPER)) {
                final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(ListGrid.this);
                builder.setMessage("يرجى حذف التطبيق NetKeeper - لإستخدام هذا التطبيق");
                if (warned.add(TAG_NETKEEPER)) AppUtils.showCancelableDialog(builder, "builder.create()", false);
              } else {
                System.out.println("Your Phone Is Clean");
              }

              if (appInstalledOrNot(TAG_SSL_TOOL)) {
                final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(ListGrid.this);
                builder.setMessage("يرجى حذف التطبيق SSL Toolkit - لإستخدام هذا التطبيق");
                if (warned.add(TAG_SSL_TOOL)) AppUtils.showCancelableDialog(builder, "builder.create()", false);
              } else {
                System.out.println("Your Phone Is Clean");
              }

              if (appInstalledOrNot(TAG_PACKETCAPTURE)) {
                final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(ListGrid.this);
                builder.setMessage("يرجى حذف التطبيق Packet Capture - لإستخدام هذا التطبيق");
                if (warned.add(TAG_PACKETCAPTURE)) AppUtils.showCancelableDialog(builder, "builder.create()", false);
              } else {
                System.out.println("Your Phone Is Clean");
              }

              if (appInstalledOrNot(TAG_NETWORKCAPTURE)) {
                final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(ListGrid.this);
                builder.setMessage("يرجى حذف التطبيق NetCapture - لإستخدام هذا التطبيق");
                if (warned.add(TAG_NETWORKCAPTURE)) AppUtils.showCancelableDialog(builder, "builder.create()", false);
              } else {
                System.out.println("Your Phone Is Clean");
              }

              if (appInstalledOrNot(TAG_HTTP_SHORT)) {
                final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(ListGrid.this);
                builder.setMessage("يرجى حذف التطبيق HTTP Request Shortcuts - لإستخدام هذا التطبيق");
                if (warned.add(TAG_HTTP_SHORT)) AppUtils.showCancelableDialog(builder, "builder.create()", false);
              } else {
                System.out.println("Your Phone Is Clean");
              }
            });
          }
        } catch (InterruptedException e) {
        }
      }
    };
    // The anonymous thread keeps a reference to this activity and keeps posting work until
    // onDestroy interrupts it.
    myThread.start();
  }

  /**
   * This reads the same "root" key as onStop. When the key is "on" and RootBeer finds root, a
   * non-cancelable dialog is shown and startListening is skipped, so the grid stays empty behind
   * the dialog.
   */
  @Override
  public void onStart() {
    super.onStart();
    com.google.firebase.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
    String str_root = firebaseRemoteConfig.getString("root");
    if (str_root.equals("on")) {
      com.scottyab.rootbeer.RootBeer isDeviceRootedChecker = new com.scottyab.rootbeer.RootBeer(this);
      if (isDeviceRootedChecker.isRooted()) {
        new AlertDialog.Builder(this).setMessage("Your device is rooted. you can not use this app into rooted device.").setCancelable(false)
      .setPositiveButton("ok", (canDialog, which) -> {
          // System.exit does not return when it succeeds, so the throw that follows only runs if
          // exit comes back normally.
          System.exit(0);
          throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }).show();
      } else {
        // Starts the adapter's Firestore listener so the grid begins to fill; on the rooted path
        // above this is never reached.
        mAdapter.startListening();
      }
    } else {
      mAdapter.startListening();
    }
  }

  /**
   * stopListening runs only on the paths where onStart would call startListening, provided the
   * config value and RootBeer give the same result at both times. If they differ between start and
   * stop, start and stop no longer pair up.
   */
  @Override
  public void onStop() {
    super.onStop();

    com.google.firebase.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig1 = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
    String str_root = firebaseRemoteConfig1.getString("root");
    if (str_root.equals("on")) {
      com.scottyab.rootbeer.RootBeer isDeviceRootedChecker = new com.scottyab.rootbeer.RootBeer(this);
      if (isDeviceRootedChecker.isRooted()) {
        // On this path a second non-cancelable dialog is built while the activity is stopping, and
        // stopListening is not called.
        new AlertDialog.Builder(this).setMessage("Your device is rooted. you can not use this app into rooted device.").setCancelable(false)
      .setPositiveButton("ok", (canDialog, which) -> {
          System.exit(0);
          throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }).show();
      } else {
        // Paired with the startListening in onStart; it removes the Firestore listener while the
        // activity is not visible.
        mAdapter.stopListening();
      }
    } else {
      mAdapter.stopListening();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Interrupting wakes the sleeping thread and ends its loop; a check it has already posted to
    // the UI thread can still run after this point.
    myThread.interrupt();
  }

}
