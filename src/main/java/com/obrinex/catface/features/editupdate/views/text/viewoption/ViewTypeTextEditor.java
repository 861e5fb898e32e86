/*
 * A row of five brush-style tiles for text. A tap maps the tile's id to an index and a
 * `BrushType`. If the index differs from the current one, `clickBrushType` outlines the chosen
 * tile, clears the other backgrounds and sends the brush's mask filter to
 * `CallBackTypeTextEditor`. Both the tile list and the click wiring come from
 * `ViewTypeTextEditor_ViewBinding`.
 */
package com.obrinex.catface.features.editupdate.views.text.viewoption;

import android.content.Context;
import android.graphics.Color;
import android.graphics.MaskFilter;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindViews;
import butterknife.OnClick;

import com.obrinex.catface.R;
import com.obrinex.catface.features.editupdate.views.BaseViewFrame;
import com.obrinex.catface.features.editupdate.views.brush.Brush;
import com.obrinex.catface.features.editupdate.views.brush.BrushType;
import com.obrinex.catface.views.delayclick.DelayViewClick;

import java.util.List;

public class ViewTypeTextEditor extends BaseViewFrame {

    /**
     * The order of these ids gives the list order, which must match `positionType` 0 to 4 in
     * `onClickBrushType`, because `clickBrushType` compares list indices with that value.
     */
    @BindViews(
            {
                    R.id.rl_brush_1,
                    R.id.rl_brush_2,
                    R.id.rl_brush_3,
                    R.id.rl_brush_4,
                    R.id.rl_brush_5
            }
    )
    List<RelativeLayout> rlLayoutBrushType;


    /**
     * Starts at 0, the index for `BRUSH_DEFAULT`, so a first tap on tile 1 returns early without
     * repainting or calling back.
     */
    private int positionTextTypeCurrent;
    private BrushType brushType = BrushType.BRUSH_DEFAULT;
    /**
     * Optional. Without it, taps still repaint the tiles but report nothing.
     */
    private CallBackTypeTextEditor callBackTypeTextEditor;

    public ViewTypeTextEditor(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {

    }

    @OnClick({R.id.rl_brush_1, R.id.rl_brush_2, R.id.rl_brush_3, R.id.rl_brush_4,R.id.rl_brush_5})
    public void onClickBrushType(View view) {
        DelayViewClick.get().postDelayView(view);
        // An id outside the five cases keeps `positionType` at 0 and leaves `brushType` as it was.
        int positionType = 0;
        switch (view.getId()) {
            case R.id.rl_brush_1:
                positionType = 0;
                brushType = BrushType.BRUSH_DEFAULT;
                break;
            case R.id.rl_brush_2:
                positionType = 1;
                brushType = BrushType.BRUSH_NEON;
                break;
            case R.id.rl_brush_3:
                positionType = 2;
                brushType = BrushType.BRUSH_BLUR;
                break;
            case R.id.rl_brush_4:
                positionType = 3;
                brushType = BrushType.BRUSH_SOLID;
                break;
            case R.id.rl_brush_5:
                positionType = 4;
                brushType = BrushType.BRUSH_INNER;
                break;
            default:
                break;
        }
        clickBrushType(positionType);
    }

    private void clickBrushType(int positionType) {
        // Tapping the same tile again stops here. For example, after tile 3 (index 2), a second
        // tap on it changes no backgrounds and fires no callback.
        if (this.positionTextTypeCurrent == positionType) {
            return;
        }
        // Exactly one tile gets the stroke shape. Every other tile is set transparent, which
        // removes the outline of the previous choice.
        for (int i = 0; i < rlLayoutBrushType.size(); i++) {
            RelativeLayout layout = rlLayoutBrushType.get(i);
            if (positionType == i) {
                layout.setBackgroundResource(R.drawable.shape_stroke_brush_type);
            } else {
                layout.setBackground(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // The new index is stored before the callback, so a repeat tap that arrives during or
        // after the callback is treated as unchanged.
        positionTextTypeCurrent = positionType;
        if (callBackTypeTextEditor != null) {
            // The callback gets the `MaskFilter` that `Brush.getMaskFilter` returns for the
            // `brushType` just set in `onClickBrushType`.
            callBackTypeTextEditor.onTypeTextEditor(Brush.getMaskFilter(brushType));
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.view_type_texteditor;
    }

    public void setCallBackTypeTextEditor(CallBackTypeTextEditor callBackTypeTextEditor) {
        this.callBackTypeTextEditor = callBackTypeTextEditor;
    }

    /**
     * Implemented by whoever applies the chosen style to the text.
     */
    public interface CallBackTypeTextEditor {
        void onTypeTextEditor(MaskFilter maskFilter);
    }
}
