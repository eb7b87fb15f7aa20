/*
 * Holds a language name paired with an int flag, both exposed through plain getters and setters
 * with no checks on either value.
 */
package com.calrevex.locator.callerlocation.model;

public class LanguageInfo {

    String languageName;

    int languageFlag;

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public int getLanguageFlag() {
        return languageFlag;
    }

    public void setLanguageFlag(int languageFlag) {
        this.languageFlag = languageFlag;
    }
}
