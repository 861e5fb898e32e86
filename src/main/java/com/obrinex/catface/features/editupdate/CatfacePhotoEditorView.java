/*
 * Layered photo editor canvas that stacks a base image, a finger-paint layer and a sticker layer
 * in one relative layout, with both overlays pinned to the image's top and bottom. Callers reach
 * each layer through getters, hand the sticker layer to a bottom navigation bar, and get the base
 * bitmap through save. After a new bitmap is shown, updateViewFromBitmap waits for the next draw
 * pass and then resizes this view and its layers to the image's aspect ratio. Sticker flip,
 * move/zoom, delete and copy actions come back through onLogEvents and are sent to analytics.
 */
package com.obrinex.catface.features.editupdate;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.analytic.tracker.analystic.AnalyticsManager;
import com.garlerel.adsappopen.LogUtils;
import com.obrinex.catface.features.editupdate.views.BottomNavigationEditor;
import com.obrinex.catface.features.editupdate.views.CustomImage;
import com.obrinex.catface.features.editupdate.views.brush.FingerPaintView;
import com.obrinex.catface.utils.ManagerEvents;
import com.obrinex.catface.views.StickerViewPro;
import com.ecomobile.stickerview.StickerView;

public class CatfacePhotoEditorView extends RelativeLayout implements StickerView.ObserverSticker {
    CustomImage image;
    private FingerPaintView catfaceBrush;
    private StickerViewPro stickerPro;
    private BottomNavigationEditor bottomNavigationEditor;
    /**
     * stickerPro is created in init during construction, so it is already available when the
     * navigation bar is attached.
     */
    public void setBottomNavigationEditor(BottomNavigationEditor bottomNavigationEditor) {
        this.bottomNavigationEditor = bottomNavigationEditor;
        this.bottomNavigationEditor.setStickerPro(stickerPro);
    }
    public CatfacePhotoEditorView(Context context) {
        super(context);
        init();
    }

    public CatfacePhotoEditorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CatfacePhotoEditorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CatfacePhotoEditorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        image = new CustomImage(getContext());
        // Fixed ids let the overlays' ALIGN_TOP and ALIGN_BOTTOM rules refer to the image.
        image.setId(1);
        image.setAdjustViewBounds(true);
        LayoutParams imageLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        imageLp.addRule(RelativeLayout.CENTER_IN_PARENT, TRUE);
        catfaceBrush = new FingerPaintView(getContext());
        catfaceBrush.setId(2);
        // One LayoutParams instance is given to both overlays, so they share its width and its
        // rules.
        LayoutParams layerLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layerLp.addRule(RelativeLayout.CENTER_IN_PARENT, TRUE);
        layerLp.addRule(ALIGN_TOP, image.getId());
        layerLp.addRule(ALIGN_BOTTOM, image.getId());

        stickerPro = new StickerViewPro(getContext());
        stickerPro.setObserverSticker(this);
        stickerPro.setId(3);
        stickerPro.setShowBorder(true);
        stickerPro.setShowIcons(true);

        // The order of these calls sets the stacking. The sticker layer is drawn on top and gets
        // touches first, then the brush, then the image.
        addView(image, imageLp);
        addView(catfaceBrush, layerLp);
        addView(stickerPro, layerLp);
        stickerPro.setPhotoEditImageView(image);
    }

    public AppCompatImageView getSource() {
        return image;
    }

    public Bitmap getBitmap() {
        return image.getBitmap();
    }

    public FingerPaintView getBrushDrawingView() {
        return catfaceBrush;
    }

    public StickerViewPro getStickerPro() {
        return stickerPro;
    }

    /**
     * Does nothing for a null observer; otherwise it runs the callback synchronously with
     * image.getBitmap().
     */
    public void save(ObserveSaveBitmap observeSaveBitmap) {
        if(observeSaveBitmap == null){
            return;
        }
        observeSaveBitmap.onBitmapComplete(image.getBitmap());
    }



    public void updateViewFromBitmap() {
        // Posting defers registration until the current message finishes. The pre-draw listener
        // then removes itself, so resizeView runs once, on the next draw, when measured sizes are
        // current; returning true lets that draw go ahead.
        image.post(() -> {
            image.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            if (image == null) {
                                return false;
                            }
                            image.getViewTreeObserver().removeOnPreDrawListener(this);
                            resizeView();
                            return true;
                        }
                    });
        });
    }

    /**
     * Requires a drawable with a positive intrinsic size. The new width keeps the drawable's
     * aspect ratio at the measured height. For a view measured 1080x900 showing a 2000x1000
     * drawable, the width is 900*2000/1000 = 1800, while the height counterpart, 1080*1000/2000 =
     * 540, is only logged. Only widths change, on this view and on the three layers.
     */
    final void resizeView() {
        int imgViewH = image.getMeasuredHeight();
        int imgViewW = image.getMeasuredWidth();

        int realImgH = image.getDrawable().getIntrinsicHeight();
        int realImgW = image.getDrawable().getIntrinsicWidth();
        int imgViewAfterMeasuredWidth = imgViewH * realImgW / realImgH;
        int imgViewAfterMeasuredHeight = imgViewW * realImgH / realImgW;
        if (image != null && catfaceBrush != null && stickerPro != null) {
            //set the new width to this layout and its children
            LogUtils.logI(imgViewAfterMeasuredHeight+"-height");
            ViewGroup.LayoutParams params = this.getLayoutParams();
            params.width = imgViewAfterMeasuredWidth;
            this.setLayoutParams(params);

            ViewGroup.LayoutParams imageParams = image.getLayoutParams();
            imageParams.width = imgViewAfterMeasuredWidth;
            image.setLayoutParams(imageParams);

            ViewGroup.LayoutParams brushParams = catfaceBrush.getLayoutParams();
            brushParams.width = imgViewAfterMeasuredWidth;
            catfaceBrush.setLayoutParams(brushParams);

            ViewGroup.LayoutParams stickParam = stickerPro.getLayoutParams();
            stickParam.width = imgViewAfterMeasuredWidth;
            stickerPro.setLayoutParams(stickParam);
        }
    }

    @Override
    public void onLogEvents(StickerView.Type type) {
        // Nothing is tracked when no analytics manager exists, and sticker types other than the
        // four below are ignored.
        if(AnalyticsManager.get() == null){
            return;
        }
        switch (type) {
            case FLIP:
                AnalyticsManager.get().trackEvent(ManagerEvents.stickerFlip());
                break;
            case MOVEZOOM:
                AnalyticsManager.get().trackEvent(ManagerEvents.stickerMoveZoom());
                break;
            case DELETE:
                AnalyticsManager.get().trackEvent(ManagerEvents.stickerX());
                break;
            case COPY:
                AnalyticsManager.get().trackEvent(ManagerEvents.stickerCopy());
                break;
        }
    }
}
