// Stand-in for the AutoImageSlider library: com.gallarex.autoimageslider.Interfaces.ItemsListener,
// told about slide changes, touches and taps.
package com.gallarex.autoimageslider.Interfaces;

import com.gallarex.autoimageslider.Enums.ImageActionTypes;

public interface ItemsListener {
    void onItemChanged(int position);

    void onTouched(ImageActionTypes imageActionTypes, int position);

    void onItemClicked(int position);
}
