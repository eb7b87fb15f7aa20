// Stand-in for Google Play Core in-app updates (com.google.android.play.core.appupdate): creates the
// update manager, which never finds an update.
package com.google.android.play.core.appupdate;

import android.content.Context;

import androidx.annotation.NonNull;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    @NonNull
    public static AppUpdateManager create(@NonNull Context context) {
        return new AppUpdateManager();
    }
}
