/*
 * Panel that edits brush settings for a finger-paint view and pushes each change out through a
 * callback. Five option buttons pick which setting the shared area shows. One seek bar serves
 * size, opacity and eraser size, a color bar serves color, and a row of five tiles picks the
 * stroke style. Every edit writes into one BrushModel and then calls updateChange, which hands the
 * model and current option to the CallBackEditor and re-registers this panel as observer of
 * whatever paint view it returns. The paint view's touch callbacks hide the panel while a stroke
 * is drawn.
 */
package com.obrinex.catface.features.editupdate.views.brush;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.analytic.tracker.analystic.AnalyticsManager;
import com.garlerel.adsappopen.LogUtils;
import com.divyanshu.colorseekbar.ColorSeekBar;
import com.obrinex.catface.R;
import com.obrinex.catface.features.editupdate.views.BaseViewFrame;
import com.obrinex.catface.features.editupdate.views.text.CallBackEditor;
import com.obrinex.catface.utils.ManagerEvents;
import com.obrinex.catface.views.delayclick.DelayViewClick;

import java.util.List;

public class BrushEditor extends BaseViewFrame implements View.OnClickListener  ,  SeekBar.OnSeekBarChangeListener , ColorSeekBar.OnColorChangeListener , FingerPaintView.BrushObserve {


    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @BindView(R.id.color_seek_bar)
    ColorSeekBar  colorSeekBar;
    @BindView(R.id.ll_layout_brush_type)
    LinearLayoutCompat llLayoutBrushType;

    /**
     * Order matters: each button's index here is the position used by onClick and click, so 0 is
     * size, 1 opacity, 2 color, 3 eraser and 4 type.
     */
    @BindViews({ R.id.bt_brush_size, R.id.bt_brush_opacity, R.id.bt_brush_color,R.id.bt_brush_eraser,R.id.bt_brush_type })
    List<AppCompatImageView> listOption;
    /**
     * Index in this list is the brush-type position, matching the cases in onClickBrushType: 0
     * default, 1 neon, 2 blur, 3 solid, 4 inner.
     */
    @BindViews({ R.id.rl_brush_1, R.id.rl_brush_2 , R.id.rl_brush_3 , R.id.rl_brush_4 , R.id.rl_brush_5  })
    List<RelativeLayout> rlLayoutBrushType;


    private FingerPaintView  catfaceBrushView;
    private BrushModel  brushModel;
    /**
     * Index in listOption of the open option button, or -1 when none is open; starting at -1 means
     * the first onClick always opens an option rather than closing one.
     */
    private int  positionCurrent = -1;
    /**
     * Index of the outlined brush-type tile; it starts at 0, matching the BRUSH_DEFAULT type that
     * both the model and the brushType field start with.
     */
    private int  positionBrushTypeCurrent = 0;
    /**
     * Option that seek bar releases write to; onStopTrackingTouch switches on it and updateChange
     * passes it to the callback.
     */
    private BrushOption brushOption = BrushOption.BRUSH_SIZE;
    private AnalyticsManager analyticsManager;
    private CallBackEditor callBackEditor;
    @BindView(R.id.tv_title)
    AppCompatTextView       tvTitle;
    @BindView(R.id.range_seekbar)
    SeekBar                 rangeSeekbar;

    /**
     * Type picked by the last tile tap; clickBrushType copies it into the model only when the tile
     * position actually changes.
     */
    private BrushType     brushType = BrushType.BRUSH_DEFAULT;

    public BrushEditor(Context context) {
        super(context);
        // The model exists from construction, so settings made before any callback is set are kept
        // and sent on the next updateChange.
        brushModel   = BrushModel.create();
    }

    /**
     * Registers this panel as the paint view's observer so its touch-down and touch-up hide and
     * show the panel; a null view is stored without registering.
     */
    public void setCatfaceBrushView(FingerPaintView catfaceBrushView) {
        this.catfaceBrushView = catfaceBrushView;
        if(this.catfaceBrushView != null){
            this.catfaceBrushView.setBrushObserve(this);
        }

    }

    @Override
    public void setCallBackEditor(CallBackEditor callBackEditor){
        this.callBackEditor = callBackEditor;
    }



    @Override
    protected void initViews() {
        this.analyticsManager   = AnalyticsManager.get();

        // A tap on the panel itself reaches onClick, where, after logging, the id matches none of
        // the option ids, so the switch returns without changing any option.
        setOnClickListener(this);
        colorSeekBar.setOnColorChangeListener(this);
        rangeSeekbar.setOnSeekBarChangeListener(this);
        // Opens the size option through the same path as a tap on the first button, queued with
        // post so it runs after initViews returns; positionCurrent is still -1, so this opens
        // rather than closes.
        post(() -> onClick(listOption.get(0)));

    }


