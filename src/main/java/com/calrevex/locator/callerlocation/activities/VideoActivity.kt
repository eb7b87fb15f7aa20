/*
 * Gates a full-screen screen behind four grants: the call-screening role, drawing over other apps,
 * reading contacts and reading phone state. The role is checked only on Android Q and later and
 * counts as held below Q. onCreate registers six result launchers, then either commits
 * CallPreviewFragment into the container or shows a non-cancelable checklist dialog held in the
 * shared `dialog` field. Each checklist button starts a grant flow through one launcher, and each
 * launcher callback either hands off to handlePermissionCheckResult or opens a denial dialog that
 * offers a retry. handlePermissionCheckResult rechecks all four grants and then either starts the
 * fragment or rebuilds the checklist.
 */
package com.calrevex.locator.callerlocation.activities

import android.Manifest
import android.app.role.RoleManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.calrevex.locator.callerlocation.R
import com.calrevex.locator.callerlocation.databinding.DialogPermissionBinding
import com.calrevex.locator.callerlocation.fragments.CallPreviewFragment
import com.calrevex.locator.callerlocation.utils.AppPreferences
import com.calrevex.locator.callerlocation.utils.InterstitialAdHandler
import com.calrevex.locator.callerlocation.utils.LocaleHelper

/**
 * The locale is fixed in attachBaseContext before any resource lookup, so every getString in the
 * dialogs below follows the saved language.
 */
class VideoActivity : AppCompatActivity() {

    /**
     * Receives the return from the system role request screen. Its callback ignores the result
     * code and asks RoleManager whether the role is now held.
     */
    private lateinit var callScreeningPermissionLauncher: ActivityResultLauncher<Intent>
    /**
     * Returns from the overlay settings page. Success is judged by Settings.canDrawOverlays, not
     * by the result code.
     */
    private lateinit var overlayPermissionLauncher: ActivityResultLauncher<Intent>
    /**
     * Runtime-permission launchers take a permission name and hand their callback a granted flag.
     */
    private lateinit var contactRequestPermissionLauncher: ActivityResultLauncher<String>
    private lateinit var phoneStateRequestPermissionLauncher: ActivityResultLauncher<String>
    /**
     * Settings-page launchers are used once the runtime prompt is no longer offered. Their
     * callbacks read the permission again on return, because the settings page reports no grant.
     */
    private lateinit var contactRequestActivityLauncher: ActivityResultLauncher<Intent>
    private lateinit var phoneStateRequestActivityLauncher: ActivityResultLauncher<Intent>
    /**
     * Holds the checklist currently built. It is reassigned on each showAllPermissionDialog call
     * and read by handlePermissionCheckResult to dismiss it, and stays unassigned until a
     * checklist is first built.
     */
    private lateinit var dialog: AlertDialog

    companion object {
        /**
         * Lives in the companion, so it outlives this instance and is overwritten by each
         * onCreate. It is null when the launching intent has no "activity" extra.
         */
        var myActivity: String? = null
    }

