package com.calrevex.locator.callerlocation.utils;

import android.hardware.Camera;
import android.os.Handler;

/**
 * Shared static torch state. init() must run before blinking, because handleBlinking uses camera
 * without a null check.
 */
public class CameraUtil {
    private static Camera camera;
    private static Handler handler;
    private static boolean isFlashlightOn = false;

    public static void init() {
        if (camera == null) {
            camera = Camera.open();
        }
    }

    public static void turnOnFlashlight(String blinkingTimes, String blinkingInterval, boolean stopWhenCallIsAnswered, Handler handler, BlinkRunnable runnable) {
        // Both strings must be decimal integers or parseInt throws. A count of 0 selects
        // continuous mode. Nothing starts when stopWhenCallIsAnswered is true.
        if (Integer.parseInt(blinkingTimes) == 0) {
            // Continuous blinking mode
            if (!stopWhenCallIsAnswered) {
                // Start the blinking process for continuous mode
                if (handler == null) {
                    // new Handler() binds to the calling thread's Looper, so this must be called
                    // on a looper thread.
                    handler = new Handler();
                }
                CameraUtil.handler = handler;
                int delay = Integer.parseInt(blinkingInterval);
                // The stop flag is false, so handleBlinking never takes its stop branch and
                // blinking repeats every delay ms.
                handler.post(new BlinkRunnable(0, delay, false));
            }
        } else {
            int count = Integer.parseInt(blinkingTimes);
            int delay = Integer.parseInt(blinkingInterval);
            // Blinking torch mode with a specified count
            if (!stopWhenCallIsAnswered) {
                // Start the blinking process
                if (handler == null) {
                    handler = new Handler();
                }
                CameraUtil.handler = handler;
                // Start blinking with the specified count and interval
                handler.post(new BlinkRunnable(count, delay, true));
            }
        }
    }


    public static void handleBlinking(int blinkingTimes, int blinkSpeed, boolean stopWhenCallIsAnswered) {
        // Stops only when the count is at or below zero and the stop flag is set.
        if (blinkingTimes <= 0 && stopWhenCallIsAnswered) {
            // Blinking times reached zero: remove pending blink callbacks
            handler.removeCallbacksAndMessages(null);
        } else {
            try {
                // Each call toggles the torch, so a full on-off blink takes two calls.
                if (isFlashlightOn) {
                    camera.stopPreview();
                    isFlashlightOn = false;
                } else {
                    Camera.Parameters p = camera.getParameters();
                    p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    camera.setParameters(p);
                    camera.startPreview();
                    isFlashlightOn = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Schedule the next blink with one toggle fewer left (the count is already in toggles)
            handler.postDelayed(() -> handleBlinking(blinkingTimes - 1, blinkSpeed, stopWhenCallIsAnswered), blinkSpeed);
        }
    }

    public static class BlinkRunnable implements Runnable {
        int blinks_count;
        int blinkDelay;
        boolean stopWhenCallIsAnswered;

        public BlinkRunnable(int blinks_count, int blinkDelay, boolean stopWhenCallIsAnswered) {
            // Doubled because one blink is two toggles. For example, 3 blinks with 500 ms delay
            // gives 6 toggles.
            this.blinks_count = blinks_count * 2;
            this.blinkDelay = blinkDelay;
            this.stopWhenCallIsAnswered = stopWhenCallIsAnswered;
        }

        @Override
        public void run() {
            handleBlinking(blinks_count, blinkDelay, stopWhenCallIsAnswered);
        }
    }

    public static void turnOffFlashlight() {
        if (isFlashlightOn) {
            try {
                camera.stopPreview();
                isFlashlightOn = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Done with the torch: the camera is released for other apps, and init() opens it again.
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }
}
