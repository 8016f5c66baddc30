package app.seltara.ui.main;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import app.seltara.update.UpdateHelper;

import c.b.c.j_2;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

import e.d.d.y.x;

import np.dcc.protect.EntryPoint;

/**
 * Acts as its own listener for navigation drawer selection, update check results and banner ad
 * events. Every callback body here is native.
 */
public final class MainActivity extends j_2 implements NavigationView.OnNavigationItemSelectedListener, UpdateHelper.onUpdateCheckListener, BannerListener
{
    private FirebaseFirestore db;

    private final native void setIntentView(final String p0);
    
    private final native void shareApp();
    
    /**
     * These public static forwarders are the only way code outside this class can reach the
     * private lambda bodies below. Each one passes its arguments through unchanged and in the same
     * order.
     */
    public static void invokeOnCreateLambda0(final String s, final MainActivity mainActivity, final x result) {
        onCreate$lambda_0(s, mainActivity, result);
    }
    
    public static void invokeOnCreateLambda1(final MainActivity mainActivity, final View view) {
        onCreate$lambda_1(mainActivity, view);
    }
    
    public static void invokeOnUpdateCheckListenerLambda2(final MainActivity mainActivity, final String s, final DialogInterface dialogInterface, final int n) {
        onUpdateCheckListener$lambda_2(mainActivity, s, dialogInterface, n);
    }

    public native void _$_clearFindViewByIdCache();

    @Override
    public native boolean onNavigationItemSelected(final MenuItem p0);

    @Override
    public native void onBackPressed();

    /**
     * Called once per package name by the background check thread, always on the UI thread.
     */
    final native boolean appInstalledOrNot(final String p0);

    @Override
    public native void onBannerAdClicked();

    @Override
    public native void onBannerAdLeftApplication();

    @Override
    public native void onBannerAdLoadFailed(final IronSourceError p0);

    @Override
    public native void onBannerAdLoaded();

    @Override
    public native void onBannerAdScreenDismissed();

    @Override
    public native void onBannerAdScreenPresented();

    @Override
    public native void onCreate(final Bundle p0);

    @Override
    public native void onPause();

    @Override
    public native void onResume();

    @Override
    public native void onUpdateCheckListener(final String p0);

    private static final native void onCreate$lambda_0(final String p0, final MainActivity p1, final x p2);

    private static final native void onCreate$lambda_1(final MainActivity p0, final View p1);

    private static final native void onUpdateCheckListener$lambda_2(final MainActivity p0, final String p1, final DialogInterface p2, final int p3);

    static {
        // Binds the protected native methods of this class.
        EntryPoint.stub(20);
    }
}
