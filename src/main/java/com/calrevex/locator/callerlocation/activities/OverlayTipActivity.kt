/*
 * Tip screen that wraps its base context in a locale chosen from the saved language name, then
 * inflates a view-binding layout. It changes the title for the overlay case and closes when either
 * the close icon or the tip area is tapped. The locale must be applied in attachBaseContext,
 * because resources are resolved from that context.
 */
package com.calrevex.locator.callerlocation.activities

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.calrevex.locator.callerlocation.databinding.ActivityOverlayTipBinding
import com.calrevex.locator.callerlocation.utils.AppPreferences
import com.calrevex.locator.callerlocation.utils.LocaleHelper

class OverlayTipActivity : Activity() {

    private var binding: ActivityOverlayTipBinding? = null

    override fun attachBaseContext(newBase: Context) {
        // Matching is an exact, case-sensitive comparison against the stored name, so "CZech" only
        // matches that exact spelling. Every branch calls super.attachBaseContext exactly once,
        // and ContextWrapper rejects setting a base context a second time.
        when(AppPreferences.getLANGUAGE()){
            "English" -> {
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "en"))

            }
            "Arabic" -> {
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "ar"))

            }
            "Korean" -> {
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "ko"))

            }
            "Chinese" -> {
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "zh"))

            }
            "German" -> {
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "de"))

            }
            "Spanish" -> {
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "es"))

            }
            "French" -> {
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "fr"))

            }
            "Italian" -> {
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "it"))

            }
            "Turkish" -> {
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "tr"))

            }
            "Russian" -> {
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "ru"))

            }
            "Hindi" -> {
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "hi"))

            }
            "Thai" -> {
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "th"))

            }
            "Dutch" -> {
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "nl"))

            }
            "CZech" -> {
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "cs"))

            }
            "Indonesian" -> {
                // "in" is the legacy code for Indonesian, the form java.util.Locale has
                // historically used.
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "in"))

            }
            "Portuguese" -> {
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "pt"))

            }
            "Vietnamese" -> {
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "vi"))

            }
            "Malay" -> {
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "ms"))

            }
            "Japanese" -> {
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "ja"))

            }
            "Greek" -> {
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "el"))

            }
            "Hebrew" -> {
                // "iw" is the legacy code for Hebrew, the form java.util.Locale has historically
                // used.
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "iw"))

            }
            "Norwegian" -> {
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "no"))

            }
            "Persian" -> {
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "fa"))

            }
            "Afrikaans" -> {
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "af"))

            }

            else ->{
                // An unset preference or any unrecognized name falls back to English.
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "en"))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOverlayTipBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // Every API level except 26 (Android 8.0) is locked to portrait. On 26 the orientation is
        // left to whatever the manifest or theme sets.
        if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // activity.equals("Overlay") resolves to Kotlin's null-safe String?.equals, so a missing
        // extra gives false and the layout's default title stays.
        val activity: String? = intent.getStringExtra("activity")
        if (activity.equals("Overlay")){
            binding!!.tvTitle.text = "Overlay Permission"
        }


        // This replaces any background the layout defines with a fully transparent one.
        binding!!.tipView.background = ColorDrawable(Color.TRANSPARENT)
        binding!!.ivClose.setOnClickListener {
            finish()
        }
        // Tapping anywhere on the tip container dismisses the screen too, not only the close icon.
        binding!!.tipView.setOnClickListener {
            finish()
        }
    }
}
