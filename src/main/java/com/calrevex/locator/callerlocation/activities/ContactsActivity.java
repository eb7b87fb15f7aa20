/*
 * Lists the device's phone contacts and filters them by name as the user types, once the contacts
 * read permission is held. onCreate loads straight away when the permission is already granted;
 * otherwise it shows a disclaimer dialog whose allow button starts the system permission request.
 * A refusal leads to a dialog that either asks again or opens the app's settings page, and
 * returning from settings rechecks the permission. Loading runs in the LoadContact background
 * task, which fills items and creates adapter. After that, each keystroke in the search box
 * rebuilds the shown list from items through updateContactAdapter, so filtering only has an
 * adapter to update once the task has finished.
 */
package com.calrevex.locator.callerlocation.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calrevex.locator.callerlocation.R;
import com.calrevex.locator.callerlocation.adapters.ContactsAdapter;
import com.calrevex.locator.callerlocation.databinding.ActivityContactsBinding;
import com.calrevex.locator.callerlocation.model.Contact_Info;
import com.calrevex.locator.callerlocation.utils.AppPreferences;
import com.calrevex.locator.callerlocation.utils.InterstitialAdHandler;
import com.calrevex.locator.callerlocation.utils.LocaleHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ContactsActivity extends AppCompatActivity {

    /**
     * View binding for the layout; LoadContact reaches it through the activity to toggle the list,
     * the empty views and the picker.
     */
    ActivityContactsBinding binding;
    /**
     * Full unfiltered contact list, replaced wholesale by LoadContact and only read by
     * updateContactAdapter, so narrowing the search never drops entries from it.
     */
    ArrayList<Contact_Info> items = new ArrayList<>();
    /**
     * Columns requested from the phone data table; LoadContact reads only the name and the number
     * from each row.
     */
    String[] mProjection = {ContactsContract.CommonDataKinds.Phone._ID, ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME_PRIMARY};
    /**
     * Latest search text, refreshed on every keystroke.
     */
    String name;

    /**
     * Stays null until LoadContact finishes with at least one contact; updateContactAdapter calls
     * it unconditionally.
     */
    ContactsAdapter adapter;
    /**
     * Delivers the runtime permission result; it is registered during onCreate through
     * setupPermissionLauncher, before either dialog can launch it.
     */
    private ActivityResultLauncher<String> contactRequestPermissionLauncher;
    /**
     * Opens the app settings page and rechecks the permission when the user comes back.
     */
    private ActivityResultLauncher<Intent> contactRequestActivityLauncher;


    /**
     * Shown by showContacts and dismissed by LoadContact when loading ends; it is not cancelable,
     * so the user waits for the load.
     */
    ProgressDialog progressDialog;


    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with the stored language code so resources resolve in the chosen
        // locale.
        super.attachBaseContext(LocaleHelper.setLocale(base, AppPreferences.getLANGUAGE_CODE()));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        binding = ActivityContactsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);



        // The launchers have to exist before the disclaimer or request dialog can use them, so
        // they are registered before either dialog is shown.
        setupPermissionLauncher();




        // show the empty state while the list has no items
        if (binding.rvContacts.getAdapter() != null && binding.rvContacts.getAdapter().getItemCount() == 0) {
            binding.noData.setVisibility(View.VISIBLE);
            binding.noDataIllustration.setVisibility(View.VISIBLE);
        } else {
            binding.noData.setVisibility(View.GONE);
            binding.noDataIllustration.setVisibility(View.GONE);
        }




        binding.rvContacts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));





        // get contacts in background and show in adapter


        // Initialize ProgressDialog
        progressDialog = new ProgressDialog(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progressDialog.setTitle(R.string.loading_please_wait);
        progressDialog.setCancelable(false);



        // With the permission already held, the list loads at once; otherwise the disclaimer
        // explains the access before any system prompt appears.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            showContacts();
        } else {
            showContactAccessDisclaimer(ContactsActivity.this);
        }






        //click handling
        binding.backBtn.setOnClickListener(v -> onBackPressed());




        //searching text from edit text
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // This method is called to notify you that characters within `s` are about to be replaced with new text.
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Before the background load finishes, adapter is still null, so a keystroke here
                // throws inside the try block; the catch logs it, and the load applies the typed
                // text once it finishes.
                name = String.valueOf(binding.etName.getText());
                try {
                    updateContactAdapter(name);
                    if (adapter.getItemCount() == 0) {
                        binding.noData.setVisibility(View.VISIBLE);
                        binding.noDataIllustration.setVisibility(View.VISIBLE);
                    } else {
                        binding.noData.setVisibility(View.GONE);
                        binding.noDataIllustration.setVisibility(View.GONE);
                    }
                } catch (RuntimeException e) {
                    Log.d("exception", e.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This method is called to notify you that the text has changed.
            }
        });


    }

    private void setupPermissionLauncher() {

        // A grant loads the contacts and sets the interstitial flag to true; a refusal reopens the
        // request dialog and shows a toast explaining why.
        contactRequestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            if (isGranted) {
                showContacts();
                InterstitialAdHandler.Companion.setInterstitialAdShowing(true);
            } else {
                // update UI to show missing permissions
                showReqPermDialog();
                Toast.makeText(this, getString(R.string.sorry_contacts_permission_is_required), Toast.LENGTH_LONG).show();

            }
        });


        // The settings page returns nothing useful, so the callback checks the permission itself:
        // if it is now held, contacts load and the interstitial flag is cleared; if it is still
        // missing, the request dialog reopens.
        contactRequestActivityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {

            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_CONTACTS) ==
                    PackageManager.PERMISSION_GRANTED) {
                // Permission was granted in settings, so load the contacts.
                Log.d("where", "going to show contacts");
                showContacts();
                InterstitialAdHandler.Companion.setInterstitialAdShowing(false);


            } else {
                // Permission is still not granted, so show the dialog again.
                Log.d("where", "going to show permDialog");
                showReqPermDialog();
                InterstitialAdHandler.Companion.setInterstitialAdShowing(true);
            }

        });

    }

    /**
     * Shown after a refusal. Its positive action depends on whether the system will still show the
     * permission prompt: while a rationale is due, the prompt is requested again; otherwise only
     * the settings page can grant the permission. Cancel closes the activity.
     */
    private void showReqPermDialog() {



        AlertDialog reqDialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.permissions_required))
                .setMessage(getString(R.string.this_app_needs_access))

                .setPositiveButton(getString(R.string.ok),(dialog, which) -> {
                    //ask again while the rationale may be shown, otherwise redirect to the settings page
                    if (shouldShowRequestPermissionRationale(android.Manifest.permission.READ_CONTACTS)) {
                        Log.d("where", "shouldShowRequestPermissionRationale");
                        dialog.dismiss();
                        contactRequestPermissionLauncher.launch(Manifest.permission.READ_CONTACTS);
                    } else {
                        dialog.dismiss();
                        Log.d("where", "shouldShowRequestPermissionRationale else part");

                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        // Launched through the result launcher so that returning from settings
                        // triggers the recheck registered in setupPermissionLauncher.
                        contactRequestActivityLauncher.launch(intent);


                    }
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                    Log.d("where", "Negative Button Clicked");
                    dialog.dismiss();
                    ContactsActivity.this.finish();
                    InterstitialAdHandler.Companion.setInterstitialAdShowing(false);
                })
                .create();
        // Not cancelable, so dismissing it requires choosing one of the two buttons.
        reqDialog.setCancelable(false);

        reqDialog.show();

        // Runs after show because the dialog's buttons exist only once it has been shown; it
        // relabels the positive button when that button will open settings.
        if (!shouldShowRequestPermissionRationale(android.Manifest.permission.READ_CONTACTS)) {
            Log.d("where", "shouldShowRequestPermissionRationale third time");
            reqDialog.getButton(DialogInterface.BUTTON_POSITIVE).setText(getString(R.string.allow_from_settings));
        }


    }

    /**
     * Each call starts a new task, which replaces items and adapter when it finishes.
     */
    private void showContacts() {
        progressDialog.show();
        new LoadContact(this).execute();
    }

    @SuppressLint("SetTextI18n")
    private void showContactAccessDisclaimer(Context context) {

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_contact_access_discalimer);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());

        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.findViewById(R.id.btnAllow).setOnClickListener(v -> {
            contactRequestPermissionLauncher.launch(Manifest.permission.READ_CONTACTS);
            InterstitialAdHandler.Companion.setInterstitialAdShowing(true);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.btnDeny).setOnClickListener(v -> {
            dialog.dismiss();
            ContactsActivity.this.finish();
        });
        dialog.findViewById(R.id.btnSendMail).setOnClickListener(v -> sendmail());

        dialog.show();
        // Applied after show, once the dialog window is set up, so the full-width size takes
        // effect.
        dialog.getWindow().setAttributes(layoutParams);


    }

    private void sendmail() {


        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The query parameters in the mailto URI prefill the subject, body and recipient of the
        // mail.
        String uriText = "mailto:?subject=Number Locator&body=Suggest us what went wrong and we'll work on it.&to=support@feedback.example";

        Uri uri = Uri.parse(uriText);
        intent.setData(uri);
        startActivity(Intent.createChooser(intent, "Send mail..."));
    }

    @Override
    public void onBackPressed() {
        // Back closes the activity directly instead of running the default handling.
        finish();
    }

    /**
     * Rebuilds the shown list from items. A null query gives an empty list, an empty query gives
     * every contact, and any other query keeps names that contain it, ignoring case. For example,
     * "an" keeps "Dana" and "ANNA" but not "Bob", and contacts without a name never match. The
     * method throws while adapter is still null.
     */
    void updateContactAdapter(String name) {

        ArrayList<Contact_Info> filteredList = new ArrayList<>();


        if (name != null) {
            if (name.isEmpty()) {
                filteredList.addAll(items);
            } else {

                for (Contact_Info contactInfo : items) {
                    if (contactInfo.getName() != null && contactInfo.getName().toLowerCase().contains(name.toLowerCase())) {
                        filteredList.add(contactInfo);
                    }
                }

            }
        }
        adapter.setContacts(filteredList);
    }


    @SuppressLint("StaticFieldLeak")

    private static class LoadContact extends AsyncTask<Void, Void, ArrayList<Contact_Info>> {
        /**
         * Held weakly so a pending load does not keep a closed activity in memory; each callback
         * checks it before touching the activity.
         */
        private final WeakReference<ContactsActivity> weakReference;


        public LoadContact(ContactsActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        protected ArrayList<Contact_Info> doInBackground(Void... voids) {
            // Returns null when the activity is gone, and onPostExecute then changes nothing.
            ContactsActivity activity = weakReference.get();

            if (activity != null) {
                ArrayList<Contact_Info> contacts = new ArrayList<>();

                ContentResolver cr = activity.getApplicationContext().getContentResolver();
                Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
                // The query returns one row per phone number, sorted by display name ascending, so
                // a contact with two numbers appears twice in the list.
                Cursor mCursor = cr.query(uri, activity.mProjection, null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " " + "ASC");
                if (mCursor != null) {
                    while (mCursor.moveToNext()) {
                        // DISPLAY_NAME and DISPLAY_NAME_PRIMARY name the same column, so this
                        // index points into the projection.
                        @SuppressLint("Range") String name = mCursor.getString(mCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                        @SuppressLint("Range") String phoneNumber = mCursor.getString(mCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                        Log.d("ContactLog", "Name: " + name + ", Phone Number: " + phoneNumber);

                        Contact_Info contactInfo = new Contact_Info();
                        contactInfo.setName(name);
                        contactInfo.setPhoneNumber(phoneNumber);

                        contacts.add(contactInfo);
                    }

                    // Closed after all rows are read; a null cursor yields an empty list, which
                    // leads to the empty state.
                    mCursor.close();
                }

                return contacts;
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<Contact_Info> contactInfoList) {
            super.onPostExecute(contactInfoList);
            ContactsActivity activity = weakReference.get();
            if (activity != null) {
                // A null or empty result takes the else branch and shows the empty views.
                if (contactInfoList != null && !contactInfoList.isEmpty()) {
                    activity.items = contactInfoList;
                    activity.adapter = new ContactsAdapter(contactInfoList);
                    // Applies any text typed while loading before the adapter is attached, so the
                    // first list shown already matches the search box.
                    activity.updateContactAdapter(String.valueOf(activity.binding.etName.getText()));
                    activity.binding.rvContacts.setAdapter(activity.adapter);
                    activity.binding.rvContacts.setVisibility(View.VISIBLE);
                    activity.binding.noData.setVisibility(View.GONE);
                    activity.binding.noDataIllustration.setVisibility(View.GONE);
                    activity.binding.picker.setVisibility(View.VISIBLE);
                } else {
                    // If no items, show the "no data" view
                    activity.binding.rvContacts.setVisibility(View.GONE);
                    activity.binding.noData.setVisibility(View.VISIBLE);
                    activity.binding.noDataIllustration.setVisibility(View.VISIBLE);
                    activity.binding.picker.setVisibility(View.GONE);
                }

                // Dismiss the progress dialog if it's still showing
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    // Skipped while the activity is finishing; a failure to dismiss is only
                    // logged.
                    if (!activity.isFinishing()) {
                        try {
                            activity.progressDialog.dismiss();
                        } catch (RuntimeException e) {
                            Log.d("exception", e.toString());
                        }
                    }
                }
            }
        }

    }

}
