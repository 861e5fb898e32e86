/*
 * An editor panel with no layout resource and no view setup: initLayout returns 0 and initViews
 * does nothing.
 */
package com.obrinex.catface.features.editupdate.views.frame;

import android.content.Context;

import com.obrinex.catface.features.editupdate.views.BaseViewFrame;

public class FrameEditor extends BaseViewFrame {

    public FrameEditor(Context context) {
        super(context);
    }

    @Override
    protected int initLayout() {
        return 0;
    }

    @Override
    protected void initViews() {

    }
}
