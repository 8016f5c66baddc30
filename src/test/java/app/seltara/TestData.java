package app.seltara;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Seeds the stand-in Firestore and remote config through their settings, as a user's files would. */
public final class TestData {
    private TestData() {
    }

    /** The Firestore documents: collection path to document id to fields. */
    public static void firestore(String json) {
        System.setProperty(FirebaseFirestore.DATA_PROPERTY, write(json, ".json"));
    }

    /** The remote config values; the app's start (AlokaConfig.onCreate) fetches and activates them. */
    public static void remoteConfig(String properties) {
        System.setProperty(FirebaseRemoteConfig.DATA_PROPERTY, write(properties, ".properties"));
        RuntimeEnvironment.getApplication().onCreate();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String write(String text, String suffix) {
        try {
            File file = File.createTempFile("seltara", suffix);
            file.deleteOnExit();
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
            return file.getPath();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
