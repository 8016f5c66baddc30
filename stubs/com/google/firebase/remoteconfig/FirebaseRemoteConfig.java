// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served here). fetch()
// reads the properties file named by the system property "remoteconfig.data" (sample:
// stubs/sample-remote-config.properties); fetched values answer only after activate(), and the defaults
// answer until then ("" and false for a key that has neither).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;

public class FirebaseRemoteConfig {
    public static final String DATA_PROPERTY = "remoteconfig.data";

    private static FirebaseRemoteConfig instance;

    private final String source;
    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> fetched;
    private final Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig(String source) {
        this.source = source;
    }

    /** The config of the file that the setting names now; a new setting starts a new config. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        String source = System.getProperty(DATA_PROPERTY);
        if (instance == null || !Objects.equals(instance.source, source)) {
            instance = new FirebaseRemoteConfig(source);
        }
        return instance;
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        if (source == null) {
            return Tasks.forException(new IOException("No remote config file: set " + DATA_PROPERTY));
        }
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(source)) {
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        fetched = new HashMap<>();
        for (String key : properties.stringPropertyNames()) {
            fetched.put(key, properties.getProperty(key));
        }
        return Tasks.forResult(null);
    }

    public Task<Boolean> activate() {
        boolean changed = fetched != null;
        if (changed) {
            active.clear();
            active.putAll(fetched);
            fetched = null;
        }
        return Tasks.forResult(changed);
    }

    public String getString(String key) {
        String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        String value = getString(key);
        return value.equalsIgnoreCase("true") || value.equals("1") || value.equalsIgnoreCase("on")
                || value.equalsIgnoreCase("yes");
    }
}
