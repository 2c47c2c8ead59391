// Stand-in for the Google Mobile Ads service, which is not served: a loaded ad is a plain box
// with the word "Iklan".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the word Iklan at once, while the real AdView requests an ad over the network and
     * shows nothing until one loads; this stub also extends TextView, not ViewGroup.
     */
    public void loadAd(AdRequest adRequest) {
        setBackgroundColor(Color.DKGRAY);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setText("Iklan");
    }
}
