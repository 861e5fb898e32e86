/*
 * Bottom bar of the photo editor. Its seven icon buttons open the sticker, text, brush and filter
 * panels or start cropping. The text, filter, sticker and brush editors are created once in the
 * constructor; the host then wires in the activity, the photo editor view and the sticker view. A
 * tap passes the chosen panel to the activity through CallBackNavigation, adjusts sticker locking
 * and brush drawing, and records the selected index. The editors report back through the
 * CallBackEditor overrides, which apply filters, brush settings and hide requests; reset clears
 * the selection.
 */
package com.obrinex.catface.features.editupdate.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.garlerel.adsappopen.LogUtils;
import com.obrinex.cameracatface.LoadFilterBitmap;
import com.obrinex.catface.R;
import com.obrinex.catface.features.editupdate.CatfacePhotoEditorView;
import com.obrinex.catface.features.editupdate.EditUpdateActivity;
import com.obrinex.catface.features.editupdate.ValueAnim;
import com.obrinex.catface.features.editupdate.sticker.StickerModel;
import com.obrinex.catface.features.editupdate.views.brush.Brush;
import com.obrinex.catface.features.editupdate.views.brush.BrushEditor;
import com.obrinex.catface.features.editupdate.views.brush.BrushModel;
import com.obrinex.catface.features.editupdate.views.brush.BrushOption;
import com.obrinex.catface.features.editupdate.views.brush.FingerPaintView;
import com.obrinex.catface.features.editupdate.views.filter.FilterEditor;
import com.obrinex.catface.features.editupdate.views.sticker.StickerEditor;
import com.obrinex.catface.features.editupdate.views.text.CallBackEditor;
import com.obrinex.catface.features.editupdate.views.text.TextEditor;
import com.obrinex.catface.views.StickerViewPro;
import com.obrinex.catface.views.delayclick.DelayViewClick;
import com.ecomobile.stickerview.Sticker;

import java.util.List;

public class BottomNavigationEditor extends CallBackEditor implements View.OnClickListener {

    /**
     * The id order fixes the indexes that onClick and initView use: sticker 0, text 1, brush 2,
     * frame 3, filter 4, crop 5, none 6.
     */
    @BindViews({R.id.ll_layout_sticker, R.id.ll_layout_text, R.id.ll_layout_brush, R.id.ll_layout_frame, R.id.ll_layout_filter,R.id.ll_layout_crop_image, R.id.ll_not_thing})
    List<AppCompatImageView> listOption;
    /**
     * The panel that is currently open. showViewTextSticker reads it to avoid re-adding the text
     * editor, and onClick and reset clear it.
     */
    private View viewCurrent;
    private TextEditor textEditor = null;
    private FilterEditor filterEditor = null;
    private BrushEditor brushEditor = null;
    private StickerEditor stickerEditor;
    private StickerViewPro stickerPro;
    /**
     * Index of the highlighted button, or -1 for none; onClick ignores a tap whose position equals
     * it.
     */
    private int positionCurrent = -1;
    private int paddingEnable = 0;
    private int paddingDefault = 0;
    private CatfacePhotoEditorView catfacePhotoEditorView;
    private FingerPaintView catfaceBrushView;

    public BottomNavigationEditor(@NonNull Context context) {
        super(context);
        init();
    }

