/*
 * Robolectric tests check the device info screen against values planted in the shadow Build,
 * display, telephony and camera services. Each test places its fakes on the controller's activity
 * before setup(), so the screen reads them while it is being created. text returns a TextView's
 * full text by id, and addCamera registers a camera with a facing and a pixel-array size. The
 * first test checks the labels and formats when every value is present, and the second checks the
 * fallback strings when values are empty or absent.
 */
package com.calrevex.locator.callerlocation.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.util.Size;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrevex.locator.callerlocation.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoActivityTest {

    /**
     * The label is part of the text, so assertions compare whole strings such as "Brand Name:
     * google".
     */
    private static String text(DeviceInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void addCamera(CameraManager cameraManager, String id, int facing, int width, int height) {
        // New characteristics carry only the two keys set below; the screen's megapixel figure
        // comes from the pixel-array size.
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing);
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE, new Size(width, height));
        shadowOf(cameraManager).addCamera(id, characteristics);
    }

    @Test
    public void showsStatusAndHardwareTabsOfEqualWidthAsTheDeviceReportsThem() {
        ShadowBuild.setDevice("oriole");
        ShadowBuild.setBrand("google");
        ShadowBuild.setModel("Pixel 6");
        ShadowBuild.setProduct("oriole_eea");
        ShadowBuild.setVersionRelease("15");
        ShadowBuild.setSupportedAbis(new String[]{"arm64-v8a", "armeabi-v7a"});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Without setup, the activity already has its window and system services, so the fakes
        // below are in place before creation reads them.
        ActivityController<DeviceInfoActivity> controller = Robolectric.buildActivity(DeviceInfoActivity.class);
        DeviceInfoActivity activity = controller.get();
        ShadowDisplay display = shadowOf(activity.getWindowManager().getDefaultDisplay());
        // 1080 x 2400 pixels at 400 dpi on both axes is 2.7 by 6.0 inches, a diagonal of about
        // 6.58, expected below as 6.6 inches.
        display.setRealWidth(1080);
        display.setRealHeight(2400);
        // The screen is expected to report 420 dpi as xxhdpi.
        display.setDensityDpi(420);
        display.setXdpi(400);
        display.setYdpi(400);
        ShadowTelephonyManager telephony = shadowOf(activity.getSystemService(TelephonyManager.class));
        telephony.setNetworkOperatorName("Vodafone");
        telephony.setNetworkCountryIso("de");
        // The second test sets the same LTE type without granting READ_PHONE_STATE and expects
        // N/A, so the grant above is what lets "4G (LTE)" through.
        telephony.setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        telephony.setIsNetworkRoaming(true);
        ServiceState serviceState = new ServiceState();
        serviceState.setState(ServiceState.STATE_IN_SERVICE);
        telephony.setServiceState(serviceState);
        CameraManager cameraManager = activity.getSystemService(CameraManager.class);
        // The expected back camera value of 12.0 MP matches this 4000 x 3000 sensor (12,000,000
        // pixels), not the 1600 x 1200 one (1.92 MP).
        addCamera(cameraManager, "0", CameraCharacteristics.LENS_FACING_BACK, 4000, 3000);
        // 3264 x 2448 is 7,990,272 pixels, shown as 8.0 MP.
        addCamera(cameraManager, "1", CameraCharacteristics.LENS_FACING_FRONT, 3264, 2448);
        addCamera(cameraManager, "2", CameraCharacteristics.LENS_FACING_BACK, 1600, 1200);
        // setup runs create, start and resume, so the screen reads every fake set above.
        controller.setup();
        // Runs work posted during creation, such as building the tabs, before any views are read.
        shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Status Info", tabs.getTabAt(0).getText().toString());
        assertEquals("Hardware Info", tabs.getTabAt(1).getText().toString());
        // The tab strip is the TabLayout's first child, and each tab inside it must have weight 1,
        // which gives the two tabs equal width.
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        for (int i = 0; i < 2; i++) {
            assertEquals(1f, ((LinearLayout.LayoutParams) strip.getChildAt(i).getLayoutParams()).weight, 0f);
        }
        assertEquals("Device Name: oriole", text(activity, R.id.deviceName));
        assertEquals("Brand Name: google", text(activity, R.id.brandName));
        assertEquals("Model Name: Pixel 6", text(activity, R.id.modelName));
        assertEquals("Product Name: oriole_eea", text(activity, R.id.ProductName));
        assertEquals("Android Version: 15", text(activity, R.id.androidVersion));
        // setVersionRelease changes only the release string; the level 35 comes from the SDK the
        // test runs at.
        assertEquals("API Level: 35", text(activity, R.id.apiLevel));
        assertEquals("Operator: Vodafone", text(activity, R.id.operator));
        // The ISO code "de" is expanded to a country name followed by the upper-case code in
        // brackets.
        assertEquals("Country: Germany (DE)", text(activity, R.id.country));
        assertEquals("Network Type: 4G (LTE)", text(activity, R.id.networkType));
        assertEquals("Roaming: Yes", text(activity, R.id.roaming));
        assertEquals("Service State: In Service", text(activity, R.id.serviceState));

        assertEquals("Resolution: 1080 x 2400", text(activity, R.id.Resolution));
        assertEquals("Screen Density: 420 dpi (xxhdpi)", text(activity, R.id.ScreenDensity));
        assertEquals("Physical Size: 6.6 inches", text(activity, R.id.physicalSize));
        // No refresh rate is set, so 60 Hz is the shadow display's default.
        assertEquals("Refresh Rate: 60 Hz", text(activity, R.id.refreshRate));
        assertEquals("Instruction Set: arm64-v8a, armeabi-v7a", text(activity, R.id.InstructionSet));
        assertEquals("Back Camera: 12.0 MP", text(activity, R.id.backCamera));
        assertEquals("Front Camera: 8.0 MP", text(activity, R.id.frontCamera));
    }

    @Test
    public void valuesTheDeviceWithholdsShowNaOrNotFound() {
        // An empty model counts as missing and is expected to show "Not found".
        ShadowBuild.setModel("");
        ActivityController<DeviceInfoActivity> controller = Robolectric.buildActivity(DeviceInfoActivity.class);
        // READ_PHONE_STATE is not granted in this test.
        ShadowTelephonyManager telephony = shadowOf(controller.get().getSystemService(TelephonyManager.class));
        telephony.setNetworkOperatorName("");
        telephony.setNetworkCountryIso("");
        telephony.setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        // No cameras are added and no service state is set, so those rows are expected to show
        // N/A.
        DeviceInfoActivity activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Model Name: Not found", text(activity, R.id.modelName));
        assertEquals("Operator: Not found", text(activity, R.id.operator));
        assertEquals("Country: Not found", text(activity, R.id.country));
        assertEquals("Network Type: N/A", text(activity, R.id.networkType));
        assertEquals("Service State: N/A", text(activity, R.id.serviceState));
        assertEquals("Back Camera: N/A", text(activity, R.id.backCamera));
        assertEquals("Front Camera: N/A", text(activity, R.id.frontCamera));
    }
}
