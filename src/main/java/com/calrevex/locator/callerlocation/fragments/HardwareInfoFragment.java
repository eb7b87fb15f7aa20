/*
 * Fills the hardware screen once its view exists. onViewCreated first writes the display rows
 * through fillScreen. It then writes the CPU rows from the runtime core count, the supported ABIs
 * and the per-core sysfs clock files. Last come the camera rows, built from the camera service.
 * Every row goes through row, and a value that can't be read falls back to the n/a string. All
 * fill methods write through the binding, so they must run between onCreateView and onDestroyView.
 */
package com.calrevex.locator.callerlocation.fragments;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calrevex.locator.callerlocation.R;
import com.calrevex.locator.callerlocation.databinding.FragmentHardwareInfoBinding;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;

/**
 * The device's hardware: screen, CPU and cameras. Each row reads "label: value"; a value that
 * cannot be read here shows n/a.
 */
public class HardwareInfoFragment extends Fragment {

    /** Per-core maximum clock in kHz, with the core number in place of %d. */
    private static final String CPU_MAX_FREQ_PATH = "/sys/devices/system/cpu/cpu%d/cpufreq/cpuinfo_max_freq";

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views after they
     * are torn down; it is usable only in between.
     */
    private FragmentHardwareInfoBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentHardwareInfoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        fillScreen();

        // The core count fills its own row and also sets how many per-core frequency files
        // readMaxFrequency tries; for example, 8 cores reads cpu0 to cpu7.
        int cores = Runtime.getRuntime().availableProcessors();
        binding.cpuCore.setText(row(R.string.cpu_core, String.valueOf(cores)));
        // An empty ABI array shows n/a rather than an empty value after the label.
        binding.InstructionSet.setText(row(R.string.instr_set, Build.SUPPORTED_ABIS.length == 0
                ? getString(R.string.n_a) : TextUtils.join(", ", Build.SUPPORTED_ABIS)));
        binding.maxFrequency.setText(row(R.string.max_frequency, readMaxFrequency(cores)));

        fillCameras();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private String row(int labelRes, String value) {
        return getString(labelRes) + ": " + value;
    }

    @SuppressWarnings("deprecation")
    private void fillScreen() {
        // getRealMetrics reports the full display size, including areas such as the navigation
        // bar, not just the app window.
        Display display = requireActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);

        binding.Resolution.setText(row(R.string.resolution,
                metrics.widthPixels + " x " + metrics.heightPixels));
        binding.ScreenDensity.setText(row(R.string.screen_density,
                metrics.densityDpi + " " + getString(R.string.dpi) + " (" + densityBucket(metrics.densityDpi) + ")"));

        // The dpi guard keeps a zero density from turning the diagonal into Infinity or NaN. For
        // example, 1080 x 2400 pixels at 400 x 400 dpi gives 2.7 by 6.0 inches, a diagonal of
        // sqrt(43.29) = 6.58, shown as "6.6".
        if (metrics.xdpi > 0 && metrics.ydpi > 0) {
            double widthInches = metrics.widthPixels / metrics.xdpi;
            double heightInches = metrics.heightPixels / metrics.ydpi;
            double diagonal = Math.sqrt(widthInches * widthInches + heightInches * heightInches);
            binding.physicalSize.setText(row(R.string.physical_size,
                    String.format(Locale.getDefault(), "%.1f", diagonal) + " " + getString(R.string.inches)));
        } else {
            binding.physicalSize.setText(row(R.string.physical_size, getString(R.string.n_a)));
        }

