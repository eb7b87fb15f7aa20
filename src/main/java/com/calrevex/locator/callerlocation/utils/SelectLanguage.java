/*
 * Shows a full-screen language picker, remembers the pick, applies it and restarts the host
 * activity. The constructor seeds lang and language from AppPreferences, showSelectLanguageDialog
 * checks the radio button matching the saved name, and the radio group listener overwrites both
 * fields whenever the user changes the choice. Pressing Select dismisses the dialog and calls
 * setLocale, which applies the code through LocaleHelper, saves name and code, calls
 * refreshActivity and schedules the ShowUserAgreement callback two seconds later; the next screen
 * is started after that returns. The callback runs only if setShowUserAgreement was called before
 * the delay ends.
 */
package com.calrevex.locator.callerlocation.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calrevex.locator.callerlocation.R;
import com.calrevex.locator.callerlocation.activities.MainActivity;
import com.calrevex.locator.callerlocation.activities.WalkThroughActivity;

public class SelectLanguage {
    /**
     * Activity that refreshActivity finishes and relaunches, and whose finishing state decides
     * whether the dialog is shown.
     */
    Activity activity;
    /**
     * Used to build the dialog, inflate its view, apply the locale and launch WalkThroughActivity
     * for first-time users.
     */
    Context context;
    /**
     * Current pick: a short code passed to LocaleHelper and a display name saved to preferences
     * and matched by the switch below; both start from saved values, so pressing Select with no
     * change re-applies the stored language.
     */
    String lang, language;
    ShowUserAgreement showUserAgreement;
    /**
     * Made visible by setLocale only when non-null.
     */
    ProgressBar loading;

    public SelectLanguage(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
        lang = AppPreferences.getLANGUAGE_CODE();
        language = AppPreferences.getLANGUAGE();
    }

    /**
     * launchContext is used only to start MainActivity for users who are not first-time; all other
     * work goes through the constructor's context and activity.
     */
    public void showSelectLanguageDialog(Context launchContext) {
        String languagePref = AppPreferences.getLANGUAGE();
        // The fullscreen Material theme, together with the no-title and fullscreen flags and the
        // transparent background below, lets the panel cover the screen without a dialog frame;
        // requestFeature runs before setContentView, as Android requires.
        Dialog dialog = new Dialog(context, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);

        final View dialogView = LayoutInflater.from(context).inflate(R.layout.select_language_panel, null, false);
        final TextView btnSelect = dialogView.findViewById(R.id.btnSelect);
        // Back presses and outside taps cannot close it; only the Select button dismisses it.
        dialog.setCancelable(false);

        final RadioGroup radioGroup = dialogView.findViewById(R.id.radioGroup);

        if (dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }

        // Matches the stored display name exactly, including the capitalisation of "CZech" that
        // the listener below writes; a name with no matching case leaves every button unchecked,
        // while lang and language still hold the saved values.
        switch (languagePref) {
            case "Hebrew":
                ((RadioButton) dialogView.findViewById(R.id.hebrew_lng)).setChecked(true);
                break;
            case "Korean":
                ((RadioButton) dialogView.findViewById(R.id.korean)).setChecked(true);
                break;
            case "Chinese":
                ((RadioButton) dialogView.findViewById(R.id.chinese)).setChecked(true);
                break;
            case "Vietnamese":
                ((RadioButton) dialogView.findViewById(R.id.vietnamese)).setChecked(true);
                break;
            case "Norwegian":
                ((RadioButton) dialogView.findViewById(R.id.norwegian)).setChecked(true);
                break;
            case "Indonesian":
                ((RadioButton) dialogView.findViewById(R.id.indonesian)).setChecked(true);
                break;
            case "Portuguese":
                ((RadioButton) dialogView.findViewById(R.id.portuguese)).setChecked(true);
                break;
            case "Russian":
                ((RadioButton) dialogView.findViewById(R.id.russian)).setChecked(true);
                break;
            case "Japanese":
                ((RadioButton) dialogView.findViewById(R.id.japanese)).setChecked(true);
                break;
            case "Italian":
                ((RadioButton) dialogView.findViewById(R.id.italian)).setChecked(true);
                break;
            case "Spanish":
                ((RadioButton) dialogView.findViewById(R.id.spanish)).setChecked(true);
                break;
            case "Thai":
                ((RadioButton) dialogView.findViewById(R.id.thai)).setChecked(true);
                break;
            case "English":
                ((RadioButton) dialogView.findViewById(R.id.english)).setChecked(true);
                break;
            case "CZech":
                ((RadioButton) dialogView.findViewById(R.id.czech)).setChecked(true);
                break;
            case "Dutch":
                ((RadioButton) dialogView.findViewById(R.id.dutch)).setChecked(true);
                break;
            case "Greek":
                ((RadioButton) dialogView.findViewById(R.id.greek)).setChecked(true);
                break;
            case "French":
                ((RadioButton) dialogView.findViewById(R.id.french)).setChecked(true);
                break;
            case "Persian":
                ((RadioButton) dialogView.findViewById(R.id.persian)).setChecked(true);
                break;
            case "Malay":
                ((RadioButton) dialogView.findViewById(R.id.malay)).setChecked(true);
                break;
            case "Hindi":
                ((RadioButton) dialogView.findViewById(R.id.hindi)).setChecked(true);
                break;
            case "Turkish":
                ((RadioButton) dialogView.findViewById(R.id.turkish)).setChecked(true);
                break;
            case "Afrikaans":
                ((RadioButton) dialogView.findViewById(R.id.afrikaans)).setChecked(true);
                break;
            case "German":
                ((RadioButton) dialogView.findViewById(R.id.german)).setChecked(true);
                break;
            case "Arabic":
                ((RadioButton) dialogView.findViewById(R.id.arabic)).setChecked(true);
                break;
        }

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }

