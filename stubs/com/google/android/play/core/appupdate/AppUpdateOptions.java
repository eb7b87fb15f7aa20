// Stand-in for Google Play Core in-app updates (com.google.android.play.core.appupdate): options of
// an update flow (its AppUpdateType).
package com.google.android.play.core.appupdate;

import androidx.annotation.NonNull;

/**
 * Unlike the real class, has no appUpdateType() getter to read the type.
 */
public final class AppUpdateOptions {
    private final int appUpdateType;

    private AppUpdateOptions(int appUpdateType) {
        this.appUpdateType = appUpdateType;
    }

    @NonNull
    public static Builder newBuilder(int appUpdateType) {
        return new Builder(appUpdateType);
    }

    public static final class Builder {
        private final int appUpdateType;

        private Builder(int appUpdateType) {
            this.appUpdateType = appUpdateType;
        }

        @NonNull
        public AppUpdateOptions build() {
            return new AppUpdateOptions(appUpdateType);
        }
    }
}
