/*
 * A LinearLayout that inflates a compact ad layout, reads an optional nativeAdStyle attribute to
 * decide whether a media slot is used, and later binds a UnifiedNativeAd into it. Its content
 * container is a ConstraintLayout, which show moves inside a new UnifiedNativeAdView after
 * registering the title, body, call-to-action, icon and optional media view as the ad's asset
 * views. Before any ad is bound those views have activated cleared; show sets it and fills their
 * text and icon. Views added by an earlier show are removed first, so repeated calls re-bind
 * rather than stack.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.garlerel.adsappopen.LogUtils;
import com.obrinex.catface.R;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * View that shows a compact unified native ad
 */
public class NativeAdViewMini extends LinearLayout {

    private LinearLayout viewIcon, layoutMediaView;
    private TextView tvNativeTitle;
    private TextView tvNativeBody;
    private TextView btNativeCta;
    private FrameLayout layoutAdChoice;
    private CardView layoutRootAd;
    private ConstraintLayout layoutContentAd;
    /**
     * Defaults to NORMAL when the attribute is absent; MEDIA_VIEW is the only style that makes
     * show add a MediaView.
     */
    private Style adStyle = Style.NORMAL;

    /**
     * Becomes true on the first show with a non-null ad and is never set back to false here.
     */
    private boolean adAttached;


    /**
     * No attribute set is passed, so only a null set is used for the style lookup.
     */
    public NativeAdViewMini(Context context) {
        super(context);
        initView(null);
    }

    public NativeAdViewMini(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public NativeAdViewMini(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    public NativeAdViewMini(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs);
    }

    //Init view
    private void initView(AttributeSet attrs) {
        // Must run before the findViewById calls, which resolve ids inside this inflated compact
        // layout.
        inflate(getContext(), R.layout.ex_ad_view_mini, this);
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, com.garlerel.adsappopen.R.styleable.NativeAdView, 0, 0);
        if (typedArray.hasValue(R.styleable.NativeAdView_nativeAdStyle)) {
            // Values other than 0 and 1 make fromId throw IllegalArgumentException, so the view
            // cannot be constructed.
            int style = typedArray.getInt(R.styleable.NativeAdView_nativeAdStyle, 0);
            adStyle = NativeAdViewMini.Style.fromId(style);
            LogUtils.logD(NativeAdViewMini.Style.fromId(style).name());
        }
        typedArray.recycle();
        viewIcon = findViewById(R.id.native_ad_ad_icon_layout);
        layoutMediaView = findViewById(R.id.layout_media_view);
        // Media slot is GONE for NORMAL and VISIBLE only for MEDIA_VIEW.
        layoutMediaView.setVisibility(adStyle == Style.MEDIA_VIEW ? VISIBLE : GONE);
        tvNativeTitle = findViewById(R.id.native_ad_title);
        tvNativeBody = findViewById(R.id.native_ad_body);
        btNativeCta = findViewById(R.id.native_cta);
        // These views keep activated cleared until show passes them to hideLoadingState.
        showLoadingState(tvNativeTitle, tvNativeBody, btNativeCta, viewIcon, layoutMediaView);
        layoutAdChoice = findViewById(R.id.native_adchoice_view);
        layoutContentAd = findViewById(R.id.layout_content_ad);
        layoutRootAd = findViewById(R.id.root_ad_view);
        setVisibility(VISIBLE);
        // Title, body, icon slot and the ConstraintLayout container are disabled and made
        // non-clickable; the call-to-action view keeps its layout state.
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
        // Every view in the array receives the same activated flag; an empty array is a no-op.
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
        // With a null ad the whole view is hidden; adAttached and any earlier binding stay as they
        // were.
        if (unifiedNativeAd == null) {
            setVisibility(GONE);
            return;
        }
        adAttached = true;
        layoutContentAd.setVisibility(VISIBLE);
        // Remove views added by an earlier show call so icons, media views and ad views don't
        // accumulate.
        viewIcon.removeAllViews();
        layoutMediaView.removeAllViews();
        layoutAdChoice.removeAllViews();
        layoutRootAd.removeAllViews();
        tvNativeTitle.setText(unifiedNativeAd.getHeadline());
        tvNativeBody.setText(unifiedNativeAd.getBody());
        btNativeCta.setText(unifiedNativeAd.getCallToAction());
        // The call-to-action background is reapplied on every bind.
        btNativeCta.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_cta));
        hideLoadingState(tvNativeTitle, tvNativeBody, btNativeCta, viewIcon, layoutMediaView);
        // A fresh wrapper each call; the old one was already cleared from layoutRootAd above.
        UnifiedNativeAdView adView = new UnifiedNativeAdView(getContext());
        adView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // NORMAL style registers no media view with the ad.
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
        // If there is no icon or its drawable is null, the blank ImageView is still used as the
        // icon view.
        NativeAd.Image logoImage = unifiedNativeAd.getIcon();
        if (logoImage != null && logoImage.getDrawable() != null) {
            adLogoImage.setImageDrawable(logoImage.getDrawable());
        }
        adView.setHeadlineView(tvNativeTitle);
        adView.setCallToActionView(btNativeCta);
        adView.setBodyView(tvNativeBody);
        adView.setIconView(adLogoImage);
        // Runs only after headline, call-to-action, body and icon views are set on the wrapper.
        adView.setNativeAd(unifiedNativeAd);

        // The ConstraintLayout is removed from its present parent, the inflated layout first and
        // the previous wrapper afterwards, since addView on a view that already has a parent
        // throws IllegalStateException.
        ViewGroup parent = (ViewGroup) layoutContentAd.getParent();
        if (parent != null) {
            parent.removeView(layoutContentAd);
        }
        adView.addView(layoutContentAd);
        // Final nesting is layoutRootAd, then the wrapper, then layoutContentAd with the bound
        // views.
        layoutRootAd.addView(adView);
        layoutRootAd.setVisibility(View.VISIBLE);
        setVisibility(VISIBLE);
    }


    //Styles
    private enum Style {
        /**
         * fromId turns the attribute value into a constant: 0 is NORMAL, 1 is MEDIA_VIEW.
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
            // Thrown when no constant has the given id.
            throw new IllegalArgumentException();
        }
    }
}