    /**
     * Restyles the option buttons for a new selection. The chosen index gets the colorEnable tint
     * and its padding animated from paddingDefault to paddingEnable over 250 ms. Every other
     * button is tinted black, and only the previously selected one animates back. Passing -1
     * matches no index, so if button 2 was open, click(-1) turns all black and shrinks button 2.
     */
    private void click(int positionCurrent) {
        for (int i = 0; i < listOption.size(); i++) {
            final AppCompatImageView view = listOption.get(i);
            if (positionCurrent == i) {
                setTint(colorEnable, view);
                ValueAnimator anim     = ValueAnimator.ofInt(paddingDefault, paddingEnable);
                anim.addUpdateListener(valueAnimator -> {
                    int padding = (int) valueAnimator.getAnimatedValue();
                    view.setPadding(padding, padding, padding, padding);
                });
                anim.setDuration(250L);
                anim.start();
            } else {
                setTint(Color.BLACK, view);
                if (this.positionCurrent == i) {
                    ValueAnimator anim     = ValueAnimator.ofInt(paddingEnable, paddingDefault);
                    anim.addUpdateListener(valueAnimator -> {
                        int padding = (int) valueAnimator.getAnimatedValue();
                        view.setPadding(padding, padding, padding, padding);
                    });
                    anim.setDuration(250L);
                    anim.start();
                }
            }
        }
        // Saved only after the loop, because the loop needs the previous index to know which
        // button to shrink back.
        this.positionCurrent = positionCurrent;
    }


    /**
     * Maps the tapped tile to its position and BrushType, then lets clickBrushType apply them; the
     * local position shadows the field of the same name.
     */
    @OnClick({ R.id.rl_brush_1, R.id.rl_brush_2 , R.id.rl_brush_3 , R.id.rl_brush_4 , R.id.rl_brush_5  })
    public void onClickBrushType(View view){
        DelayViewClick.get().postDelayView(view);
        int positionBrushTypeCurrent = 0;
        switch (view.getId()) {
            case R.id.rl_brush_1:
                positionBrushTypeCurrent = 0;
                brushType  = BrushType.BRUSH_DEFAULT;
                break;

            case R.id.rl_brush_2:
                positionBrushTypeCurrent = 1;
                brushType  = BrushType.BRUSH_NEON;
                break;

            case R.id.rl_brush_3:
                positionBrushTypeCurrent = 2;
                brushType  = BrushType.BRUSH_BLUR;
                break;

            case R.id.rl_brush_4:
                positionBrushTypeCurrent = 3;
                brushType  = BrushType.BRUSH_SOLID;
                break;

            case R.id.rl_brush_5:
                positionBrushTypeCurrent = 4;
                brushType  = BrushType.BRUSH_INNER;
                break;

        }
        clickBrushType(positionBrushTypeCurrent);
    }





