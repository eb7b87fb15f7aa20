// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig): there is no server. A
// fetch reads the key/values of remote_config.properties (a resource next to this class) and
// activates them; fetchAndActivate answers true when that changed the active values. getString
// answers "" for a key that is not active, as the real API does.
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Properties activeValues = new Properties();

    private FirebaseRemoteConfig() {
    }

    @NonNull
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    @NonNull
    public Task<Void> setConfigSettingsAsync(@NonNull FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Boolean> fetchAndActivate() {
        Properties fetched = new Properties();
        try (InputStream in = FirebaseRemoteConfig.class.getResourceAsStream("remote_config.properties")) {
            if (in != null) {
                fetched.load(in);
            }
        } catch (IOException e) {
            // An unreadable file is a failed fetch: the active values stay as they were.
            return Tasks.forResult(false);
        }
        boolean changed;
        synchronized (activeValues) {
            changed = !activeValues.equals(fetched);
            activeValues.clear();
            activeValues.putAll(fetched);
        }
        return Tasks.forResult(changed);
    }

    @NonNull
    public String getString(@NonNull String key) {
        synchronized (activeValues) {
            return activeValues.getProperty(key, "");
        }
    }
}
