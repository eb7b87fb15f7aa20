/*
 * Presents the settings screen, where each button in the row opens a dialog or starts an outside
 * intent: rating, sharing, store pages, privacy notice, language, feedback mail and exit.
 * attachBaseContext wraps the context in the saved language before anything is inflated. onCreate
 * wires the buttons in navClicks and loads a banner ad only for non-premium users. It also
 * restarts the screen without animation when the saved locale no longer matches the current one.
 * The rating dialog remembers the last star value in a field, and sharing accepts at most one tap
 * per second through a stored timestamp.
 */
package com.calrevex.locator.callerlocation.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.calrevex.locator.callerlocation.R;
import com.calrevex.locator.callerlocation.databinding.ActivitySettingsBinding;
import com.calrevex.locator.callerlocation.databinding.DialogExitBinding;
import com.calrevex.locator.callerlocation.utils.AdsHandler;
import com.calrevex.locator.callerlocation.utils.AppPreferences;
import com.calrevex.locator.callerlocation.utils.Constants;
import com.calrevex.locator.callerlocation.utils.LocaleHelper;
import com.calrevex.locator.callerlocation.utils.Placements;
import com.calrevex.locator.callerlocation.utils.SelectAppLanguage;

public class SettingsActivity extends AppCompatActivity {
    ActivitySettingsBinding binding;
    /**
     * Written by the rating bar listener and read each time the rate dialog opens, so the choice
     * of button carries over between openings.
     */
    float lastRating;
    /**
     * Elapsed-realtime stamp of the last accepted share tap; starting at 0 lets the first tap
     * through once the device has been up more than a second.
     */
    private long mLastClickTime = 0;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the saved language code, so every resource lookup, including
        // the inflation in onCreate, uses that language.
        super.attachBaseContext(LocaleHelper.setLocale(newBase, AppPreferences.getLANGUAGE_CODE()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        navClicks();
        // Premium users get the ad container hidden; for others the ad helper is given both
        // containers, the loading text view and the inline banner placement, with the four
        // trailing flags passed as they stand.
        if (!AppPreferences.isPremium())
            AdsHandler.INSTANCE.loadAdMobAdaptiveBannerAd(this, binding.adsContainer, binding.adaptiveAdContainer, Placements.ad_id_main_inline_banner_admob,
                    binding.loadingAdTxt, true, true, false, false);
        else
            binding.adsContainer.setVisibility(View.GONE);

        String locale = AppPreferences.getLOCALE();
        Log.d("Language", "Locale: " + locale);
        // matches treats the current locale string as a regular expression, so a plain tag works
        // as an exact whole-string comparison; on a mismatch the locale is applied again and the
        // screen restarted so the saved language takes effect.
        if (!locale.matches(LocaleHelper.getLocale(SettingsActivity.this))) {
            LocaleHelper.setLocale(SettingsActivity.this, AppPreferences.getLANGUAGE_CODE());
            refreshActivity();
            Log.d("Language", "Locale Unmatched: " + locale + ", " + LocaleHelper.getLocale(SettingsActivity.this));
        }
    }

    /**
     * Restarts this screen with its own launching intent, finishing before starting; the two zero
     * transitions and FLAG_ACTIVITY_NO_ANIMATION suppress the close and open animations so the
     * restart looks like an in-place redraw.
     */
    private void refreshActivity() {
        Intent intent = getIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        overridePendingTransition(0, 0);
        finish();
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    /**
     * Each listener only dispatches to a method below or to SelectAppLanguage, so behaviour
     * changes belong in those methods rather than here.
     */
    void navClicks() {
        binding.btnRateus.setOnClickListener(view -> showRateUsDialog(SettingsActivity.this));

        binding.btnShare.setOnClickListener(view -> shareApp(SettingsActivity.this));

        binding.btnMoreApps.setOnClickListener(view -> moreApps());

        binding.btnPrivacyPolicy.setOnClickListener(view -> displayUserAgreementDialog());

        // A new SelectAppLanguage is built on every tap, with this activity as both context and
        // host.
        binding.btnLanguage.setOnClickListener(view -> new SelectAppLanguage(SettingsActivity.this, SettingsActivity.this).showSelectLanguageDialog(false));

        binding.btnFeedback.setOnClickListener(view -> sendFeedback());

        binding.btnBack.setOnClickListener(view -> {
            // RESULT_OK is returned only when the shared language flag is set, letting the calling
            // screen see that the language changed; otherwise the default result stands.
            if (Constants.isLanguageChanged)
                setResult(RESULT_OK);
            finish();
        });

        binding.btnExit.setOnClickListener(view -> {
            showExitDialog(SettingsActivity.this);
        });
    }

    /**
     * Builds a mailto URI with subject, body and recipient as query parameters and lets the user
     * pick a mail app through a chooser.
     */
    private void sendFeedback() {
        Intent emailIntent = new Intent(Intent.ACTION_VIEW);
        Uri data = Uri.parse("mailto:?subject=" + "Phone Number Locator"
                + "&body=" + "Suggest us what went wrong and we'll work on it." + "&to=" + "support@app-maker.example");
        emailIntent.setData(data);
        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
    }

    /**
     * lastRating is a field, so it survives between openings of this dialog. The Rate or Feedback
     * button reflects the last rating given, and starts at 0, which shows Feedback.
     */
    public void showRateUsDialog(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rate_us);
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);

        // These parameters are built here but handed to the window only after show() at the end;
        // MATCH_PARENT widens the dialog to the screen width while its height follows the content.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.findViewById(R.id.btnLater).setOnClickListener(v -> dialog.dismiss());

        // Chooses the button from the remembered rating before the user touches the bar; the
        // listener below keeps it in step afterwards with the same greater-than-3 test.
        if (lastRating > 3) {
            dialog.findViewById(R.id.btnRate).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.btnFeedback).setVisibility(View.GONE);
        } else {
            dialog.findViewById(R.id.btnRate).setVisibility(View.GONE);
            dialog.findViewById(R.id.btnFeedback).setVisibility(View.VISIBLE);
        }

        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // Stores the bar's value so reopening the dialog shows the button that matches this
            // rating.
            lastRating = ratingBar.getRating();
            if (lastRating > 3) {
                dialog.findViewById(R.id.btnRate).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.btnFeedback).setVisibility(View.GONE);
            } else {
                dialog.findViewById(R.id.btnRate).setVisibility(View.GONE);
                dialog.findViewById(R.id.btnFeedback).setVisibility(View.VISIBLE);
            }
        });

        dialog.findViewById(R.id.btnRate).setOnClickListener(v -> {
            dialog.dismiss();
            rateAction();
        });

        dialog.findViewById(R.id.btnFeedback).setOnClickListener(v -> {
            dialog.dismiss();
            sendFeedback();
        });

        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
        dialog.findViewById(R.id.ratingBar).animate();
    }

    /**
     * Tries the store app's market scheme first; if no activity handles it, the
     * ActivityNotFoundException path opens the store web page for the same package.
     */
    public void rateAction() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    public void shareApp(Context context) {

        // Ignores a tap less than 1000 ms after the last accepted one, e.g. taps at 50,000 and
        // 50,600 ms elapsed run only the first; the stamp moves only when a tap is accepted.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            Log.d("shareApp", "too early coming back");
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();


        String strAppLink = "https://play.google.com/store/apps/details?id=" + context.getPackageName();

        // The store link is put on the clipboard as well as offered through the share sheet,
        // labelled with the app name string.
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(getResources().getString(R.string.number_locator), strAppLink);
        clipboardManager.setPrimaryClip(clipData);


        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, strAppLink);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.number_locator));
        // The passed context launches the chooser, and the subject extra carries the same app name
        // string as the clip label.
        context.startActivity(Intent.createChooser(sendIntent, "Share with"));
    }

    /**
     * Same two-step launch as rateAction: the developer page through the market scheme, then the
     * web developer page when no activity takes that URI.
     */
    public void moreApps() {
        Uri uri = Uri.parse("market://developer?id=MORE_APPS_ID");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Dev+Studio")));
        }

    }

    /**
     * Shows the exit dialog only for an Activity that is neither finishing nor destroyed; any
     * other context does nothing, and the state is checked again just before show().
     */
    public void showExitDialog(Context context) {

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing() && !activity.isDestroyed()) {

                final DialogExitBinding layout = DialogExitBinding.inflate(LayoutInflater.from((context)));
                Dialog dialog = new Dialog(context);
                dialog.setContentView(layout.getRoot());
                dialog.setCanceledOnTouchOutside(false);

                // Size and background are set only when a window exists; WRAP_CONTENT in both
                // directions sizes the dialog to its layout.
                if (dialog.getWindow() != null) {
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    dialog.getWindow().setAttributes(layoutParams);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                }

                layout.btnCancel.setOnClickListener(v -> {
                    dialog.dismiss();
                });
                // Exit closes every activity of this task's affinity and resets the shared click
                // counter and language-panel flag, so a later start begins from those default
                // values.
                layout.btnExit.setOnClickListener(v -> {
                    dialog.dismiss();
                    Constants.countClick = 0;
                    ((Activity) context).finishAffinity();
                    Constants.isLanguagePanelShowed = false;
                });

                if (!activity.isFinishing() && !activity.isDestroyed())
                    dialog.show();
            }
        }
    }

    /**
     * Reuses the terms layout as a read-only notice: the agree button is relabelled to close and
     * only dismisses, while the privacy button opens the policy page in a browser.
     */
    private void displayUserAgreementDialog() {
        Dialog agreementDialog = new Dialog(this);

        View dialogView =
                getLayoutInflater().inflate(R.layout.dialog_terms_and_conditions, null, false);

        TextView btnTermsAndCondition = dialogView.findViewById(R.id.btnPrivacyPolicy);
        TextView btnAgree = dialogView.findViewById(R.id.btnAgree);
        btnAgree.setText(getString(R.string.close));

        agreementDialog.setContentView(dialogView);
        agreementDialog.setCanceledOnTouchOutside(false);

        btnTermsAndCondition.setOnClickListener(v -> {
            Intent agreement = new Intent(Intent.ACTION_VIEW);
            agreement.setData(Uri.parse("https://privacy.app-maker.example/"));
            try {
                startActivity(agreement);
            } catch (RuntimeException e) {
                Toast.makeText(this, R.string.no_browser, Toast.LENGTH_SHORT).show();
            }
        });

        btnAgree.setOnClickListener(v -> {
            agreementDialog.dismiss();
        });

        if (agreementDialog.getWindow() != null)
            agreementDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Skipped while the activity is finishing, so no dialog is shown over a closing screen.
        if (!isFinishing())
            agreementDialog.show();

    }
}
