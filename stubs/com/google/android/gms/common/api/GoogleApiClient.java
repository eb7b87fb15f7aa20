// Stand-in for Google Play services: com.google.android.gms.common.api.GoogleApiClient. There is
// no service to bind: connect() reports onConnected on the main looper. Work registered against
// the client (location updates) is undone on disconnect().
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(@Nullable Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(@NonNull ConnectionResult result);
    }

    private final Context context;
    private final Set<Api> apis;
    private final List<ConnectionCallbacks> callbacks;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Runnable> onDisconnect = new ArrayList<>();
    private boolean connecting;
    private boolean connected;

    GoogleApiClient(Builder builder) {
        context = builder.context;
        apis = new LinkedHashSet<>(builder.apis);
        callbacks = new ArrayList<>(builder.callbacks);
    }

    public void connect() {
        if (connected || connecting) {
            return;
        }
        connecting = true;
        handler.post(() -> {
            if (!connecting) {
                return;
            }
            connecting = false;
            connected = true;
            for (ConnectionCallbacks c : new ArrayList<>(callbacks)) {
                c.onConnected(null);
            }
        });
    }

    public void disconnect() {
        connecting = false;
        connected = false;
        List<Runnable> undo = new ArrayList<>(onDisconnect);
        onDisconnect.clear();
        for (Runnable r : undo) {
            r.run();
        }
    }

    public boolean isConnected() {
        return connected;
    }

    /** Context the client was built with (used by the API stand-ins). */
    @NonNull
    public Context getContext() {
        return context;
    }

    /** Used by the API stand-ins: fails unless connected with the given API. */
    public void checkConnected(@NonNull Api api) {
        if (!connected) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
        if (!apis.contains(api)) {
            throw new IllegalArgumentException("GoogleApiClient is not configured to use " + api.getName());
        }
    }

    /** Used by the API stand-ins: runs the action when the client disconnects. */
    public void onDisconnect(@NonNull Runnable action) {
        onDisconnect.add(action);
    }

    public static final class Builder {
        private final Context context;
        private final Set<Api> apis = new LinkedHashSet<>();
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        @NonNull
        public Builder addApi(@NonNull Api api) {
            apis.add(api);
            return this;
        }

        @NonNull
        public Builder addConnectionCallbacks(@NonNull ConnectionCallbacks listener) {
            callbacks.add(listener);
            return this;
        }

        @NonNull
        public Builder addOnConnectionFailedListener(@NonNull OnConnectionFailedListener listener) {
            // Connecting never fails here, so the listener is never called.
            return this;
        }

        @NonNull
        public GoogleApiClient build() {
            return new GoogleApiClient(this);
        }
    }
}
