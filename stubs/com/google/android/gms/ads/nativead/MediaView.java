// Stand-in for the ad service, which is not rebuilt here: it fills no ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the content; the library shows it.
     */
    public void setMediaContent(MediaContent mediaContent) {
    }
}
