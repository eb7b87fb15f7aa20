// Stand-in for the AutoImageSlider library: com.gallarex.autoimageslider.Models.ImageSlidesModel,
// one slide: a drawable resource and how to scale it. The click link is not kept or opened here;
// taps are reported to the ItemsListener instead.
package com.gallarex.autoimageslider.Models;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.gallarex.autoimageslider.Enums.ImageScaleType;

public class ImageSlidesModel {

    private final int imgPath;
    private final ImageScaleType imageScaleType;

    public ImageSlidesModel(@DrawableRes int imgPath, @Nullable String clickUrl, @Nullable ImageScaleType imageScaleType) {
        if (imgPath == 0) {
            throw new IllegalArgumentException("Image path cannot be blank or null");
        }
        this.imgPath = imgPath;
        this.imageScaleType = imageScaleType;
    }

    @DrawableRes
    public int getImgPath() {
        return imgPath;
    }

    @Nullable
    public ImageScaleType getImageScaleType() {
        return imageScaleType;
    }
}