    /**
     * Returns early when the tile is already selected, so repeated taps send no update. Otherwise
     * it outlines only the chosen tile, clears the others, stores the position and type, and
     * notifies the callback.
     */
    private void clickBrushType(int positionBrushTypeCurrent) {
        if(this.positionBrushTypeCurrent == positionBrushTypeCurrent)
            return;
        for (int i = 0; i < rlLayoutBrushType.size(); i++) {
            final RelativeLayout view = rlLayoutBrushType.get(i);
            if (positionBrushTypeCurrent == i) {
                view.setBackgroundResource(R.drawable.shape_stroke_brush_type);
            } else {
                view.setBackground(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        this.positionBrushTypeCurrent = positionBrushTypeCurrent;
        getBrushModel().brushType  = brushType;
        updateChange();
    }

    /**
     * Progress is applied only on release in onStopTrackingTouch, so one drag sends one update
     * instead of one per step.
     */
    @Override
    public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        int progress = bar.getProgress();
        // The bar value goes to whichever setting is open: progress 40 under BRUSH_OPACITY sets
        // opacity to 40 and leaves size alone. Color takes no bar value because it arrives through
        // onColorChangeListener.
        switch (brushOption) {
            case BRUSH_SIZE:
                getBrushModel().setSize(progress);
                break;
            case BRUSH_COLOR:
                break;
            case BRUSH_OPACITY:
                getBrushModel().setOpacity(progress);
                break;
            case BRUSH_ERASER_SIZE:
                getBrushModel().setErasersize(progress);
                break;
        }
        updateChange();
    }





    /**
     * Without a callback nothing is sent and changes stay only in the model. The callback returns
     * the paint view to use, which replaces the stored one and gets this panel as observer, so a
     * different view returned later still drives onTouchDown and onTouchUp.
     */
    private void updateChange() {
        if (callBackEditor != null) {
            this.catfaceBrushView = callBackEditor.onBrushChange(getBrushModel(), brushOption);
            if(catfaceBrushView != null){
                catfaceBrushView.setBrushObserve(this);
            }
        }
    }

    /**
     * Resets the area to the seek bar alone, then adjusts it for the option. Size, opacity and
     * eraser size load their stored value into the shared bar so it shows that setting; color
     * swaps in the color bar and type swaps in the tile row.
     */
    private void setValueFromType(BrushOption option) {
        rangeSeekbar.setVisibility(View.VISIBLE);
        colorSeekBar.setVisibility(View.INVISIBLE);
        llLayoutBrushType.setVisibility(View.INVISIBLE);
        switch (option) {
            case BRUSH_SIZE:
                rangeSeekbar.setProgress(getBrushModel().size);
                break;
            case BRUSH_COLOR:
                rangeSeekbar.setVisibility(View.INVISIBLE);
                colorSeekBar.setVisibility(View.VISIBLE);
                llLayoutBrushType.setVisibility(View.INVISIBLE);
                break;
            case BRUSH_OPACITY:
                rangeSeekbar.setProgress(getBrushModel().opacity);
                break;
            case BRUSH_ERASER_SIZE:
                rangeSeekbar.setProgress(getBrushModel().erasersize);
                break;
            case BRUSH_TYPE:
                rangeSeekbar.setVisibility(View.INVISIBLE);
                colorSeekBar.setVisibility(View.INVISIBLE);
                llLayoutBrushType.setVisibility(View.VISIBLE);

                break;
        }

    }


    /**
     * Asks the callback to hide this panel; with no callback the tap changes nothing here.
     */
    @OnClick(R.id.bt_close)
    void onClickClose(View view) {
        DelayViewClick.get().postDelayView(view);
        DelayViewClick.get().postDelayView(view);
        if (callBackEditor != null) {
            callBackEditor.onHideView(this);
        }
    }


    @Override
    @OnClick({ R.id.bt_brush_size, R.id.bt_brush_opacity, R.id.bt_brush_color,R.id.bt_brush_eraser,R.id.bt_brush_type})
    public void onClick(View view) {
        LogUtils.logI(view.toString());
        DelayViewClick.get().postDelayView(view);
        String name  = "";
        int  position = 0;
        switch (view.getId()) {
            case R.id.bt_brush_size:
                name  = "Brush Size";
                position = 0;
                brushOption = BrushOption.BRUSH_SIZE;
                break;
            case R.id.bt_brush_opacity:
                name  = "Brush Opacity";
                position = 1;
                brushOption = BrushOption.BRUSH_OPACITY;
                break;
            case R.id.bt_brush_color:
                name  = "Brush Color";
                position = 2;
                brushOption = BrushOption.BRUSH_COLOR;
                break;
            case  R.id.bt_brush_eraser:
                name  = "Brush Eraser Size";
                position = 3;
                brushOption = BrushOption.BRUSH_ERASER_SIZE;
                break;
            case R.id.bt_brush_type:
                name  = "Brush Type";
                position = 4;
                brushOption = BrushOption.BRUSH_TYPE;
                break;
            default:
                return;
        }
        // A second tap on the open option closes it: all buttons reset through click(-1) and the
        // title and area hide. Leaving the eraser turns erasing off before the update is sent.
        if (positionCurrent == position) {
            click(-1);
            visiableView(name, View.INVISIBLE);
            if(brushOption == BrushOption.BRUSH_ERASER_SIZE) {
                getBrushModel().setEraser(false);
            }
            updateChange();
        } else {
            // Erasing is on exactly while the eraser option is open; opening any other option
            // turns it off.
            if(brushOption == BrushOption.BRUSH_ERASER_SIZE) {
                getBrushModel().setEraser(true);
            }else{
                getBrushModel().setEraser(false);
            }
            // Analytics event name, sent only when an option opens, never when it closes.
            String eventName = "";
            switch (brushOption){
                case BRUSH_SIZE:
                    eventName = "brushSize";
                    break;
                case BRUSH_COLOR:
                    eventName = "brushColor";
                    break;
                case BRUSH_OPACITY:
                    eventName = "brushOpacity";
                    break;
                case BRUSH_ERASER_SIZE:
                    eventName = "brushEraser";
                    break;
                case BRUSH_TYPE:
                    eventName = "brushType";
                    break;
            }

            if (analyticsManager != null){
                analyticsManager.trackEvent(ManagerEvents.editBrushClickMenu(eventName));
            }
            // Shows and fills the area first, then restyles the buttons; click needs the old
            // positionCurrent, which it replaces.
            visiableView(name, View.VISIBLE);
            setValueFromType(brushOption);
            click(position);
            updateChange();
        }
    }

    /**
     * Title and settings area are shown or hidden together.
     */
    private void visiableView(String name, int visible) {
        tvTitle.setText(name);
        tvTitle.setVisibility(visible);
        rlLayout.setVisibility(visible);
    }

    /**
     * Recreates the model if it is ever null, so callers always get one to read and write.
     */
    public BrushModel getBrushModel() {
        if(this.brushModel == null){
            this.brushModel = BrushModel.create();
        }
        return brushModel;
    }


    /**
     * Each color reported by the color bar is stored and sent at once, unlike seek bar values,
     * which wait for release.
     */
    @Override
    public void onColorChangeListener(int color) {
        getBrushModel().setColor(color);
        updateChange();
    }


    @Override
    protected int initLayout() {
        return R.layout.brush_editor;
    }


    @Override
    public void refillUndo() {

    }

    /**
     * While a finger draws, the whole panel is removed from layout; onTouchUp brings it back.
     */
    @Override
    public void onTouchDown() {
        setVisibility(View.GONE);
    }

    @Override
    public void onTouchUp() {
        setVisibility(View.VISIBLE);
    }
}