    public BottomNavigationEditor(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BottomNavigationEditor(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private CallBackNavigation callBackNavigation;

    private void setCallBackNavigation(CallBackNavigation callBackNavigation) {
        this.callBackNavigation = callBackNavigation;
    }

    private AppCompatActivity appCompatActivity;

    /**
     * The activity must implement CallBackNavigation or the cast throws. The init calls return the
     * editors already made in the constructor and only pass the activity on.
     */
    public void setAppCompatActivity(AppCompatActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
        setCallBackNavigation((CallBackNavigation) appCompatActivity);
        initTextEditor().setAppCompatActivity(appCompatActivity);
        initStickerEditor().setAppCompatActivity(appCompatActivity);
        initStickerEditor().setFragmentManager(appCompatActivity.getSupportFragmentManager());
        initFilterEditor().setAppCompatActivity(appCompatActivity);
        initBrushEditor().setAppCompatActivity(appCompatActivity);
    }

    /**
     * onClick and reset use the brush view given here, so this must run before the first tap. The
     * same holds for setStickerPro.
     */
    public void setCatfacePhotoEditorView(CatfacePhotoEditorView catfacePhotoEditorView) {
        this.catfacePhotoEditorView = catfacePhotoEditorView;
        setCatfaceBrushView(catfacePhotoEditorView.getBrushDrawingView());
        initTextEditor().setStickerViewPro(catfacePhotoEditorView.getStickerPro());
    }

    private void setCatfaceBrushView(FingerPaintView catfaceBrushView) {
        this.catfaceBrushView = catfaceBrushView;
        // The brush editor was built in the constructor while this field was still null, so it
        // only receives the real view here.
        initBrushEditor().setCatfaceBrushView(catfaceBrushView);
    }

    private void init() {
        View v = inflate(getContext(), initLayout(), null);
        addView(v);
        ButterKnife.bind(this, v);
        initViews();
    }

    private void initViews() {
        this.paddingDefault = getContext().getResources().getDimensionPixelOffset(R.dimen._8sdp);
        this.paddingEnable = getContext().getResources().getDimensionPixelOffset(R.dimen._4sdp);

        Log.i("binbon", "initViews: 132");
        // positionCurrent is still -1 at startup, so no button matches and no animation runs; this
        // call only attaches the click listeners.
        initView(positionCurrent);

        initTextEditor();
        initFilterEditor();
        initStickerEditor();
        initBrushEditor();
    }

    /**
     * Animates the padding toward the enabled value for the button at position. Only the
     * previously selected button animates back to the default padding. For example, going from 0
     * to 2 runs the shrink animation on index 2 and the reverse one on index 0. Listeners are
     * reattached to every button each time.
     */
    private void initView(int position) {

        Log.i("binbon", "initView: position " + position);
        Log.i("binbon", "initView: listOption.size() " + listOption.size());

        for (int i = 0; i < listOption.size(); i++) {
            AppCompatImageView appCompatImageView = listOption.get(i);
            appCompatImageView.setOnClickListener(BottomNavigationEditor.this);
            if (position == i) {
                Log.i("binbon", "initView: 156");
                ValueAnimator valueAnimator = ValueAnimator.ofInt(paddingDefault, paddingEnable);
                valueAnimator.addUpdateListener(animation -> {
                    int value = (int) animation.getAnimatedValue();
                });
                valueAnimator.setDuration(250);
                valueAnimator.start();
            } else {
                Log.i("binbon", "initView: 171");
                if (positionCurrent == i) {
                    Log.i("binbon", "initView: 175 + " + i);
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(paddingEnable, paddingDefault);
                    valueAnimator.addUpdateListener(animation -> {
                        int value = (int) animation.getAnimatedValue();
                    });
                    valueAnimator.setDuration(250);
                    valueAnimator.start();
                }
            }
        }
        // Recorded after the loop because the loop still needs the old index to find the button to
        // deselect.
        this.positionCurrent = position;
    }

    /**
     * The observer is set right away, so it is already in place when the posted click runs.
     */
    public void showSticker(StickerEditor.ObserverStickerEditor observerStickerEditor) {
        // Simulates a tap on the sticker button (index 0). It is posted so it runs after the
        // current layout pass.
        post(() -> onClick(listOption.get(0)));
        stickerEditor.setObserverStickerEditor(observerStickerEditor);
        Log.i("binbon", "showSticker: 196");
    }

    @Override
    public void onClick(View view) {
        // Applies a 350 ms click delay to the tapped view.
        DelayViewClick.get().setTime(350).postDelayView(view);
        int id = view.getId();
        BaseViewFrame baseViewFrame = null;
        int position = 0;
        viewCurrent = null;
        // Every tap first unlocks stickers and turns brush drawing off, so leaving brush mode
        // needs no extra step; only the brush case turns drawing back on.
        stickerPro.setLocked(false);
        brushEditor.getBrushModel().setDraw(false);
        catfaceBrushView.draw(false);
        switch (id) {
            case R.id.ll_layout_sticker:
                Log.i("binbon", "onClick: 229");
                baseViewFrame = stickerEditor;
                position = 0;
                break;
            case R.id.ll_layout_text:
                baseViewFrame = textEditor;
                position = 1;
                break;
            case R.id.ll_layout_brush:
                position = 2;
                brushEditor.getBrushModel().setDraw(true);
                catfaceBrushView.draw(true);
                baseViewFrame = brushEditor;
                break;
            // No panel is assigned here, so after the position check nothing opens and
            // positionCurrent stays unchanged.
            case R.id.ll_layout_frame:
                position = 3;
                break;
            // Returns before any selection logic, so the highlight stays on the previous button.
            case R.id.ll_layout_crop_image:
                if(appCompatActivity != null){
                    ((EditUpdateActivity)appCompatActivity).cropImageView();
                }
                return;
            case R.id.ll_layout_filter:
                baseViewFrame = filterEditor;
                // Runs before the same-position check, so it repeats on every tap of the filter
                // button, even when the filter panel is already open.
                filterEditor.loadFilter();
                position = 4;
                break;
            // initView sets positionCurrent to 6, so the check below returns right away and
            // nothing is opened.
            case R.id.ll_not_thing:
                position = 6;
                initView(position);
                break;
        }
        if (positionCurrent == position) return;
        if (baseViewFrame != null) {
            // In brush mode, stickers are locked and their border handles hidden.
            if (baseViewFrame instanceof BrushEditor) {
                stickerPro.setLocked(true);
                stickerPro.setHideBoderPoint(true);
            }

            if(baseViewFrame instanceof TextEditor){
                viewCurrent = baseViewFrame;
                stickerPro.setHideBoderPoint(true);
            }

            if (baseViewFrame instanceof FilterEditor) {
                stickerPro.setHideBoderPoint(true);
                LogUtils.logI("FilterEditor");
                // The filter editor gets the current bitmap each time its panel opens, so filters
                // start from the image as it is now.
                filterEditor.setBitmap(catfacePhotoEditorView.getBitmap());
            }
            if (callBackNavigation != null) {
                callBackNavigation.onAddViewOption(baseViewFrame);
            }
            Log.i("binbon", "initViews: 287");
            // The highlight moves only after a panel has been handed to the activity; tapping
            // frame never reaches this line.
            initView(position);
        }
    }

    /**
     * Returns to the no-selection state. initView(-1) deselects the current button, and drawing
     * and sticker locking are turned off. The activity is then asked to remove the open panel.
     */
    public void reset() {
        viewCurrent = null;
        Log.i("binbon", "initViews: 294");
        initView(-1);
        catfaceBrushView.draw(false);
        stickerPro.setLocked(false);
        stickerPro.setHideBoderPoint(true);
        brushEditor.getBrushModel().setDraw(false);
        if (callBackNavigation != null) {
            callBackNavigation.onRemoveViewOption();
        }
    }

    public void showViewTextSticker(Sticker sticker) {
        // Returns early when the text editor is already the current panel, so repeated sticker
        // events do not add it twice.
        if (viewCurrent == textEditor) return;
        viewCurrent = textEditor;
        if (viewCurrent instanceof BrushEditor) {
            stickerPro.setHideBoderPoint(true);
        }
        if (callBackNavigation != null) {
            callBackNavigation.onAddViewOption(viewCurrent);
        }
    }

    /**
     * Creates the editor on first call and returns the same instance afterwards; the other init
     * methods follow the same pattern.
     */
    private TextEditor initTextEditor() {
        if (textEditor == null) {
            textEditor = new TextEditor(getContext());
            textEditor.setLayoutParams(initLayoutParamsWrap());
            textEditor.setCallBackEditor(this);
            textEditor.setBottomNavigationEditor(this);

        }
        return textEditor;
    }

    private BrushEditor initBrushEditor() {
        if (brushEditor == null) {
            brushEditor = new BrushEditor(getContext());
            brushEditor.setLayoutParams(initLayoutParamsWrap());
            brushEditor.setCallBackEditor(this);
            brushEditor.setCatfaceBrushView(catfaceBrushView);

        }
        return brushEditor;
    }

    private FilterEditor initFilterEditor() {
        if (filterEditor == null) {
            filterEditor = new FilterEditor(getContext());
            filterEditor.setCallBackEditor(this);
            filterEditor.setLayoutParams(initLayoutParamsWrap());
        }
        return filterEditor;
    }

    private StickerEditor initStickerEditor() {
        if (stickerEditor == null) {
            stickerEditor = new StickerEditor(getContext());
            stickerEditor.setCallBackEditor(this);
            stickerEditor.setLayoutParams(initLayoutParamsWrap());
        }
        return stickerEditor;
    }

    public void setListStickerModel(List<StickerModel> stickerModels) {
        if (stickerEditor != null) {
            stickerEditor.setListStickerModel(stickerModels);
        }
    }

    private ViewGroup.LayoutParams initLayoutParamsWrap() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setStickerPro(StickerViewPro stickerPro) {
        this.stickerPro = stickerPro;
    }

    public void destroyView() {
        if (filterEditor != null) {
            filterEditor.destroyView();
        }
        if (stickerEditor != null) {
            stickerEditor.stopHandler();
        }
    }

    @Override
    public void onApplyFilterToBitmap(LoadFilterBitmap.FilterBitmap filterBitmap) {
        AppCompatImageView appCompatImageView = catfacePhotoEditorView.getSource();
        if (appCompatImageView != null) {
            if (filterBitmap != null && filterBitmap.bitmap != null && !filterBitmap.bitmap.isRecycled()) {
                appCompatImageView.setImageBitmap(filterBitmap.bitmap);
            }
        }
    }

    @Nullable
    @Override
    public FingerPaintView onBrushChange(BrushModel brushModel, BrushOption brushOption) {
        if (catfaceBrushView != null && brushModel != null) {
            catfaceBrushView.setBrushType(Brush.getMaskFilter(brushModel.brushType));
            catfaceBrushView.setBrushColor(brushModel.color);
            // Opacity is 0 to 100 in the model and 0 to 255 on the view; for example, 50 becomes
            // 50 / 100.0 * 255 = 127.5, truncated to 127.
            catfaceBrushView.setOpacity((int) (brushModel.opacity / 100.0 * 255));
            catfaceBrushView.setBrushStrokeWidth(brushModel.size);
            catfaceBrushView.setBrushEraserSize(brushModel.erasersize);
            catfaceBrushView.brushEraser(brushModel.isEraser);
            return catfaceBrushView;
        }
        // Null when either the brush view or the model is missing, which is why the method is
        // marked Nullable.
        return null;
    }

    @Override
    public void onHideView(View view) {
        Log.i("binbon", "onHideView: 426");
        // Hides the editor panel that asked to close, shows this bar again and clears the
        // selection.
        ValueAnim.create().goneView(view);
        ValueAnim.create().showView(BottomNavigationEditor.this);
        reset();
    }

    /**
     * Same as the overload, minus hiding a specific panel.
     */
    public void onHideView() {
        Log.i("binbon", "onHideView: 433");
        ValueAnim.create().showView(BottomNavigationEditor.this);
        reset();
    }

    private int initLayout() {
        return R.layout.bottom_navigation_editor;
    }

    /**
     * Implemented by the activity given to setAppCompatActivity; onAddViewOption receives the
     * panel to show.
     */
    public interface CallBackNavigation {
        void onRemoveViewOption();

        void onAddViewOption(View v);
    }
}