    /**
     * Wraps the base context before the activity reads any resource. Example: a saved "German"
     * passes "de" to LocaleHelper.setLocale, and that returned context becomes the base.
     */
    override fun attachBaseContext(newBase: Context) {
        // The saved name is matched exactly against each branch string, and any value that matches
        // none of them goes to the else branch.
        val language = AppPreferences.getLANGUAGE()
        when (language) {
            "Arabic" -> super.attachBaseContext(LocaleHelper.setLocale(newBase, "ar"))
            "English" -> super.attachBaseContext(LocaleHelper.setLocale(newBase, "en"))
            "French" -> super.attachBaseContext(LocaleHelper.setLocale(newBase, "fr"))
            "German" -> super.attachBaseContext(LocaleHelper.setLocale(newBase, "de"))
            "Spanish" -> super.attachBaseContext(LocaleHelper.setLocale(newBase, "es"))
            "Portuguese" -> super.attachBaseContext(LocaleHelper.setLocale(newBase, "pt"))
            "Italian" -> super.attachBaseContext(LocaleHelper.setLocale(newBase, "it"))
            "Chinese" -> super.attachBaseContext(LocaleHelper.setLocale(newBase, "zh"))
            "Hindi" -> super.attachBaseContext(LocaleHelper.setLocale(newBase, "hi"))
            "Vietnamese" -> super.attachBaseContext(LocaleHelper.setLocale(newBase, "vi"))
            "Russian" -> super.attachBaseContext(LocaleHelper.setLocale(newBase, "ru"))
            "Japanese" -> super.attachBaseContext(LocaleHelper.setLocale(newBase, "ja"))
            "Korean" -> super.attachBaseContext(LocaleHelper.setLocale(newBase, "ko"))
            "Indonesian" -> super.attachBaseContext(LocaleHelper.setLocale(newBase, "in"))
            "Thai" -> super.attachBaseContext(LocaleHelper.setLocale(newBase, "th"))
            "CZech" -> super.attachBaseContext(LocaleHelper.setLocale(newBase, "cs"))
            "Dutch" -> super.attachBaseContext(LocaleHelper.setLocale(newBase, "nl"))
            "Greek" -> super.attachBaseContext(LocaleHelper.setLocale(newBase, "el"))
            "Norwegian" -> super.attachBaseContext(LocaleHelper.setLocale(newBase, "no"))
            "Persian" -> super.attachBaseContext(LocaleHelper.setLocale(newBase, "fa"))
            "Afrikaans" -> super.attachBaseContext(LocaleHelper.setLocale(newBase, "af"))
            "Malay" -> super.attachBaseContext(LocaleHelper.setLocale(newBase, "ms"))
            // a language without its own branch (e.g. Hebrew, Turkish) takes the saved code
            else -> super.attachBaseContext(LocaleHelper.setLocale(newBase, AppPreferences.getLANGUAGE_CODE()))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video)
        // Flag and mask are the same constant, so only the fullscreen bit is turned on and the
        // status bar is hidden for this window.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // All launchers below are registered inside onCreate, because registerForActivityResult
        // must be called before the activity is started.
        myActivity = intent.getStringExtra("activity")

        callScreeningPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val roleManager = getSystemService(Context.ROLE_SERVICE) as RoleManager
                // Below Q this callback does nothing. It is launched only from
                // callScreeningPermission, which itself runs its request only on Q and later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (roleManager.isRoleHeld(
                            RoleManager.ROLE_CALL_SCREENING
                        )
                    ) {
                        // Role now held: all four grants are rechecked, which may start the
                        // fragment.
                        handlePermissionCheckResult()
                    } else {
                        Toast.makeText(this, getString(R.string.permisssion_denied), Toast.LENGTH_SHORT).show()
                        // The checklist is rebuilt first and the denial dialog then opens above
                        // it. Cancel on that dialog calls showAllPermissionDialog again, which
                        // replaces this checklist with a fresh one.
                        showAllPermissionDialog()
                        showCallScreeningPermissionDialog()
                    }
                }
            }

        // Backing out of the settings page after granting still counts, since only canDrawOverlays
        // decides.
        overlayPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (Settings.canDrawOverlays(this)) {
                    handlePermissionCheckResult()
                } else {
                    // Denied: the checklist reappears beneath a dialog whose OK reopens the
                    // overlay settings page.
                    showAllPermissionDialog()
                    showOverlayPermissionDeniedDialog()
                }
            }
        // Each setup registers two launchers, so all six exist before hasAllPermissions picks the
        // fragment or the checklist.
        setupContactPermissionLauncher()
        setupReadPhoneCallPermissionLauncher()

        // Everything already held: the preview fragment starts with no dialog, and `dialog` stays
        // unassigned.
        if (hasAllPermissions()) {
            startFragment()
        } else {
            showAllPermissionDialog()
        }

    }

    private fun startFragment() {
        // replace swaps any fragment in the container for a new CallPreviewFragment tagged
        // "video". The transaction is not added to the back stack.
        val fragment = CallPreviewFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, "video")
            .commit()
    }

    /**
     * Each call inflates a new checklist and reassigns `dialog`, so the one still showing is
     * dismissed first. A granted item shows a checked, non-clickable box, and a missing one shows
     * its request button.
     */
    private fun showAllPermissionDialog() {
        val binding = DialogPermissionBinding.inflate(layoutInflater)
        // The isInitialized guard covers the first call, when no checklist has been built yet.
        if (::dialog.isInitialized) dialog.dismiss()
        dialog = AlertDialog.Builder(this).create()
        dialog.setView(binding.root)
        // Non-cancelable, so back or an outside tap does not close it. The close button dismisses
        // it and finishes the activity.
        dialog.setCancelable(false)

        binding.closeDialog.setOnClickListener {
            dialog.dismiss()
            finish()
        }

        // Below Q the whole call-screening row is hidden, which matches hasAllPermissions treating
        // the role as held there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val roleManager = getSystemService(Context.ROLE_SERVICE) as RoleManager
            // This row and the two permission rows change views only when granted. Otherwise the
            // layout's own visibility for the checkbox and button stays as inflated.
            if (roleManager.isRoleHeld(RoleManager.ROLE_CALL_SCREENING)) {
                binding.setCallScreeningCheckBox.visibility = View.VISIBLE
                binding.setCallScreening.visibility = View.GONE
                binding.setCallScreeningCheckBox.isChecked = true
                binding.setCallScreeningCheckBox.isClickable = false
            }
        } else {
            binding.layoutCallScreen.visibility = View.GONE
        }

        // The overlay row is set explicitly in both states, showing either its request button or a
        // locked, checked box.
        if (!Settings.canDrawOverlays(this)) {
            binding.setDrawCheckBox.visibility = View.GONE
            binding.setDrawPermis.visibility = View.VISIBLE
        } else {
            binding.setDrawCheckBox.visibility = View.VISIBLE
            binding.setDrawPermis.visibility = View.GONE
            binding.setDrawCheckBox.isChecked = true
            binding.setDrawCheckBox.isClickable = false
        }

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            binding.setContactCheckBox.visibility = View.VISIBLE
            binding.setContactPermis.visibility = View.GONE
            binding.setContactCheckBox.isChecked = true
            binding.setContactCheckBox.isClickable = false
        }

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            Log.d("permissions", "going to make check box visible")
            binding.setCallCheckBox.visibility = View.VISIBLE
            binding.setCallPermis.visibility = View.GONE
            binding.setCallCheckBox.isChecked = true
            binding.setCallCheckBox.isClickable = false
        }

        // The role and overlay buttons dismiss the checklist because they leave for a system
        // screen. Their launcher callbacks rebuild it or show a denial dialog on return.
        binding.setCallScreening.setOnClickListener {
            dialog.dismiss()
            callScreeningPermission()
        }

        binding.setDrawPermis.setOnClickListener {
            dialog.dismiss()
            overlayPermission()
        }

        // The contact and phone buttons leave the checklist open, and the system prompt appears
        // over it. The result callback then replaces it through handlePermissionCheckResult or
        // adds a denial dialog above it.
        binding.setContactPermis.setOnClickListener {
            contactRequestPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
        }
        binding.setCallPermis.setOnClickListener {
            Log.d("setCallPermission", "going to launch phoneStateRequestPermissionLauncher")
            phoneStateRequestPermissionLauncher.launch(Manifest.permission.READ_PHONE_STATE)
        }

        // Showing is skipped while the activity is finishing, so no dialog window is attached to a
        // screen on its way out.
        if (!isFinishing) {
            dialog.show()
        }
        // Applied after show, when the dialog window exists. The transparent background lets the
        // inflated layout draw its own edges, and the width fills the screen.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Acts only on Q and later. On older versions a tap reaches nothing, and the row that calls it
     * is hidden there.
     */
    private fun callScreeningPermission() {
        val roleManager = getSystemService(Context.ROLE_SERVICE) as RoleManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!roleManager.isRoleHeld(RoleManager.ROLE_CALL_SCREENING)) {
                // The outcome of the system role screen is judged in
                // callScreeningPermissionLauncher by calling isRoleHeld again.
                val intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING)
                callScreeningPermissionLauncher.launch(intent)
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.call_screening_permission_already_granted),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * A separate dialog shown above the checklist. OK retries the role request, and Cancel
     * rebuilds the checklist.
     */
    private fun showCallScreeningPermissionDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.permisssion_denied))
        builder.setMessage(getString(R.string.call_screening_permission_required))
        builder.setCancelable(false)
        builder.setPositiveButton(getString(R.string.ok)) { dialogInterface, _ ->
            dialogInterface.dismiss()
            callScreeningPermission()
        }
        builder.setNegativeButton(getString(R.string.cancel)) { dialogInterface, _ ->
            dialogInterface.dismiss()
            showAllPermissionDialog()
        }
        builder.show()
    }

    /**
     * Opens this package's overlay settings page and then starts OverlayTipActivity, so the tip is
     * launched after the settings screen.
     */
    private fun overlayPermission() {
        if (!Settings.canDrawOverlays(this)) {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:$packageName")
            )
            overlayPermissionLauncher.launch(intent)
            showOverlayTip()
            // Sets the shared interstitial flag in InterstitialAdHandler to true while the user is
            // away in settings.
            InterstitialAdHandler.setInterstitialAdShowing(true)
        } else {
            Log.d("myCheck", "going to overlayTipActivity")
        }
    }

    private fun showOverlayTip() {
        Log.d("myCheck", "in showOverlayTip()")
        // The "Overlay" value goes under the same "activity" extra key that this screen reads in
        // onCreate.
        val intent = Intent(this, OverlayTipActivity::class.java)
        intent.putExtra("activity", "Overlay")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Offers a retry after the overlay page returns without the grant, with the checklist still
     * underneath.
     */
    private fun showOverlayPermissionDeniedDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.permissions_required))
        builder.setMessage(getString(R.string.this_permission_is_necessary))
        builder.setCancelable(false)
        builder.setPositiveButton(getString(R.string.ok)) { dialogInterface, _ ->
            dialogInterface.dismiss()
            // OK goes back through overlayPermission, which relaunches settings and the tip only
            // if the grant is still missing.
            overlayPermission()
            InterstitialAdHandler.setInterstitialAdShowing(true)
        }
            .setNegativeButton(getString(R.string.cancel)) { dialogInterface, _ ->
                dialogInterface.dismiss()
                // Cancel clears the interstitial flag and leaves only the checklist behind.
                InterstitialAdHandler.setInterstitialAdShowing(false)
                Toast.makeText(this, getString(R.string.permisssion_denied), Toast.LENGTH_SHORT).show()
            }
        builder.show()
    }

    /**
     * Registers the contacts runtime prompt and its settings-page fallback. Both end in
     * handlePermissionCheckResult on a grant.
     */
    private fun setupContactPermissionLauncher() {
        contactRequestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->

                // Codes to perform when the permission is granted
                if (isGranted) {
                    // A grant sets the interstitial flag before all four grants are rechecked.
                    InterstitialAdHandler.setInterstitialAdShowing(true)
                    handlePermissionCheckResult()
                } else {
                    // Codes to perform when the permission is denied
                    showContactPermReqDialog()
                    // On denial a long toast shows alongside the rationale dialog, and the
                    // checklist stays behind both.
                    Toast.makeText(
                        this,
                        getString(R.string.sorry_contacts_permission_is_required),
                        Toast.LENGTH_LONG
                    ).show()

                }
            }

        contactRequestActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // The settings page returns no permission result, so the grant is read directly on
            // return.
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.READ_CONTACTS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                Log.d("where", "going to show contacts")
                // Here the flag is cleared on a grant and set on a denial, the reverse of the
                // runtime-prompt callback above.
                InterstitialAdHandler.setInterstitialAdShowing(false)
                handlePermissionCheckResult()
            } else {
                Log.d("where", "going to show permDialog")
                showContactPermReqDialog()
                InterstitialAdHandler.setInterstitialAdShowing(true)
            }
        }
    }

    /**
     * Denial dialog for contacts. Its OK button either re-prompts or opens app settings, depending
     * on the rationale flag read at click time.
     */
    private fun showContactPermReqDialog() {
        val dialog =
            android.app.AlertDialog.Builder(this).setTitle(getString(R.string.permissions_required))
                .setMessage(getString(R.string.this_app_requires_contact_permission))
                .setPositiveButton(getString(R.string.ok)) { dialog, _ ->

                    // Checking if user has permanently denied permission to access contacts
                    // If not then we will display permission request dialog
                    // else we will show dialog with option to allow permission from settings
                    val shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale(
                        Manifest.permission.READ_CONTACTS
                    )

                    // if user denies permission for first time
                    if (shouldShowRequestPermissionRationale) {
                        Log.d("where", "shouldShowRequestPermissionRationale")
                        dialog.dismiss()
                        // Manually ask for permission to access contacts
                        contactRequestPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
                        InterstitialAdHandler.setInterstitialAdShowing(true)
                    } else {
                        Log.d("where", "shouldShowRequestPermissionRationale else part")
                        dialog.dismiss()
                        // To grant permission troubleshoot manually from android settings
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        val uri = Uri.fromParts("package", packageName, null)
                        intent.data = uri
                        // The app details page lets the user toggle the permission once the prompt
                        // is no longer offered. The result comes back to
                        // contactRequestActivityLauncher.
                        contactRequestActivityLauncher.launch(intent)
                        InterstitialAdHandler.setInterstitialAdShowing(true)

                    }

                }
                .setNegativeButton(
                    getString(R.string.cancel)
                ) { dialog, _ ->
                    Log.d("where", "Negative Button Clicked")


                    dialog.dismiss()
                    InterstitialAdHandler.setInterstitialAdShowing(false)
                }
                .create()
        // Built with the platform AlertDialog rather than the AppCompat one used elsewhere, and
        // made non-cancelable so only its buttons close it.
        dialog.setCancelable(false)
        // Shown before the relabel below because AlertDialog.getButton returns the button only
        // once the dialog has been shown.
        dialog.show()

        // Check whether user has denied permission with 'Don't ask again' flag
        val shouldShowRequestPermissionRationale =
            shouldShowRequestPermissionRationale(
                Manifest.permission.READ_CONTACTS
            )

        // This reads the same flag the OK handler reads. A false value means OK will take the
        // settings path, so the button label is changed to match.
        if (!shouldShowRequestPermissionRationale) {
            Log.d("where", "shouldShowRequestPermissionRationale third time")
            val settingStr = getString(R.string.allow_from_settings)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).text = settingStr
        }
    }

    /**
     * Mirrors the contacts setup for READ_PHONE_STATE, with the same pair of runtime prompt and
     * settings-page launchers.
     */
    private fun setupReadPhoneCallPermissionLauncher() {
        phoneStateRequestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                // Codes to perform when the permission is granted
                if (isGranted) {
                    InterstitialAdHandler.setInterstitialAdShowing(true)
                    Log.d("setCallPermission", "phoneStateRequestPermissionLauncher isGranted block")
                    handlePermissionCheckResult()
                } else {
                    // Codes to perform when the permission is denied
                    Log.d(
                        "setCallPermission",
                        "phoneStateRequestPermissionLauncher permission not granted block"
                    )
                    Log.d(
                        "setCallPermission",
                        "phoneStateRequestPermissionLauncher going to show permission dialog"
                    )
                    // Denial opens the phone-state rationale dialog, whose OK either re-prompts or
                    // opens settings.
                    showPhoneStatePermissionDialog()
                    Toast.makeText(
                        this, getString(R.string.permissions_required), Toast.LENGTH_LONG
                    ).show()

                }
            }

        // Settings-page return for phone state. The permission is read directly, since this
        // contract carries no grant result.
        phoneStateRequestActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                Log.d("setCallPermission", "phoneStateRequestActivityLauncher granted block")
                InterstitialAdHandler.setInterstitialAdShowing(false)
                handlePermissionCheckResult()
            } else {
                Log.d(
                    "setCallPermission",
                    "phoneStateRequestActivityLauncher not granted block"
                )
                Log.d(
                    "setCallPermission", "phoneStateRequestActivityLauncher going to show permission dialog"
                )
                showPhoneStatePermissionDialog()
                InterstitialAdHandler.setInterstitialAdShowing(true)
            }
        }
    }

    /**
     * Same shape as showContactPermReqDialog, for phone state. OK re-prompts while the rationale
     * flag is true, and otherwise opens app settings through phoneStateRequestActivityLauncher.
     */
    private fun showPhoneStatePermissionDialog() {
        val dialog =
            android.app.AlertDialog.Builder(this).setTitle(getString(R.string.permissions_required))
                .setMessage(getString(R.string.this_app_requires_phone_call_permission))
                .setPositiveButton(getString(R.string.ok)) { dialog, _ ->

                    // Checking if user has permanently denied permission to access phone call
                    // If not then we will display permission request dialog
                    // else we will show dialog with option to allow permission from settings
                    val shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale(
                        Manifest.permission.READ_PHONE_STATE
                    )

                    if (shouldShowRequestPermissionRationale) {
                        dialog.dismiss()

                        Log.d(
                            "setCallPermission",
                            "showPhoneStatePermissionDialog: positive button clicked"
                        )
                        phoneStateRequestPermissionLauncher.launch(Manifest.permission.READ_PHONE_STATE)
                        InterstitialAdHandler.setInterstitialAdShowing(true)
                    } else {
                        Log.d(
                            "setCallPermission", "showPhoneStatePermissionDialog: going to settings"
                        )
                        dialog.dismiss()

                        // To grant permission troubleshoot manually from android settings
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        val uri = Uri.fromParts("package", packageName, null)
                        intent.data = uri
                        // Sends the user to the app details page, and the return lands in
                        // phoneStateRequestActivityLauncher for a direct recheck.
                        phoneStateRequestActivityLauncher.launch(intent)
                        InterstitialAdHandler.setInterstitialAdShowing(true)

                    }

                }
                .setNegativeButton(
                    getString(R.string.cancel)
                ) { dialog, _ ->

                    Log.d(
                        "setCallPermission",
                        "showPhoneStatePermissionDialog: negative button clicked"
                    )

                    dialog.dismiss()
                    InterstitialAdHandler.setInterstitialAdShowing(false)
                }
                .create()
        dialog.setCancelable(false)
        dialog.show()

        // Check whether user has denied permission with 'Don't ask again' flag
        val shouldShowRequestPermissionRationale =
            shouldShowRequestPermissionRationale(
                Manifest.permission.READ_PHONE_STATE
            )

        // The OK label is changed for the settings path after show, so the button exists.
        if (!shouldShowRequestPermissionRationale) {
            val settingStr = getString(R.string.allow_from_settings)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).text = settingStr
        }
    }

    /**
     * Reads live state on each call, so it reflects grants made in any system screen. Example: on
     * Android P with contacts, phone and overlay granted it returns true, because the role check
     * yields true below Q. On Q with the role missing it returns false.
     */
    private fun hasAllPermissions(): Boolean {
        val phonePermission = ContextCompat.checkSelfPermission(
            this, Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED
        val drawPermission = Settings.canDrawOverlays(this)
        val contactPermission = ContextCompat.checkSelfPermission(
            this, Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED

        val callScreeningPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val roleManager = getSystemService(Context.ROLE_SERVICE) as RoleManager
            roleManager.isRoleHeld(RoleManager.ROLE_CALL_SCREENING)
        } else {
            true
        }

        // All four must hold. Any single missing grant sends the caller to the checklist instead
        // of the fragment.
        return contactPermission && drawPermission && phonePermission && callScreeningPermission
    }

    /**
     * Every grant path ends here. Any open checklist is dismissed and either the fragment starts
     * or a fresh checklist is built from the current state. `dialog` is unassigned when this
     * screen was recreated with every grant already held, and then there is none to dismiss.
     */
    private fun handlePermissionCheckResult() {
        if (hasAllPermissions()) {
            Log.d("permissions", "all granted.")

            if (::dialog.isInitialized && dialog.isShowing) {
                dialog.dismiss()
            }

            startFragment()
        } else {
            Log.d("permissions", "not all granted.")

            if (dialog.isShowing) {
                dialog.dismiss()
            }

            // The rebuilt checklist shows the item just granted as a locked, checked box and the
            // rest as request buttons.
            showAllPermissionDialog()
        }
    }

}
