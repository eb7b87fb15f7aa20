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
    /**
     * Shared mutable globals held only in memory, so they return to these defaults whenever the
     * process restarts.
     */
    var isLanguageChanged: Boolean = false
    var isThemeClicked: Boolean = false
    var isRedmiDialogShown: Boolean = false
    var isLanguagePanelShowed: Boolean = false
    var  countClick: Int = 0

}
