/*
 * Base FrameLayout whose four callbacks are empty or return null, so a subclass overrides only the
 * events it handles. The three constructors just forward to FrameLayout for creation from code or
 * XML.
 */
package com.obrinex.catface.features.editupdate.views.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.obrinex.cameracatface.LoadFilterBitmap;
import com.obrinex.catface.features.editupdate.views.brush.BrushModel;
import com.obrinex.catface.features.editupdate.views.brush.BrushOption;
import com.obrinex.catface.features.editupdate.views.brush.FingerPaintView;

public abstract class CallBackEditor extends FrameLayout {
    public CallBackEditor(Context context) {
        super(context);
    }

    public CallBackEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CallBackEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onHideView(View view) {

    }

    public void onApplyFilterToBitmap(LoadFilterBitmap.FilterBitmap filterBitmap) {

    }

    public void onSelectOptionTextEditor(OptionTextType optionTextType) {

    }

    /**
     * Returns null unless overridden, so callers must cope with having no paint view.
     */
    public FingerPaintView onBrushChange(BrushModel brushModel, BrushOption brushOption) {
        return null;
    }
}
