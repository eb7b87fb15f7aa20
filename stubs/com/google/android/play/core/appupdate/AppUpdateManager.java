// Stand-in for Google Play Core in-app updates (com.google.android.play.core.appupdate): the update
// manager. No update is ever available: getAppUpdateInfo() succeeds with UPDATE_NOT_AVAILABLE and
// startUpdateFlowForResult starts nothing and answers false.
package com.google.android.play.core.appupdate;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.model.UpdateAvailability;

public final class AppUpdateManager {
    AppUpdateManager() {
    }

    @NonNull
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Tasks.forResult(new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE));
    }

    public boolean startUpdateFlowForResult(@NonNull AppUpdateInfo appUpdateInfo,
                                            @NonNull ActivityResultLauncher<IntentSenderRequest> launcher,
                                            @NonNull AppUpdateOptions options) {
        return false;
    }
}
