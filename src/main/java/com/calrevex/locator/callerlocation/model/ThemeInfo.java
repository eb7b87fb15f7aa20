/*
 * Holds one int background value for a theme, with a getter and setter.
 */
package com.calrevex.locator.callerlocation.model;

public class ThemeInfo {
    int background;

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }
}
