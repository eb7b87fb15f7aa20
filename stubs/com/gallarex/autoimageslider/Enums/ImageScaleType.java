// Stand-in for the AutoImageSlider library: com.gallarex.autoimageslider.Enums.ImageScaleType,
// how a slide image is fitted into the slider.
package com.gallarex.autoimageslider.Enums;

import android.widget.ImageView;

public enum ImageScaleType {
    CENTER_CROP(ImageView.ScaleType.CENTER_CROP),
    CENTER_INSIDE(ImageView.ScaleType.CENTER_INSIDE);

    public final ImageView.ScaleType scaleType;

    ImageScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
