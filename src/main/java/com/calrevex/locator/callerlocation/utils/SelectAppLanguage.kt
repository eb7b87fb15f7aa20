/*
 * Shows a full-screen, non-cancelable language picker, preselects the stored language, and saves
 * the user's choice to AppPreferences when the select button is pressed. The radio group listener
 * writes the pending choice into the fields `lang` and `language`, and the select button later
 * reads them, so these fields carry state between the two callbacks. In splash mode the choice is
 * saved and the app moves to WalkThroughActivity, behind an interstitial for non-premium users.
 * Otherwise `setLocale` saves the choice and either goes to the walkthrough from AppStartActivity
 * or relaunches the current activity. The select button is revealed only when the banner ad load
 * finishes or fails, or at once for premium users.
 */
package com.calrevex.locator.callerlocation.utils

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.calrevex.locator.callerlocation.R
import com.calrevex.locator.callerlocation.activities.AppStartActivity
import com.calrevex.locator.callerlocation.activities.WalkThroughActivity
import com.calrevex.locator.callerlocation.databinding.LanguagePanelBinding

/**
 * Holds the host activity for ads and navigation, and a context for inflating the layout and
 * applying the locale.
 */
class SelectAppLanguage(
    private var activity: AppCompatActivity,
    var context: Context
) {
    /**
     * Assigned on each call to `showSelectLanguageDialog`, so every other use of it must run after
     * that call.
     */
    private lateinit var binding: LanguagePanelBinding
    /**
     * Pending two-letter language code, first set from preferences at dialog setup and then
     * changed by the radio group listener.
     */
    private lateinit var lang: String
    /**
     * Pending display name, kept in step with `lang`, and saved alongside it.
     */
    private lateinit var language: String
    private var loading: ProgressBar? = null
    fun showSelectLanguageDialog(
        isSplash: Boolean
    ) {
        val languagePref = AppPreferences.getLANGUAGE()
        // The value read here is only logged; the preselection below reads the preference again.
        Log.d("language", languagePref)
        binding = LanguagePanelBinding.inflate(LayoutInflater.from(context))
        val dialog = Dialog(
            context, android.R.style.Theme_Light_NoTitleBar_Fullscreen
        )
        // Window features have to be requested before `setContentView` further down, or the
        // platform throws.
        dialog.window?.let {
            it.requestFeature(Window.FEATURE_NO_TITLE)
            it.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Splash and in-app use pick different banner placements.
        val adId = if (isSplash) {
            Placements.ad_id_splash_inline_banner_admob
        } else {
            Placements.ad_id_main_inline_banner_admob
        }
        // Premium users get no ad request, so the container is hidden and the select button is
        // shown right away.
        if (!AppPreferences.isPremium()) {
            AdsHandler.loadAdMobAdaptiveBannerAd(
                activity = activity,
                nativeAdContainer = binding.adsContainer,
                adaptiveAdContainer = binding.adaptiveAdContainer,
                adId = adId,
                textView = binding.loadingAdTxt,
                isAdaptive = true,
                isGone = false,
                isForceLoad = false,
                isViewVisible = false,
                object : AdsHandler.AdLoadCallback {
                    // Both callbacks reveal the button, so a failed ad never locks the user in the
                    // non-cancelable dialog.
                    override fun onAdLoaded() {
                        Log.d("ads", "Callback: Ad loaded successfully.")
                        binding.loadingSelect.visibility = View.GONE
                        binding.btnSelect.visibility = View.VISIBLE
                    }

                    override fun onAdFailedToLoad() {
                        Log.d("ads", "Callback: Ad failed to load.")
                        binding.loadingSelect.visibility = View.GONE
                        binding.btnSelect.visibility = View.VISIBLE
                    }
                })
        } else {
            binding.adsContainer.visibility = View.GONE
            binding.loadingSelect.visibility = View.GONE
            binding.btnSelect.visibility = View.VISIBLE
        }
        // Back cannot close the dialog, so the only way out is the select button.
        dialog.setCancelable(false)
        dialog.setContentView(binding.root)

        // Showing a dialog for a finishing activity can raise a window token error, so it is
        // skipped. In that case the shown flag is also left unset.
        if (!activity.isFinishing) {
            dialog.show()
            Constants.isLanguagePanelShowed = true
        }
        // Seeding both fields from preferences means that pressing select without touching the
        // list saves the current values again.
        lang = AppPreferences.getLANGUAGE_CODE()
        language = AppPreferences.getLANGUAGE()
        // These names must match, character for character, the names the listener stores,
        // including the "CZech" spelling. A stored name with no match leaves no button checked.
        when (language) {
            "English" -> {
                binding.english.isChecked = true
            }

            "Afrikaans" -> {
                binding.afrikaans.isChecked = true
            }

            "German" -> {
                binding.german.isChecked = true
            }

            "CZech" -> {
                binding.czech.isChecked = true
            }

            "Spanish" -> {
                binding.spanish.isChecked = true
            }

            "Greek" -> {
                binding.greek.isChecked = true
            }

            "Korean" -> {
                binding.korean.isChecked = true
            }

            "Persian" -> {
                binding.persian.isChecked = true
            }

            "Dutch" -> {
                binding.dutch.isChecked = true
            }

            "French" -> {
                binding.french.isChecked = true
            }

            "Italian" -> {
                binding.italian.isChecked = true
            }

            "Arabic" -> {
                binding.arabic.isChecked = true
            }

            "Hebrew" -> {
                binding.hebrewLng.isChecked = true
            }

            "Hindi" -> {
                binding.hindi.isChecked = true
            }

            "Indonesian" -> {
                binding.indonesian.isChecked = true
            }

            "Japanese" -> {
                binding.japanese.isChecked = true
            }

            "Malay" -> {
                binding.malay.isChecked = true
            }

            "Chinese" -> {
                binding.chinese.isChecked = true
            }

            "Norwegian" -> {
                binding.norwegian.isChecked = true
            }

            "Russian" -> {
                binding.russian.isChecked = true
            }

            "Thai" -> {
                binding.thai.isChecked = true
            }

            "Turkish" -> {
                binding.turkish.isChecked = true
            }

            "Vietnamese" -> {
                binding.vietnamese.isChecked = true
            }

            "Portuguese" -> {
                binding.portuguese.isChecked = true
            }
        }
        // Maps the checked button to a display name and a code. For example, checking German sets
        // `language` to "German" and `lang` to "de". An unknown id yields an empty code and leaves
        // `language` as it was.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            lang = when (checkedId) {
                R.id.english -> {
                    language = "English"
                    "en"
                }

                R.id.afrikaans -> {
                    language = "Afrikaans"
                    "af"
                }

                R.id.arabic -> {
                    language = "Arabic"
                    "ar"
                }

                R.id.chinese -> {
                    language = "Chinese"
                    "zh"
                }

                R.id.czech -> {
                    language = "CZech"
                    "cs"
                }

                R.id.dutch -> {
                    language = "Dutch"
                    "nl"
                }

                R.id.french -> {
                    language = "French"
                    "fr"
                }

                R.id.german -> {
                    language = "German"
                    "de"
                }

                R.id.greek -> {
                    language = "Greek"
                    "el"
                }

                R.id.hebrew_lng -> {
                    language = "Hebrew"
                    "he"
                }

                R.id.hindi -> {
                    language = "Hindi"
                    "hi"
                }

                R.id.indonesian -> {
                    language = "Indonesian"
                    "in"
                }

                R.id.italian -> {
                    language = "Italian"
                    "it"
                }

                R.id.japanese -> {
                    language = "Japanese"
                    "ja"
                }

                R.id.korean -> {
                    language = "Korean"
                    "ko"
                }

                R.id.malay -> {
                    language = "Malay"
                    "ms"
                }

                R.id.norwegian -> {
                    language = "Norwegian"
                    "no"
                }

                R.id.persian -> {
                    language = "Persian"
                    "fa"
                }

                R.id.portuguese -> {
                    language = "Portuguese"
                    "pt"
                }

                R.id.russian -> {
                    language = "Russian"
                    "ru"
                }

                R.id.spanish -> {
                    language = "Spanish"
                    "es"
                }

                R.id.thai -> {
                    language = "Thai"
                    "th"
                }

                R.id.turkish -> {
                    language = "Turkish"
                    "tr"
                }

                R.id.vietnamese -> {
                    language = "Vietnamese"
                    "vi"
                }

                else -> {
                    ""
                }
            }
        }

        // Stores the pending choice and moves on. What happens next depends on whether the dialog
        // was opened from the splash flow.
        binding.btnSelect.setOnClickListener { view ->
            if (activity !is AppStartActivity){
                Constants.isLanguageChanged=true
            }
            if (isSplash) {
                // Saves three values in turn: the locale that LocaleHelper derives after applying
                // `lang` to the context, then the display name, then the code.
                AppPreferences.setLOCALE(LocaleHelper.getLocale(LocaleHelper.setLocale(context, lang)))
                AppPreferences.setLANGUAGE(language)
                AppPreferences.setLANGUAGE_CODE(lang)
                // The dialog is dismissed before navigation, so it is not left attached to an
                // activity that is about to finish.
                dialog.dismiss()
                val intent = Intent(activity, WalkThroughActivity::class.java)

                // Navigation runs inside the interstitial's completion block, so the walkthrough
                // opens only after the ad step ends. Calling `finish` keeps the user from
                // returning to this screen with back.
                if (!AppPreferences.isPremium()) {
                    InterstitialAdHandler.showInterstitialAd(
                        activity,
                        Placements.ad_id_main_interstitial_admob
                    ) {
                        activity.startActivity(intent)
                        activity.finish()
                    }
                } else {
                    activity.startActivity(intent)
                    activity.finish()
                }
            } else {
                Log.d("now", "in my else")
                // Outside the splash flow, the dialog closes first and the choice is applied
                // through `setLocale`.
                dialog.dismiss()
                setLocale(lang, language)
            }
        }
    }

    /**
     * Applies a non-blank code the same way as the splash path and marks the language as changed.
     * It then leaves AppStartActivity for the walkthrough, or relaunches any other activity so its
     * resources reload in the new locale.
     */
    private fun setLocale(lang: String, language: String) {
        Log.d("setLocale", "called")
        loading?.visibility = View.VISIBLE
        // A blank code, which comes from an unknown radio id, saves nothing and triggers no
        // navigation; the dialog is already closed by this point.
        if (lang.isNotBlank()) {
            AppPreferences.setLOCALE(LocaleHelper.getLocale(LocaleHelper.setLocale(context, lang)))
            AppPreferences.setLANGUAGE(language)
            AppPreferences.setLANGUAGE_CODE(lang)
            Constants.isLanguageChanged = true
            if (activity is AppStartActivity) {
                activity.startActivity(Intent(activity, WalkThroughActivity::class.java))
                activity.finish()
            } else {
                refreshActivity()
            }
        }
    }


    /**
     * Restarts the current screen by starting its own launch intent again, so the same extras are
     * delivered.
     */
    private fun refreshActivity() {
        Log.d("called", "refreshActivity")
        val intent = activity.intent
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        // CLEAR_TOP removes any activities above an existing instance of the target. NO_ANIMATION
        // and the zero transitions keep the relaunch from showing an animation.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // A RuntimeException from starting the activity is printed and swallowed, which leaves the
        // user on the current screen.
        try {
            activity.overridePendingTransition(0, 0)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }


}
