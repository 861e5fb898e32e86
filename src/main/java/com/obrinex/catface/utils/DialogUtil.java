/*
 * A confirmation or loading dialog built on AlertDialog. Callers chain the setters on an instance
 * from create, then show it. onCreate reads the icon, text, labels and type once, so setters
 * called after the first show have no effect on the views. In CONFIRM mode a button click reports
 * yes or no to the callback and then dismisses the dialog. The static helpers show or dismiss any
 * AlertDialog only when that changes its state.
 */
package com.obrinex.catface.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obrinex.catface.R;
import com.obrinex.catface.views.MaterialNeonProgressBar;

public class DialogUtil extends AlertDialog {

    /**
     * -1 means no icon. Any other value is handed to Glide as the image to load into ivIcon.
     */
    private int icon = -1;
    private String content;
    private String btnA;
    private String btnB;
    /**
     * Defaults to CONFIRM, so both buttons stay visible unless LOADING is set.
     */
    private TypeDialog typeDialog = TypeDialog.CONFIRM;

    public int getIcon() {
        return icon;
    }

    /**
     * Returns this so calls can be chained. The value is applied only if this is called before the
     * dialog is first created.
     */
    public DialogUtil setIconDialog(int icon) {
        this.icon = icon;
        return this;
    }

    public String getContent() {
        return content;
    }

    public DialogUtil setContent(String content) {
        this.content = content;
        return this;
    }

    public String getBtnA() {
        return btnA;
    }

    public DialogUtil setBtnA(String btnA) {
        this.btnA = btnA;
        return this;
    }

    public String getBtnB() {
        return btnB;
    }

    public DialogUtil setBtnB(String btnB) {
        this.btnB = btnB;
        return this;
    }

    private CallBackDialog callBackDialog;
    @BindView(R.id.iv_icon)
    AppCompatImageView ivIcon;
    @BindView(R.id.tv_content)
    AppCompatTextView tvContent;
    @BindView(R.id.btnYes)
    AppCompatTextView btnYes;
    @BindView(R.id.btnNo)
    AppCompatTextView btnNo;
    @BindView(R.id.progress_bar)
    MaterialNeonProgressBar progressBar;

    public TypeDialog getTypeDialog() {
        return typeDialog;
    }

    public DialogUtil setTypeDialog(TypeDialog typeDialog) {
        this.typeDialog = typeDialog;
        return this;
    }

    /**
     * callBackDialog may be null; onClick then ignores clicks.
     */
    protected DialogUtil(Context context, CallBackDialog callBackDialog) {
        super(context);
        this.callBackDialog = callBackDialog;
    }

    public static DialogUtil create(Context context, CallBackDialog callBackDialog) {
        return new DialogUtil(context, callBackDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, since ButterKnife looks the views up in it.
        setContentView(R.layout.layout_dialog_back_preview);
        Window window = getWindow();
        // Without a window the method returns before binding, so every view field stays null.
        if (window == null) return;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        ButterKnife.bind(this);
        // The progress bar is tinted in both modes, even when it stays hidden.
        progressBar.setColorNeon(R.color.pink);

        if (getIcon() != -1)
            Glide.with(getContext()).load(getIcon()).into(ivIcon);

        // Null or empty content keeps the layout's own text. The same rule applies to both button
        // labels below.
        if (!TextUtils.isEmpty(getContent()))
            tvContent.setText(getContent());

        // The buttons are made INVISIBLE rather than GONE, so they keep their space. In CONFIRM
        // mode the progress bar keeps the visibility the layout gives it.
        if (getTypeDialog() == TypeDialog.LOADING) {
            btnYes.setVisibility(View.INVISIBLE);
            btnNo.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            if (!TextUtils.isEmpty(getBtnA()))
                btnYes.setText(getBtnA());
            if (!TextUtils.isEmpty(getBtnB()))
                btnNo.setText(getBtnB());
        }

    }

    @OnClick({R.id.btnNo, R.id.btnYes})
    public void onClick(View v) {
        int id = v.getId();
        // When there is no callback the click returns here, before dismiss, so the dialog stays
        // open.
        if (callBackDialog == null) return;
        // btnYes reports true and btnNo reports false. The dialog is dismissed afterwards in both
        // cases.
        if (id == R.id.btnYes) callBackDialog.onCancelDialogConfirm(true);
        if (id == R.id.btnNo) callBackDialog.onCancelDialogConfirm(false);
        dismiss();
    }

    /**
     * Skips null dialogs and ones already showing, so calling this twice is harmless.
     */
    public static void showDialog(AlertDialog dialog) {
        if (dialog != null && !dialog.isShowing())
            dialog.show();
    }

    /**
     * Skips null dialogs and ones not showing.
     */
    public static void dismissDialog(AlertDialog dialog) {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    public enum TypeDialog {
        CONFIRM, LOADING
    }

    /**
     * Receives true for the yes button and false for the no button.
     */
    public interface CallBackDialog {
        void onCancelDialogConfirm(boolean isPressYes);
    }
}
