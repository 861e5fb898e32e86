/*
 * A fixed banner image that, when tapped, logs an analytics event and opens a store link with an
 * ACTION_VIEW intent, showing a short toast when no app can handle it.
 */
package com.obrinex.catface.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.analytic.tracker.analystic.AnalyticsManager;
import com.obrinex.catface.R;
import com.obrinex.catface.utils.ManagerEvents;

/**
 * In-house cross-promotion banner, shown in place of a native ad that failed to load. A tap opens
 * the promoted app's store page.
 */
public class NativeAdCross extends AppCompatImageView {

    private static final String LINK_CROSS = "https://play.google.com/store/apps/details?id=com.obrinex.applockfingerprint";

    public NativeAdCross(Context context) {
        // Creation from code passes through the XML constructor, so both share the same setup.
        this(context, null);
    }

    public NativeAdCross(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.ic_banner_native_ad);
        setAdjustViewBounds(true);
        setScaleType(ScaleType.FIT_CENTER);
        setOnClickListener(v -> openStore());
    }

    private void openStore() {
        // Logged before the launch, so the click counts even when opening the link fails.
        AnalyticsManager.get().trackEvent(ManagerEvents.splashAdCrossClicked());
        try {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(LINK_CROSS)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), R.string.browser_not_found, Toast.LENGTH_SHORT).show();
        }
    }
}
