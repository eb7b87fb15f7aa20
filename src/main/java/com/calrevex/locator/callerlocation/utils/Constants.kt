/*
 * Gathers string key constants and in-memory mutable flags in one singleton that other code reads
 * and writes directly.
 */
package com.calrevex.locator.callerlocation.utils

object Constants {
    const val blinkCount: String = "blinkCount"
    const val blinkDelay: String = "blinkDelay"
    const val selectedDelay: String = "selectedDelay"
    const val selectedBlinkId: String = "selectedBlinkId"
    const val isShowAlert: String = "isShowAlert"
    const val isShakeAlert: String = "isShakeAlert"
    const val UserNameCode: String = "UserNameCode"
    const val UserCountryName: String = "UserCountryName"
    @JvmField var isLanguageChanged: Boolean = false
    @JvmField var isThemeClicked: Boolean = false
    @JvmField var isRedmiDialogShown: Boolean = false
    @JvmField var isLanguagePanelShowed: Boolean = false
    @JvmField var  countClick: Int = 0

}
