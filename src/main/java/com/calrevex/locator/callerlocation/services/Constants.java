/*
 * Shared key string; FlashCameraService reads the same text as its blink-count preference.
 */
package com.calrevex.locator.callerlocation.services;

public class Constants {
    public static final String BLINK_COUNT = "BlinkCount";
}
