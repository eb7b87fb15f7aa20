// Stand-in for the AutoImageSlider library: com.gallarex.autoimageslider.Enums.ImageActionTypes,
// the touch phase reported to ItemsListener.onTouched.
package com.gallarex.autoimageslider.Enums;

public enum ImageActionTypes {
    DOWN, MOVE, UP
}