        dialog.setContentView(dialogView);

        // Showing is skipped when the activity is finishing, but the listeners below are still
        // attached to the unshown view.
        if (!activity.isFinishing()) {
            dialog.show();
        }

        // Only records the choice; nothing is applied until Select is pressed, so switching
        // several times keeps just the last pick. Example: checking the German button sets lang to
        // "de" and language to "German".
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.english) {
                lang = "en";
                this.language = "English";
            } else if (checkedId == R.id.afrikaans) {
                lang = "af";
                this.language = "Afrikaans";
            } else if (checkedId == R.id.arabic) {
                lang = "ar";
                this.language = "Arabic";
            } else if (checkedId == R.id.chinese) {
                lang = "zh";
                this.language = "Chinese";
            } else if (checkedId == R.id.czech) {
                lang = "cs";
                this.language = "CZech";
            } else if (checkedId == R.id.dutch) {
                lang = "nl";
                this.language = "Dutch";
            } else if (checkedId == R.id.french) {
                lang = "fr";
                this.language = "French";
            } else if (checkedId == R.id.german) {
                lang = "de";
                this.language = "German";
            } else if (checkedId == R.id.greek) {
                lang = "el";
                this.language = "Greek";
            } else if (checkedId == R.id.hebrew_lng) {
                lang = "he";
                this.language = "Hebrew";
            } else if (checkedId == R.id.hindi) {
                lang = "hi";
                this.language = "Hindi";
            } else if (checkedId == R.id.indonesian) {
                lang = "in";
                this.language = "Indonesian";
            } else if (checkedId == R.id.italian) {
                lang = "it";
                this.language = "Italian";
            } else if (checkedId == R.id.japanese) {
                lang = "ja";
                this.language = "Japanese";
            } else if (checkedId == R.id.korean) {
                lang = "ko";
                this.language = "Korean";
            } else if (checkedId == R.id.malay) {
                lang = "ms";
                this.language = "Malay";
            } else if (checkedId == R.id.norwegian) {
                lang = "no";
                this.language = "Norwegian";
            } else if (checkedId == R.id.persian) {
                lang = "fa";
                this.language = "Persian";
            } else if (checkedId == R.id.portuguese) {
                lang = "pt";
                this.language = "Portuguese";
            } else if (checkedId == R.id.russian) {
                lang = "ru";
                this.language = "Russian";
            } else if (checkedId == R.id.spanish) {
                lang = "es";
                this.language = "Spanish";
            } else if (checkedId == R.id.thai) {
                lang = "th";
                this.language = "Thai";
            } else if (checkedId == R.id.turkish) {
                lang = "tr";
                this.language = "Turkish";
            } else if (checkedId == R.id.vietnamese) {
                lang = "vi";
                this.language = "Vietnamese";
            }
        });

        // Both branches dismiss first, because setLocale finishes and restarts the activity.
        // First-time users go to WalkThroughActivity through the constructor's context, and others
        // go to MainActivity through launchContext.
        btnSelect.setOnClickListener(v -> {
            Log.d("isFirstTime ", String.valueOf(AppPreferences.isFirstTime()));
            if (AppPreferences.isFirstTime()) {
                dialog.dismiss();
                setLocale(lang, this.language);
                context.startActivity(new Intent(context, WalkThroughActivity.class));
            } else {
                dialog.dismiss();
                setLocale(lang, this.language);
                launchContext.startActivity(new Intent(launchContext, MainActivity.class));
            }
        });
    }

    /**
     * The parameters shadow the fields and receive their current values from the Select handler.
     */
    private void setLocale(String lang, String language) {
        if (loading != null) {
            loading.setVisibility(View.VISIBLE);
        }
        // An empty or null code skips everything here, including saving, the restart and the
        // agreement callback; matches("") is true only for the empty string.
        if (lang != null && !lang.matches("")) {
            LocaleHelper.setLocale(context, lang);
            AppPreferences.setLANGUAGE(language);
            AppPreferences.setLANGUAGE_CODE(lang);

            // Refresh the activity to apply the new locale
            refreshActivity();

            // Show the user agreement dialog after 2 seconds
            showUserAgreementDialog();
        }
    }

    /**
     * Relaunches the same intent the activity was started with; the no-animation flag and
     * overridePendingTransition(0, 0) on both sides of finish and start keep the swap from showing
     * a transition.
     */
    private void refreshActivity() {
        Intent intent = activity.getIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.overridePendingTransition(0, 0);
        activity.finish();
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    private void showUserAgreementDialog() {
        // The no-argument Handler binds to the calling thread's looper, here the main thread
        // because this runs from a click; the callback field is read only when the delay ends, so
        // it may still be set within those two seconds.
        new Handler().postDelayed(() -> {
            if (showUserAgreement != null) {
                showUserAgreement.showUserAgreementDialog();
            }
        }, 2000L); // Delay for 2 seconds
    }

    /**
     * Supplied by the host through setShowUserAgreement to show its agreement dialog after a
     * language has been applied.
     */
    public interface ShowUserAgreement {
        void showUserAgreementDialog();
    }

    public void setShowUserAgreement(ShowUserAgreement showUserAgreement) {
        this.showUserAgreement = showUserAgreement;
    }
}
