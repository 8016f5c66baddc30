package app.seltara.update;

import android.content.Context;

import app.seltara.BuildConfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Offers a newer version: when remote config enables updates and its version differs from this
 * build's, the listener gets the download url.
 */
public class UpdateHelper {
    public static final String KEY_UPDATE_ENABLED = "is_update";
    public static final String KEY_UPDATE_VERSION = "version";
    public static final String KEY_UPDATE_URL = "update_url";

    public interface onUpdateCheckListener {
        void onUpdateCheckListener(String urlApp);
    }

    private onUpdateCheckListener listener;

    public static UpdateHelper with(Context context) {
        return new UpdateHelper();
    }

    public UpdateHelper onUpdateCheck(onUpdateCheckListener listener) {
        this.listener = listener;
        return this;
    }

    public void check() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        if (remoteConfig.getBoolean(KEY_UPDATE_ENABLED)
                && !remoteConfig.getString(KEY_UPDATE_VERSION).equals(BuildConfig.VERSION_NAME)
                && listener != null) {
            listener.onUpdateCheckListener(remoteConfig.getString(KEY_UPDATE_URL));
        }
    }
}
