package com.obrinex.catface.ads;

import android.content.Context;
import android.util.AttributeSet;

import com.obrinex.catface.R;

/**
 * The cross-promotion banner for the compact ad areas: the same banner, kept to a small height.
 */
public class NativeAdCrossMini extends NativeAdCross {

    public NativeAdCrossMini(Context context) {
        this(context, null);
    }

    public NativeAdCrossMini(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxHeight(getResources().getDimensionPixelSize(R.dimen._60sdp));
    }
}
