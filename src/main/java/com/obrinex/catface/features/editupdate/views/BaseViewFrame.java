/*
 * Abstract base for the editor option panels, which are FrameLayouts that inflate their own layout
 * when constructed. Each constructor runs init, which reads two padding sizes, creates a Handler
 * and inflates the layout from initLayout(). It then binds fields with ButterKnife and finally
 * calls initViews(). A host later supplies the activity and the CallBackEditor through setters.
 * Static helpers give shared icon colors and tinting.
 */
package com.obrinex.catface.features.editupdate.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;

import com.obrinex.catface.R;
import com.obrinex.catface.features.editupdate.EditUpdateActivity;
import com.obrinex.catface.features.editupdate.views.text.CallBackEditor;

public abstract class BaseViewFrame extends FrameLayout {

    /**
     * Set to true in init and otherwise only kept for subclasses.
     */
    protected boolean lifeView;
    protected Context context;
    protected int paddingEnable = 0;
    protected int paddingDefault = 0;
    /**
     * Bound to the looper of the thread that constructs the view.
     */
    protected Handler handler;
    protected CallBackEditor callBackEditor;

    public BaseViewFrame(@NonNull Context context) {
        super(context);
        init();
    }

    public BaseViewFrame(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseViewFrame(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setAppCompatActivity(AppCompatActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
    }

    protected AppCompatActivity appCompatActivity;

    /**
     * The cast only succeeds when the activity passed to setAppCompatActivity is an
     * EditUpdateActivity; with none set it returns null.
     */
    public EditUpdateActivity getEditUpdateActivity() {
        return ((EditUpdateActivity) appCompatActivity);
    }

    public void setCallBackEditor(CallBackEditor callBackEditor) {
        this.callBackEditor = callBackEditor;
    }

    public static final int colorEnable = Color.parseColor("#FF8484");
    public static final int colorDefault = Color.parseColor("#7F8C8D");

    /**
     * SRC_IN keeps the icon's alpha and replaces its colors, so the whole shape is drawn in color.
     */
    public static void setTint(int color, AppCompatImageView imageView){
        imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Runs from the superclass constructor, so subclass overrides of initLayout and initViews
     * execute before the subclass's own field initializers and must not depend on them.
     */
    private void init() {
        this.paddingDefault = getContext().getResources().getDimensionPixelOffset(R.dimen._8sdp);
        this.paddingEnable = getContext().getResources().getDimensionPixelOffset(R.dimen._4sdp);
        lifeView = true;
        context = getContext();
        handler = new Handler(Looper.myLooper());
        // Inflated without a parent and then added, so the panel's layout becomes this frame's
        // single child and the target of ButterKnife binding.
        View v = inflate(context, initLayout(), null);
        addView(v);
        ButterKnife.bind(this, v);
        initViews();
    }

    /**
     * Does nothing for a null or empty array; otherwise every view gets the same visibility.
     */
    public void visiableViews(int visibility, View... views) {
        if (views == null || views.length == 0)
            return;
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }


    protected abstract void initViews();

    /**
     * Empty by default; panels holding resources override it.
     */
    public void destroyView() {

    }

    protected abstract int initLayout();
}
