/*
 * Binds a NavigationTopCamera to the views inside a source view by looking up each required id,
 * casting and assigning the views the target keeps as fields, and attaching click listeners that
 * forward to one of three target handlers. The close, flash, timer label, timer and change-camera
 * views go to onClickView, the three flash choices to onClickFlashView, and the four timer choices
 * to onClickTimeView. The binding keeps its own reference to every view it put a listener on, so
 * unbind can detach the listeners even from views the target has no field for. All binding happens
 * in the constructor, and unbind reverses it exactly once.
 */
package com.obrinex.catface.features.camera;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrinex.catface.R;

public class NavigationTopCamera_ViewBinding implements Unbinder {
    /**
     * Live target of the binding; unbind sets it to null, and that null is what makes a second
     * unbind call fail.
     */
    private NavigationTopCamera target;

    /**
     * Views that got a click listener, kept only so unbind can remove those listeners; the flash
     * and timer option buttons are referenced nowhere else.
     */
    private View viewBtClose;
    private View viewBtFlash;
    private View viewTvTimer;
    private View viewBtTimer;
    private View viewBtChangeCam;
    private View viewBtFlashOff;
    private View viewBtFlashOn;
    private View viewBtFlashAuto;
    private View viewBtTimerOff;
    private View viewBtTimer3s;
    private View viewBtTimer5s;
    private View viewBtTimer10s;

    /**
     * Uses the target itself as the view to search, so this form only compiles because
     * NavigationTopCamera is a View.
     */
    public NavigationTopCamera_ViewBinding(NavigationTopCamera target) {
        this(target, target);
    }

    /**
     * Each lookup searches below source; if an id is absent, findRequiredView throws, and the
     * description string names the field or method that needed it, so the layout and the target's
     * fields must stay in step.
     */
    public NavigationTopCamera_ViewBinding(NavigationTopCamera target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.bt_close, "field 'btClose' and method 'onClickView'");
        // castView throws if the view found under bt_close is not an AppCompatImageView, so
        // changing the widget type in the layout breaks binding here.
        target.btClose = Utils.castView(view, R.id.bt_close, "field 'btClose'", AppCompatImageView.class);
        viewBtClose = view;
        // The debouncing listener filters rapid repeat clicks, and doClick passes the clicked view
        // on so that onClickView can tell the five buttons apart by their ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_flash, "field 'btFlash' and method 'onClickView'");
        target.btFlash = Utils.castView(view, R.id.bt_flash, "field 'btFlash'", AppCompatImageView.class);
        viewBtFlash = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_timer, "field 'tvTimer' and method 'onClickView'");
        target.tvTimer = Utils.castView(view, R.id.tv_timer, "field 'tvTimer'", AppCompatTextView.class);
        viewTvTimer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_timer, "field 'btTimer' and method 'onClickView'");
        target.btTimer = Utils.castView(view, R.id.bt_timer, "field 'btTimer'", AppCompatImageView.class);
        viewBtTimer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_change_cam, "field 'btChangeCam' and method 'onClickView'");
        target.btChangeCam = Utils.castView(view, R.id.bt_change_cam, "field 'btChangeCam'", AppCompatImageView.class);
        viewBtChangeCam = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // The two option containers are bound as fields only, with no listener, so unbind just
        // nulls them.
        target.csLayoutCameraOptionFlash = Utils.findRequiredViewAsType(source, R.id.cs_layout_camera_option_flash, "field 'csLayoutCameraOptionFlash'", ConstraintLayout.class);
        target.csLayoutCameraOptionTimer = Utils.findRequiredViewAsType(source, R.id.cs_layout_camera_option_timer, "field 'csLayoutCameraOptionTimer'", ConstraintLayout.class);
        // Flash choices are not stored on the target; only this binding holds them, and their
        // clicks reach onClickFlashView with the view that was tapped.
        view = Utils.findRequiredView(source, R.id.bt_flash_off, "method 'onClickFlashView'");
        viewBtFlashOff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFlashView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_flash_on, "method 'onClickFlashView'");
        viewBtFlashOn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFlashView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_flash_auto, "method 'onClickFlashView'");
        viewBtFlashAuto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFlashView(p0);
            }
        });
        // The four timer choices share onClickTimeView, which has to tell them apart from the view
        // it receives.
        view = Utils.findRequiredView(source, R.id.bt_timer_off, "method 'onClickTimeView'");
        viewBtTimerOff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTimeView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_timer_3s, "method 'onClickTimeView'");
        viewBtTimer3s = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTimeView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_timer_5s, "method 'onClickTimeView'");
        viewBtTimer5s = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTimeView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_timer_10s, "method 'onClickTimeView'");
        viewBtTimer10s = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTimeView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target into a local before clearing the field so its views can still be nulled
        // below.
        NavigationTopCamera target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the target's fields means the target no longer holds views from the released
        // layout.
        target.btClose = null;
        target.btFlash = null;
        target.tvTimer = null;
        target.btTimer = null;
        target.btChangeCam = null;
        target.csLayoutCameraOptionFlash = null;
        target.csLayoutCameraOptionTimer = null;

        // Removing each listener drops the anonymous listener, which holds a reference to the
        // target, from the view.
        viewBtClose.setOnClickListener(null);
        viewBtClose = null;
        viewBtFlash.setOnClickListener(null);
        viewBtFlash = null;
        viewTvTimer.setOnClickListener(null);
        viewTvTimer = null;
        viewBtTimer.setOnClickListener(null);
        viewBtTimer = null;
        viewBtChangeCam.setOnClickListener(null);
        viewBtChangeCam = null;
        viewBtFlashOff.setOnClickListener(null);
        viewBtFlashOff = null;
        viewBtFlashOn.setOnClickListener(null);
        viewBtFlashOn = null;
        viewBtFlashAuto.setOnClickListener(null);
        viewBtFlashAuto = null;
        viewBtTimerOff.setOnClickListener(null);
        viewBtTimerOff = null;
        viewBtTimer3s.setOnClickListener(null);
        viewBtTimer3s = null;
        viewBtTimer5s.setOnClickListener(null);
        viewBtTimer5s = null;
        viewBtTimer10s.setOnClickListener(null);
        viewBtTimer10s = null;
    }
}
