/*
 * Connects PreviewCameraActivity's annotated field and click method to views in a layout. The
 * constructor looks up the preview image and the two buttons, and unbind reverses each of these
 * steps. Both buttons call the same onClick handler, which tells them apart by view id.
 */
package com.obrinex.catface.features.previewcameracatface;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrinex.catface.R;

public class PreviewCameraActivity_ViewBinding implements Unbinder {
    private PreviewCameraActivity target;

    private View view2131362222;
    private View view2131362226;

    public PreviewCameraActivity_ViewBinding(PreviewCameraActivity target) {
        // With no root given, the search starts from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public PreviewCameraActivity_ViewBinding(final PreviewCameraActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing or the view has the wrong type, and the
        // quoted text names the field or method in that error.
        target.idPreview = Utils.findRequiredViewAsType(source, R.id.id_preview, "field 'idPreview'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_layout_back, "method 'onClick'");
        view2131362222 = view;
        // The debouncing listener drops further clicks that arrive right after one has just been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_layout_edit, "method 'onClick'");
        view2131362226 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PreviewCameraActivity target = this.target;
        // A second call to unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.idPreview = null;

        // Removing the listeners releases the references that the anonymous listeners hold to the
        // activity.
        view2131362222.setOnClickListener(null);
        view2131362222 = null;
        view2131362226.setOnClickListener(null);
        view2131362226 = null;
    }
}