        // A rate of zero or below shows n/a; "%.0f" rounds, so 59.94 is shown as 60.
        float refreshRate = display.getRefreshRate();
        binding.refreshRate.setText(row(R.string.refresh_rate, refreshRate > 0
                ? String.format(Locale.getDefault(), "%.0f", refreshRate) + " " + getString(R.string.hz)
                : getString(R.string.n_a)));
    }

    /**
     * The thresholds are checked in rising order, so each density lands in the first bucket it
     * does not exceed. For example, 420 dpi is above XHIGH (320) and at most XXHIGH (480), so it
     * gives xxhdpi. TV (213) sits between MEDIUM and HIGH.
     */
    private static String densityBucket(int densityDpi) {
        if (densityDpi <= DisplayMetrics.DENSITY_LOW) return "ldpi";
        if (densityDpi <= DisplayMetrics.DENSITY_MEDIUM) return "mdpi";
        if (densityDpi <= DisplayMetrics.DENSITY_TV) return "tvdpi";
        if (densityDpi <= DisplayMetrics.DENSITY_HIGH) return "hdpi";
        if (densityDpi <= DisplayMetrics.DENSITY_XHIGH) return "xhdpi";
        if (densityDpi <= DisplayMetrics.DENSITY_XXHIGH) return "xxhdpi";
        return "xxxhdpi";
    }

    /** The highest maximum clock of all cores (cores differ on big.LITTLE chips). */
    private String readMaxFrequency(int cores) {
        // Starts at -1, so if no core file can be read the value stays non-positive and the row
        // shows n/a.
        long maxKhz = -1;
        for (int core = 0; core < cores; core++) {
            // Locale.ROOT keeps the core number as ASCII digits whatever the user's locale, so the
            // sysfs path stays valid.
            String path = String.format(Locale.ROOT, CPU_MAX_FREQ_PATH, core);
            try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
                String line = reader.readLine();
                if (line != null) {
                    maxKhz = Math.max(maxKhz, Long.parseLong(line.trim()));
                }
            } catch (IOException | NumberFormatException | SecurityException e) {
                // This core's value is not readable; the others may be.
            }
        }
        if (maxKhz <= 0) {
            return getString(R.string.n_a);
        }
        // Values in kHz. For example, 2841600 becomes "2.84 GHz", and 998400 becomes "998 MHz"
        // through integer division by 1000.
        if (maxKhz >= 1_000_000) {
            return String.format(Locale.getDefault(), "%.2f GHz", maxKhz / 1_000_000.0);
        }
        return (maxKhz / 1000) + " MHz";
    }

    /** Megapixels of the largest front and back sensor, from the camera characteristics. */
    private void fillCameras() {
        // -1 marks "no camera of this facing found"; megapixelText turns it into n/a.
        float frontMegapixels = -1;
        float backMegapixels = -1;
        CameraManager cameraManager = (CameraManager) requireContext().getSystemService(Context.CAMERA_SERVICE);
        if (cameraManager != null) {
            try {
                for (String cameraId : cameraManager.getCameraIdList()) {
                    CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
                    Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                    Size pixels = characteristics.get(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE);
                    if (facing == null || pixels == null) {
                        continue;
                    }
                    // Uses the full sensor pixel array. The float cast makes the product a float
                    // multiplication; for example, 4000 x 3000 gives 12.0.
                    float megapixels = pixels.getWidth() * (float) pixels.getHeight() / 1_000_000f;
                    // LENS_FACING is unboxed here. Cameras facing any other way, such as external
                    // ones, are skipped.
                    if (facing == CameraCharacteristics.LENS_FACING_FRONT) {
                        frontMegapixels = Math.max(frontMegapixels, megapixels);
                    } else if (facing == CameraCharacteristics.LENS_FACING_BACK) {
                        backMegapixels = Math.max(backMegapixels, megapixels);
                    }
                }
            } catch (CameraAccessException | RuntimeException e) {
                // Cameras not readable: whatever was found so far is shown, the rest is n/a.
            }
        }
        binding.frontCamera.setText(row(R.string.front_camera, megapixelText(frontMegapixels)));
        binding.backCamera.setText(row(R.string.back_camera, megapixelText(backMegapixels)));
    }

    /**
     * Zero or below covers the -1 sentinel, so a facing with no camera shows n/a.
     */
    private String megapixelText(float megapixels) {
        if (megapixels <= 0) {
            return getString(R.string.n_a);
        }
        return String.format(Locale.getDefault(), "%.1f", megapixels) + " " + getString(R.string.mp);
    }
}
