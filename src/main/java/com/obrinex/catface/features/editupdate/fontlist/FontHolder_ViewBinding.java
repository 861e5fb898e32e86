/*
 * Fills and clears FontHolder's tvFont: the constructor looks up R.id.tv_font in the row view, and
 * unbind nulls the field and drops the holder.
 */
package com.obrinex.catface.features.editupdate.fontlist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrinex.catface.R;

public class FontHolder_ViewBinding implements Unbinder {
    private FontHolder target;

    @UiThread
    public FontHolder_ViewBinding(FontHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the row has no tv_font view or it is not an
        // AppCompatTextView, so a layout mismatch fails when the holder is built.
        target.tvFont = Utils.findRequiredViewAsType(source, R.id.tv_font, "field 'tvFont'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FontHolder target = this.target;
        // Dropping the target first means a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFont = null;
    }
}
