// Stand-in for Google Play Core in-app updates (com.google.android.play.core.install.model): the
// kinds of update flow.
package com.google.android.play.core.install.model;

public final class AppUpdateType {
    public static final int IMMEDIATE = 1;

    private AppUpdateType() {
    }
}
