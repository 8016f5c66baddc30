/*
 * Shows the splash layout, then after half a second opens LoginActivity with no transition
 * animation and finishes so Back cannot return here.
 */
package app.seltara.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import app.seltara.LoginActivity;
import app.seltara.R;

import androidx.appcompat.app.AppCompatActivity;

public final class SplashScreen extends AppCompatActivity
{
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.splash_screen);
        // The handler is created during onCreate on the main thread, so openLogin runs there too.
        new Handler().postDelayed(() -> openLogin(this), 500L);
    }
    
    private static final void openLogin(final SplashScreen splashScreen) {
        splashScreen.startActivity(new Intent(splashScreen, LoginActivity.class));
        splashScreen.overridePendingTransition(0, 0);
        splashScreen.getIntent().setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        splashScreen.finish();
    }

    public void _$_clearFindViewByIdCache() {
    }
}
