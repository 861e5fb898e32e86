/*
 * Links StickerFragment's recyclerView to the R.id.recyclerview view of the page layout and
 * releases that link on unbind.
 */
package com.obrinex.catface.features.editupdate.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrinex.catface.R;

public class StickerFragment_ViewBinding implements Unbinder {
    private StickerFragment target;

    @UiThread
    public StickerFragment_ViewBinding(StickerFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the page layout lacks a recyclerview view of type
        // RecyclerView, so StickerFragment.init never receives a null list.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StickerFragment target = this.target;
        // A second unbind throws. The fragment's recyclerView is also nulled, releasing the view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
