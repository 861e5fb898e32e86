/*
 * A LinearLayout that inflates a full-size ad layout, reads an optional nativeAdStyle attribute to
 * decide whether a media slot is used, and later binds a UnifiedNativeAd into it. Until show runs,
 * the title, body, call-to-action, icon and media views have their activated state cleared. show
 * fills the texts and icon, sets those views activated, wraps the inflated content in a new
 * UnifiedNativeAdView that registers them as the ad's asset views, and places that wrapper inside
 * the root card. Each show call first clears what the previous call added, so the view can be
 * re-bound to a newer ad.
 */
package com.obrinex.catface.ads;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.garlerel.adsappopen.LogUtils;
import com.obrinex.catface.R;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * View that shows a full-size unified native ad
 */
public class NativeAdView extends LinearLayout {

    private LinearLayout viewIcon, layoutMediaView;
    private TextView tvNativeTitle;
    private TextView tvNativeBody;
    private TextView btNativeCta;
    private FrameLayout layoutAdChoice;
    private CardView layoutRootAd;
    private FrameLayout layoutContentAd;
    /**
     * Stays NORMAL unless the nativeAdStyle attribute is present; only MEDIA_VIEW makes show
     * create a MediaView.
     */
    private Style adStyle = Style.NORMAL;

    /**
     * Set to true by the first non-null show and never reset in this class.
     */
    private boolean adAttached;


    /**
     * With no attributes passed, the style attribute is only looked up with a null set.
     */
    public NativeAdView(Context context) {
        super(context);
        initView(null);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs);
    }

    //Init view
    private void initView(AttributeSet attrs) {
        // Inflation has to come first, since every findViewById below looks up ids in this
        // inflated layout.
        inflate(getContext(), R.layout.ex_ad_view_full, this);
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, com.garlerel.adsappopen.R.styleable.NativeAdView, 0, 0);
        if (typedArray.hasValue(R.styleable.NativeAdView_nativeAdStyle)) {
            // An integer other than 0 or 1 makes fromId throw IllegalArgumentException, which
            // fails construction of the view.
            int style = typedArray.getInt(R.styleable.NativeAdView_nativeAdStyle, 0);
            adStyle = NativeAdView.Style.fromId(style);
            LogUtils.logD(NativeAdView.Style.fromId(style).name());
        }
        typedArray.recycle();
        viewIcon = findViewById(R.id.native_ad_ad_icon_layout);
        layoutMediaView = findViewById(R.id.layout_media_view);
        // The media slot is hidden for NORMAL and shown only for MEDIA_VIEW.
        layoutMediaView.setVisibility(adStyle == Style.MEDIA_VIEW ? VISIBLE : GONE);
        tvNativeTitle = findViewById(R.id.native_ad_title);
        tvNativeBody = findViewById(R.id.native_ad_body);
        btNativeCta = findViewById(R.id.native_cta);
        // Clears activated on these views until show sets it back to true with hideLoadingState.
        showLoadingState(tvNativeTitle, tvNativeBody, btNativeCta, viewIcon, layoutMediaView);
        layoutAdChoice = findViewById(R.id.native_adchoice_view);
        layoutContentAd = findViewById(R.id.layout_content_ad);
        layoutRootAd = findViewById(R.id.root_ad_view);
        setVisibility(VISIBLE);
        // Title, body, icon slot and content container are made disabled and non-clickable; the
        // call-to-action view is not changed here.
        tvNativeBody.setClickable(false);
        tvNativeBody.setEnabled(false);
        tvNativeTitle.setEnabled(false);
        tvNativeTitle.setClickable(false);
        viewIcon.setEnabled(false);
        viewIcon.setClickable(false);
        layoutContentAd.setEnabled(false);
        layoutContentAd.setClickable(false);
    }


    //Show Loading
    private void showLoadingState(View... view) {
        activeView(view, false);
    }

    //Hide Loading
    private void hideLoadingState(View... view) {
        activeView(view, true);
    }

    //Set activated state on the given views
    private void activeView(View[] view, boolean activated) {
        // Applies the same activated flag to every passed view; an empty array changes nothing.
        for (View value : view) {
            value.setActivated(activated);
        }
    }

    //Whether an ad has been attached
    public boolean isAdAttached() {
        return adAttached;
    }

    //show ads view
    public void show(UnifiedNativeAd unifiedNativeAd) {
        // A null ad hides the whole view and leaves adAttached and any previously bound ad
        // unchanged.
        if (unifiedNativeAd == null) {
            setVisibility(GONE);
            return;
        }
        adAttached = true;
        layoutContentAd.setVisibility(VISIBLE);
        // Clear the containers filled on a previous call so repeated show calls don't stack icons,
        // media views or ad views.
        viewIcon.removeAllViews();
        layoutMediaView.removeAllViews();
        layoutAdChoice.removeAllViews();
        layoutRootAd.removeAllViews();
        tvNativeTitle.setText(unifiedNativeAd.getHeadline());
        tvNativeBody.setText(unifiedNativeAd.getBody());
        btNativeCta.setText(unifiedNativeAd.getCallToAction());
        // The call-to-action background is set again on every bind.
        btNativeCta.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_cta));
        hideLoadingState(tvNativeTitle, tvNativeBody, btNativeCta, viewIcon, layoutMediaView);
        // A new wrapper is built on each call; the previous one was dropped from layoutRootAd by
        // removeAllViews above.
        UnifiedNativeAdView adView = new UnifiedNativeAdView(getContext());
        adView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Only MEDIA_VIEW style gets a MediaView; with NORMAL no media view is registered with the
        // ad.
        if (adStyle == Style.MEDIA_VIEW) {
            MediaView mediaView = new MediaView(getContext());
            layoutMediaView.addView(mediaView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            layoutMediaView.setVisibility(VISIBLE);
            adView.setMediaView(mediaView);
        }
        ImageView adLogoImage = new ImageView(getContext());
        viewIcon.addView(adLogoImage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // When the ad has no icon or no icon drawable, the empty ImageView is still registered as
        // the icon view.
        NativeAd.Image logoImage = unifiedNativeAd.getIcon();
        if (logoImage != null && logoImage.getDrawable() != null) {
            adLogoImage.setImageDrawable(logoImage.getDrawable());
        }
        adView.setHeadlineView(tvNativeTitle);
        adView.setCallToActionView(btNativeCta);
        adView.setBodyView(tvNativeBody);
        adView.setIconView(adLogoImage);
        // Called after all asset views are registered on the wrapper.
        adView.setNativeAd(unifiedNativeAd);

        // layoutContentAd is detached from its current parent, the inflated layout on the first
        // call or the previous wrapper later, because adding a view that already has a parent
        // throws IllegalStateException.
        ViewGroup parent = (ViewGroup) layoutContentAd.getParent();
        if (parent != null) {
            parent.removeView(layoutContentAd);
        }
        adView.addView(layoutContentAd);
        // Resulting hierarchy is layoutRootAd, then the ad wrapper, then layoutContentAd holding
        // the bound views.
        layoutRootAd.addView(adView);
        layoutRootAd.setVisibility(View.VISIBLE);
        setVisibility(VISIBLE);
    }


    //Styles
    private enum Style {
        /**
         * fromId maps the attribute integer to these: 0 gives NORMAL and 1 gives MEDIA_VIEW.
         */
        NORMAL(0), MEDIA_VIEW(1);

        int id;

        Style(int id) {
            this.id = id;
        }

        static Style fromId(int i) {
            for (Style value : values()) {
                if (value.id == i) {
                    return value;
                }
            }
            // Reached for any id matching no constant.
            throw new IllegalArgumentException();
        }
    }
}
