/*
 * Shows a preview of an incoming-call screen over a background image from assets, lets the user
 * pick one of six answer-button styles, and saves the pick as the call theme. The picked style is
 * kept in number; setDefaultTheme writes it to MyPreferences and finishes the activity. The
 * set-default button checks gates in order: notification listener access, then on Android 8.0+ the
 * ANSWER_PHONE_CALLS permission, then on MIUI a one-time info dialog. Trips to system screens go
 * through ActivityResultLaunchers registered in onCreate, whose callbacks re-check the grant.
 * Every launch into a settings screen sets the InterstitialAdHandler showing flag; the Cancel
 * buttons and a granted answer-call settings result clear it.
 */
package com.calrevex.locator.callerlocation.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.CycleInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.calrevex.locator.callerlocation.R
import com.calrevex.locator.callerlocation.databinding.FragmentCallPreviewBinding
import com.calrevex.locator.callerlocation.utils.AppPreferences
import com.calrevex.locator.callerlocation.utils.Constants
import com.calrevex.locator.callerlocation.utils.InterstitialAdHandler
import com.calrevex.locator.callerlocation.utils.MyPreferences
import com.calrevex.locator.callerlocation.utils.RedmiSettingsUtil
import com.calrevex.locator.callerlocation.utils.isVisible
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class CallPreviewFragment : Fragment() {
    private lateinit var binding: FragmentCallPreviewBinding
    /**
     * Reassigned to a new dialog on each displayRedmiInfoDialog call; it is lateinit, so reading
     * it before the first call throws.
     */
    lateinit var dialog: Dialog
    private var defaultThemeClick = false
    private var callsIconClick = false
    private lateinit var myPreferences: MyPreferences
    private lateinit var answerCallPermissionLauncher: ActivityResultLauncher<String>
    private lateinit var answerCallActivityLauncher: ActivityResultLauncher<Intent>
    private lateinit var notificationAccessLauncher: ActivityResultLauncher<Intent>
    /**
     * Selected answer-button style, 1 to 6. It starts at 4 to match the icon4_on preview and the
     * selected4 marker set in onViewCreated. setDefaultTheme and the MIUI dialog's Allow button
     * save it as callIcon.
     */
    private var number = 4

    /**
     * Launchers are registered here because registerForActivityResult must run before the fragment
     * reaches STARTED; registering later, in a click handler, would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        myPreferences = MyPreferences(requireContext())

        // ANSWER_PHONE_CALLS exists from API 26. Below that, answerCallPermissionLauncher and
        // answerCallActivityLauncher stay uninitialized, and only Oreo+ paths launch them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setupAnswerCallPermissionLauncher()
        }

        // On return from notification listener settings, if access is still off the denied dialog
        // offers another try. If it is on, nothing is saved here, so the user taps set-default
        // again to reach the next gate.
        notificationAccessLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (!isNotificationAccessEnabled()) {
                    Log.d("myCheck", "isNotificationAccessEnabled = false")
                    showPermissionDeniedDialog()
                }
            }
    }

    @SuppressLint("CutPasteId", "SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCallPreviewBinding.inflate(layoutInflater)

        val transaction = requireFragmentManager().beginTransaction()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            transaction.setReorderingAllowed(false)
        }
        transaction.detach(this).attach(this).commit()

        try {
            // The asset name comes from AppPreferences.getBackground(), and use closes the stream
            // after decoding. A missing asset throws IOException, which is caught below; a null
            // context leaves drawable null.
            val drawable = context?.assets?.open(AppPreferences.getBackground())?.use { istr ->
                Drawable.createFromStream(istr, null)
            }

            // From Oreo the drawable is shown as is; older versions rasterize it into a bitmap
            // first and show a scaled copy.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                binding.imgView.setImageDrawable(drawable)
            }else {

                val drawableBitmap = getBitmapFromDrawable(drawable)

                // A null bitmap, meaning nothing was decoded, leaves the image view without a
                // background.
                if (drawableBitmap != null) {
                    // Scale the bitmap
                    val originalWidth = 400
                    val originalHeight = 1500
                    val aspectRatio = originalWidth.toDouble() / drawableBitmap.width
                    val newHeight = (drawableBitmap.height * aspectRatio).toInt()

                    val scaledBitmap = scaleBitmap(drawableBitmap, newHeight, originalHeight)
                    binding.imgView.setImageBitmap(scaledBitmap)


                }

            }

        } catch (e: RuntimeException) {
            // RuntimeException also covers Bitmap.createBitmap rejecting a drawable without a
            // positive intrinsic size. In either case the view is still returned without the
            // background, and the error is toasted.
            e.printStackTrace()
            Toast.makeText(requireContext(), "Runtime exception $e", Toast.LENGTH_SHORT).show()


        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(requireContext(), "IO Exception $e", Toast.LENGTH_SHORT).show()


        }


        return binding.root
    }

    @SuppressLint("SetTextI18n", "SuspiciousIndentation")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The activity is the lifecycle owner and the callback is always enabled, so it takes
        // every back press while the activity lives. It first closes the icon picker and only
        // finishes the activity from the preview.
        requireActivity().onBackPressedDispatcher.addCallback(
            requireActivity(),
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Log.d("back press", "Fragment back pressed invoked")
                    if (binding.scrollView.visibility == View.VISIBLE) {
                        binding.bottom.isVisible(true)
                        binding.scrollView.isVisible(false)
                    } else {
                        requireActivity().finish()
                    }

                }
            })


        Log.d("myCheck", "Selected Theme: " + myPreferences.callIcon)

        // Each gate that is not met opens its request and returns. Saving happens on a later tap,
        // in the answer-call settings callback, or from the MIUI dialog's Allow button.
        binding.setDefaultTheme.setOnClickListener {


            defaultThemeClick = true

            // Below Oreo there is no answer-call permission to request, so notification access is
            // the only gate.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                Log.d("myCheck", "Running on Android 7 (Nougat)")
                if (!isNotificationAccessEnabled()) {
                    Log.d("myCheck", "isNotificationAccessEnabled = false (Nougat)")
                    requestNotificationAccess()
                } else {
                    Log.d("myCheck", "isNotificationAccessEnabled = true (Nougat)")
                    setDefaultTheme()

                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!isNotificationAccessEnabled()) {
                    Log.d("myCheck", "isNotificationAccessEnabled = false (Oreo+)")
                    requestNotificationAccess()
                } else {
                    // The answerCallPermissionLauncher grant callback saves nothing by itself. On
                    // MIUI it may open the info dialog. Otherwise the next tap reaches the granted
                    // branch and saves.
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.ANSWER_PHONE_CALLS
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // Request the permission
                        answerCallPermissionLauncher.launch(Manifest.permission.ANSWER_PHONE_CALLS)
                    } else {
                        // Permission already granted
                        if (!Constants.isRedmiDialogShown) {
                            // displayRedmiInfoDialog sets isRedmiDialogShown once the dialog
                            // shows, so later taps skip straight to saving.
                            Log.d("RedmiCheck", "Permissions and settings are not granted")
                            if (isMiUi()) { // redmi
                                displayRedmiInfoDialog()

                            } else {
                                setDefaultTheme()

                            }
                        } else {
                            setDefaultTheme()

                        }


                    }
                }
            } else {
                if (isMiUi()) { // redmi
                    Log.d("RedmiCheck", "Redmi Device")
                    if (!Constants.isRedmiDialogShown) { // show the dialog only once
                        Log.d("RedmiCheck", "Permissions and settings are not granted")
                        displayRedmiInfoDialog()
                    } else {
                        setDefaultTheme()
                    }
                } else {
                    Log.d("myCheck", "isNotificationAccessEnabled = true (Pre-Oreo)")
                    setDefaultTheme()
                }
            }


        }


        // Mirrors the back-press callback: it closes the picker if open and otherwise ends the
        // activity.
        binding.back.setOnClickListener {
            if (binding.scrollView.visibility == View.VISIBLE) {
                binding.bottom.isVisible(true)
                binding.scrollView.isVisible(false)
            } else {
                requireActivity().finish()
            }

        }

        // Swaps the bottom bar for the scrollable list of style thumbnails.
        binding.callIcons.setOnClickListener {
            callsIconClick = true
            binding.bottom.isVisible(false)
            binding.scrollView.isVisible(true)
        }

        // The initial preview matches the default number of 4.
        Glide.with(this).load(R.drawable.icon4_on).into(binding.acceptCall)
        binding.selected4.isVisible(true)

        // Shake used only by style 3. Each pass lasts 500 ms, repeats forever and plays backward
        // on every other pass.
        val animation1 = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)
        animation1.duration = 500
        animation1.repeatCount = Animation.INFINITE
        animation1.repeatMode = Animation.REVERSE

        // Rock used only by style 5. It turns between -10 and 10 degrees about the view's centre,
        // and CycleInterpolator(5f) packs five back-and-forth swings into each 1500 ms pass,
        // repeated forever.
        val rotate = RotateAnimation(
            -10f, 10f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotate.duration = 1500L
        rotate.startOffset = 50L
        rotate.repeatMode = Animation.REVERSE
        rotate.repeatCount = Animation.INFINITE
        rotate.interpolator = CycleInterpolator(5f);

        // Styles 1, 2, 4 and 6 load their image into acceptCall through Glide; styles 3 and 5 use
        // the accept view with an animation instead. Each handler hides the other view and updates
        // the reject icon and the single visible selection marker.
        binding.image1.setOnClickListener {
            binding.acceptCall.isVisible(true)
            // Leaving style 3 also clears the accept image; coming from style 5, the image is only
            // hidden.
            if (number == 3) {
                binding.accept.setImageDrawable(null)
                binding.accept.isVisible(false)
            } else {
                binding.accept.isVisible(false)
            }
            number = 1
            // Stops whichever animation style 3 or 5 started on the accept view.
            rotate.cancel()
            animation1.cancel()
            binding.rejectCall.setImageResource(R.drawable.icon1_off)
            Glide.with(this).load(R.drawable.icon1_on).into(binding.acceptCall)
            binding.selected1.isVisible(true)
            binding.selected2.isVisible(false)
            binding.selected3.isVisible(false)
            binding.selected4.isVisible(false)
            binding.selected5.isVisible(false)
            binding.selected6.isVisible(false)

        }

        binding.image2.setOnClickListener {
            binding.acceptCall.isVisible(true)
            if (number == 3) {
                binding.accept.setImageDrawable(null)
                binding.accept.isVisible(false)
            } else {
                binding.accept.isVisible(false)
            }
            number = 2
            rotate.cancel()
            animation1.cancel()
            binding.rejectCall.setImageResource(R.drawable.icon2_off)
            Glide.with(this).load(R.drawable.icon2_on).into(binding.acceptCall)
            binding.selected1.isVisible(false)
            binding.selected2.isVisible(true)
            binding.selected3.isVisible(false)
            binding.selected4.isVisible(false)
            binding.selected5.isVisible(false)
            binding.selected6.isVisible(false)
        }

        // startAnimation replaces any animation already set on accept, so the rotate from style 5
        // need not be cancelled first.
        binding.image3.setOnClickListener {
            number = 3
            binding.acceptCall.isVisible(false)
            binding.accept.isVisible(true)
            binding.accept.setImageResource(R.drawable.icon3_on)
            binding.accept.startAnimation(animation1)
            binding.rejectCall.setImageResource(R.drawable.icon3_off)
            binding.selected1.isVisible(false)
            binding.selected2.isVisible(false)
            binding.selected3.isVisible(true)
            binding.selected4.isVisible(false)
            binding.selected5.isVisible(false)
            binding.selected6.isVisible(false)

        }

        binding.image4.setOnClickListener {
            binding.acceptCall.isVisible(true)
            if (number == 3) {
                binding.accept.setImageDrawable(null)
                binding.accept.isVisible(false)
            } else {
                binding.accept.isVisible(false)
            }
            rotate.cancel()
            animation1.cancel()
            number = 4
            binding.rejectCall.setImageResource(R.drawable.icon4_off)
            Glide.with(this).load(R.drawable.icon4_on).into(binding.acceptCall)
            binding.selected1.isVisible(false)
            binding.selected2.isVisible(false)
            binding.selected3.isVisible(false)
            binding.selected4.isVisible(true)
            binding.selected5.isVisible(false)
            binding.selected6.isVisible(false)

        }

        // Style 5 rocks the accept image with rotate; any shake from style 3 is replaced the same
        // way.
        binding.image5.setOnClickListener {
            number = 5
            binding.acceptCall.isVisible(false)
            binding.accept.isVisible(true)
            binding.accept.setImageResource(R.drawable.icon5_on)
            binding.accept.startAnimation(rotate)
            binding.rejectCall.setImageResource(R.drawable.icon5_off)
            binding.selected1.isVisible(false)
            binding.selected2.isVisible(false)
            binding.selected3.isVisible(false)
            binding.selected4.isVisible(false)
            binding.selected5.isVisible(true)
            binding.selected6.isVisible(false)

        }

        binding.image6.setOnClickListener {
            binding.acceptCall.isVisible(true)
            if (number == 3) {
                binding.accept.setImageDrawable(null)
                binding.accept.isVisible(false)
            } else {
                binding.accept.isVisible(false)
            }
            rotate.cancel()
            animation1.cancel()
            number = 6
            binding.rejectCall.setImageResource(R.drawable.icon6_off)
            Glide.with(this).load(R.drawable.icon6_on).into(binding.acceptCall)
            binding.selected1.isVisible(false)
            binding.selected2.isVisible(false)
            binding.selected3.isVisible(false)
            binding.selected4.isVisible(false)
            binding.selected5.isVisible(false)
            binding.selected6.isVisible(true)

        }


    }

    /**
     * Stores number as callIcon with the drawable theme, then finishes the activity. It is reached
     * only after the set-default gates pass or from a granted answer-call settings result.
     */
    private fun setDefaultTheme() {
        myPreferences.callIcon = number
        myPreferences.setCallTheme("drawable")
        Log.d("Number", number.toString())
        Toast.makeText(
            requireContext(),
            getString(R.string.default_sim_set_successfully),
            Toast.LENGTH_SHORT
        ).show()
        requireActivity().finish()
    }

    /**
     * Draws the drawable at its intrinsic size onto a new ARGB_8888 bitmap and returns null for a
     * null drawable. A drawable reporting -1 for width or height makes createBitmap throw, which
     * onCreateView catches.
     */
    private fun getBitmapFromDrawable(drawable: Drawable?): Bitmap? {
        return if (drawable == null) {
            null
        } else {
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            bitmap
        }
    }

    /**
     * Filtered scaling to exactly the given size; the aspect ratio is whatever the caller's
     * numbers produce.
     */
    private fun scaleBitmap(bitmap: Bitmap, desiredWidth: Int, desiredHeight: Int): Bitmap {
        return Bitmap.createScaledBitmap(bitmap, desiredWidth, desiredHeight, true)
    }




    /**
     * MIUI is detected by a non-empty ro.miui.ui.version.name. TextUtils.isEmpty treats null, from
     * a failed read, the same as a blank value.
     */
    private fun isMiUi(): Boolean {
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))
    }

    /**
     * Runs getprop as a child process and returns the first line of its output. It returns null
     * when exec or reading throws IOException or when there is no output line; finally closes the
     * reader on every path.
     */
    private fun getSystemProperty(propName: String): String? {
        var line: String? = null
        var input: BufferedReader? = null

        try {
            val process = Runtime.getRuntime().exec("getprop $propName")
            input = BufferedReader(InputStreamReader(process.inputStream), 1024)
            line = input.readLine()
            input.close()
        } catch (ex: IOException) {
            return null
        } finally {
            if (input != null) {
                try {
                    input.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return line
    }

    /**
     * Builds a new dialog on each call. Allow saves number and the theme as setDefaultTheme does,
     * but it shows no toast and does not finish. Close only dismisses, and in both cases
     * isRedmiDialogShown is already true, so the next set-default tap saves and finishes.
     */
    private fun displayRedmiInfoDialog() {
        dialog = Dialog(requireContext())
        val dialogView = layoutInflater.inflate(R.layout.dialog_redmi_info, null, false)
        val btnAllow = dialogView.findViewById<TextView>(R.id.btnAllow)
        val btnClose = dialogView.findViewById<ImageView>(R.id.btnClose)
        dialog.setContentView(dialogView)
        btnAllow.setOnClickListener {
            if (dialog.isShowing) {
                Log.d("DialogDebug", "Dismissing dialog")
                dialog.dismiss()
            }
            // Set before leaving for a settings screen; cleared on the paths that return or give
            // up (the answerCallActivityLauncher result and the permission dialogs' Cancel).
            InterstitialAdHandler.setInterstitialAdShowing(true)

            // Open the system settings panel
            RedmiSettingsUtil.openModifySystemSettingsPanel(requireContext())
            Log.d("RedmiCheck", "Lock Screen Permission Granted")
            myPreferences.callIcon = number
            myPreferences.setCallTheme("drawable")
        }

        btnClose.setOnClickListener {
            dialog.dismiss()
        }
        if (dialog.window != null) {
            // The window background is transparent, so only the inflated layout is visible.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // On a finishing activity the dialog is skipped and the flag stays false, so a later tap
        // can try again.
        if (!requireActivity().isFinishing) {
            dialog.show()
            Constants.isRedmiDialogShown = true
        }


    }


    /**
     * Registers the two answer-call launchers and is called from onCreate on Oreo+ only. A denial
     * opens showReqPermDialog together with a toast.
     */
    private fun setupAnswerCallPermissionLauncher() {
        answerCallPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (isGranted) {
                    if (isMiUi()) { // redmi
                        Log.d("RedmiCheck", "Redmi Device")

                        if (!Constants.isRedmiDialogShown) { // show the dialog only once
                            Log.d("RedmiCheck", "Permissions and settings are not granted")
                            displayRedmiInfoDialog()

                        }
                    }
                } else {
                    showReqPermDialog()
                    Toast.makeText(
                        requireContext(),
                        requireContext().getString(R.string.permissions_required),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

        // The result code is ignored; after the app details screen the permission itself is
        // re-checked. If granted, the ad flag is cleared and the theme is saved; if still denied,
        // the dialog is shown again.
        answerCallActivityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ANSWER_PHONE_CALLS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Answer-call permission granted in settings
                    InterstitialAdHandler.setInterstitialAdShowing(false)
                    setDefaultTheme()
                } else {
                    Log.d("where", "going to show permDialog")
                    showReqPermDialog()
                }
            }
    }
    /**
     * shouldShowRequestPermissionRationale is true after a plain denial, so OK asks the system
     * again. It is false after a permanent denial, so OK opens the app details settings instead.
     */
    private fun showReqPermDialog() {
        val permDialog = AlertDialog.Builder(requireContext())
            .setTitle(requireContext().getString(R.string.permissions_required))
            .setMessage(requireContext().getString(R.string.this_app_requires_answer_phone_call_permission))
            .setPositiveButton(requireContext().getString(R.string.ok)) { dialog, which ->
                val retry = shouldShowRequestPermissionRationale(Manifest.permission.ANSWER_PHONE_CALLS)
                if (retry) {
                    Log.d("where", "shouldShowRequestPermissionRationale")
                    dialog.dismiss()
                    answerCallPermissionLauncher.launch(Manifest.permission.ANSWER_PHONE_CALLS)
                } else {
                    Log.d("where", "shouldShowRequestPermissionRationale else part")
                    dialog.dismiss()
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", requireContext().packageName, null)
                    intent.data = uri
                    answerCallActivityLauncher.launch(intent)
                    InterstitialAdHandler.setInterstitialAdShowing(true)
                }
            }
            .setNegativeButton(requireContext().getString(R.string.cancel)) { dialog, which ->
                Log.d("where", "Negative Button Clicked")
                dialog.dismiss()
                InterstitialAdHandler.setInterstitialAdShowing(false)
            }
            .create()

        // The dialog is not cancelable, so it closes only through OK or Cancel, and Cancel is
        // where the ad flag is cleared.
        permDialog.setCancelable(false)
        permDialog.show()

        // getButton returns null until the dialog is shown, so the relabel runs after show(). The
        // label reads allow_from_settings exactly when OK will open settings.
        val retry = shouldShowRequestPermissionRationale(Manifest.permission.ANSWER_PHONE_CALLS)

        if (!retry) {
            Log.d("where", "shouldShowRequestPermissionRationale third time")
            val allowButtonText = requireContext().getString(R.string.allow_from_settings)
            val allowButton = permDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            allowButton.text = allowButtonText
        }
    }
    /**
     * Opens notification listener settings, and the result arrives in the callback registered in
     * onCreate.
     */
    private fun requestNotificationAccess() {
        val intent = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
        notificationAccessLauncher.launch(intent)
        InterstitialAdHandler.setInterstitialAdShowing(true)
    }
    /**
     * Access counts as on when this package appears among the enabled notification listener
     * packages.
     */
    private fun isNotificationAccessEnabled(): Boolean {
        return NotificationManagerCompat.getEnabledListenerPackages(requireContext())
            .contains(requireContext().packageName)

    }
    /**
     * OK reopens the settings, and a return with access still off shows this dialog again. Only
     * Cancel leaves that loop and clears the ad flag.
     */
    private fun showPermissionDeniedDialog() {
        AlertDialog.Builder(requireContext()).setTitle(getString(R.string.permissions_required))
            .setMessage(getString(R.string.notification_access_permission_is_required))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.ok)) { _, _ ->
                requestNotificationAccess()
            }.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                InterstitialAdHandler.setInterstitialAdShowing(false)
                dialog.dismiss()
            }.show()
    }


}
