// Stand-in for Google Mobile Ads (com.google.android.gms.ads.nativead): the view that shows a
// native ad's media. A real, empty FrameLayout; it only remembers the media content it is given.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    private MediaContent mediaContent;

    public MediaView(@NonNull Context context) {
        super(context);
    }

    public MediaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMediaContent(@Nullable MediaContent mediaContent) {
        this.mediaContent = mediaContent;
    }

    @Nullable
    public MediaContent getMediaContent() {
        return mediaContent;
    }
}
