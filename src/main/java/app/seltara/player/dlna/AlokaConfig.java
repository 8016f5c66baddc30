package app.seltara.player.dlna;

import android.app.Application;
import android.content.Context;

import app.seltara.update.UpdateHelper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import e.d.b.b.n1.o;
import e.d.b.b.n1.q;
import e.d.b.b.o1.b0;
import e.d.b.b.v0;
import e.d.b.b.z;
import e.f.e3;

import j.a.d.e_2;

import java.util.HashMap;

public class AlokaConfig extends Application {
    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";
    public e_2 getControlPoint() {
        return mControlPoint;
    }

    public void setControlPoint(e_2 controlPoint) {
        this.mControlPoint = controlPoint;
    }

    public e_2 mControlPoint;
    private static AlokaConfig sInstance;
    public String userAgent;

    /**
     * Builds the renderers factory with the app's extension renderer mode
     * (0 = off, 1 = on, 2 = prefer extensions).
     *
     * @param preferExtensionDecoders Whether to give preference to available extension decoders.
     */
    public v0 buildRenderersFactory(boolean preferExtensionDecoders) {
        // useExtensionRenderers() always returns false here, so the mode is always 0, whatever
        // preferExtensionDecoders is.
        int extensionRendererMode =
                useExtensionRenderers()
                        ? (preferExtensionDecoders ? 2
                        : 1)
                        : 0;
        z renderersFactory = new z(/* context= */ this);
        renderersFactory.b = extensionRendererMode;
        return renderersFactory;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs, getInstance() returns null.
        sInstance = this;
        e3.r notificationType = e3.r.NONE;
        e3.r logCriticalLevel = e3.r.VERBOSE;
        e3.g = logCriticalLevel;
        e3.f = notificationType;
        e3.A(this);
        e3.P(ONESIGNAL_APP_ID);
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        HashMap<String, Object> defaultValues = new HashMap<>();
        // Until a fetch is activated, KEY_UPDATE_ENABLED reads as false.
        defaultValues.put(UpdateHelper.KEY_UPDATE_ENABLED, false);
        remoteConfig.setDefaultsAsync(defaultValues);

        long cacheExpiration = 5;
        // Fetch remote values and activate them once the fetch succeeds.
        remoteConfig.fetch(cacheExpiration).addOnCompleteListener(
                new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        // A failed fetch skips activate(), so remoteConfig keeps the values it already
                        // had.
                        if (task.isSuccessful()) {
                            remoteConfig.activate();
                        }
                    }
                });
        // This is set only at the end of onCreate; buildHttpDataSourceFactory() passes null if
        // called earlier.
        userAgent = b0.w(this, "ExoPlayerDemo");
    }
    /**
     * @return Returns whether extension renderers should be used.
     */
    public boolean useExtensionRenderers() {
        return false;
    }

    public static AlokaConfig getInstance() {
        return sInstance;
    }


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public q.b_2 buildHttpDataSourceFactory() {
        return new o(userAgent);
    }
}
