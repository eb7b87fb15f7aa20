/*
 * Detects MIUI by checking that the ro.miui.ui.version.name system property is non-empty. On MIUI
 * it opens the security center's permissions editor for the calling app; on other systems it only
 * logs.
 */
package com.calrevex.locator.callerlocation.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.calrevex.locator.callerlocation.activities.MyCompassActivity

object RedmiSettingsUtil {

    fun isMiUi(): Boolean {
        val versionName: String? = MyCompassActivity.getSystemProperty("ro.miui.ui.version.name")
        // TextUtils.isEmpty treats null and "" alike, so a missing property yields false.
        return !TextUtils.isEmpty(versionName)
    }

    fun openModifySystemSettingsPanel(context: Context) {
        if (isMiUi()) {
            val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
            // The explicit component targets the security center's permissions editor screen
            // directly.
            intent.setClassName(
                "com.miui.securitycenter",
                "com.miui.permcenter.permissions.PermissionsEditorActivity"
            )
            // Passes this app's package so the editor opens on its entry.
            intent.putExtra("extra_pkgname", context.packageName)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        } else {
            // Nothing is launched on non-MIUI devices.
            Log.d("RedmiCheck", "Device is not a Redmi Device")
        }
    }

}
