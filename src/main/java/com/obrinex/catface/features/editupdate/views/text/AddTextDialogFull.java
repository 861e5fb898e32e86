/*
 * Full-screen dialog that collects one line of text and reports it to a TextEditor callback,
 * either as a new model or as an edit of the model passed to show(TextModel). show stores that
 * model before the first display, so onCreate can fill the field from it. Tapping the done label
 * or the outer layout hides the keyboard, dismisses the dialog and then chooses between add and
 * edit. Nothing is reported when the typed text is empty, when no callback is set, or when an
 * existing model's text is unchanged.
 */
package com.obrinex.catface.features.editupdate.views.text;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrinex.catface.R;

public class AddTextDialogFull extends AlertDialog {

    public static AddTextDialogFull get(Context context) {
        return new AddTextDialogFull(context);
    }

    private InputMethodManager inputMethodManager;
    private EditText addTextEditText;
    private TextView addTextDoneTextView;
    private RelativeLayout rlLayoutAll;
    /**
     * Set by show(TextModel) and read in onCreate and both click handlers; null means the text
     * will become a new sticker.
     */
    private TextModel textModel;

    public AddTextDialogFull setTextEditor(TextEditor textEditor) {
        this.textEditor = textEditor;
        return this;
    }

    /**
     * Receives onDone; if it stays null, closing the dialog reports nothing.
     */
    private TextEditor textEditor;

    protected AddTextDialogFull(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_text_dialog);
        Window window = getWindow();
        // With no window there is nothing to lay out, so the views and listeners are never set up.
        if (window == null) return;

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Allow the dialog to take focus and show the soft keyboard
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        addTextEditText = findViewById(R.id.add_text_edit_text);
        rlLayoutAll = findViewById(R.id.rl_layout_all);
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        addTextDoneTextView = findViewById(R.id.add_text_done_tv);

        // The field is filled only when editing a model that has text; a null model or empty text
        // leaves it blank.
        if (textModel != null && !TextUtils.isEmpty(textModel.text))
            addTextEditText.setText(textModel.text);

        // Posted so the focus request and keyboard call wait until the field is laid out and able
        // to take focus.
        addTextEditText.post(() -> {
            addTextEditText.requestFocusFromTouch();
            inputMethodManager.showSoftInput(addTextEditText, 0);
        });

        addTextDoneTextView.setOnClickListener(v -> {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            dismiss();
            String addText = addTextEditText.getText().toString();
            // Example: with a null model and "Hi" typed, onDone gets a new model "Hi" and false;
            // with model "Hi" and "Hey" typed, that same model is set to "Hey" and passed with
            // true; leaving "Hi" unchanged calls nothing.
            if (!TextUtils.isEmpty(addText) && textEditor != null)
                if (textModel == null || TextUtils.isEmpty(textModel.text))
                    textEditor.onDone(TextModel.create().setText(addText), false);
                else {
                    // setText changes the passed model in place, so the callback gets back the
                    // same instance that was handed to show.
                    if (!TextUtils.equals(addText, textModel.text))
                        textEditor.onDone(textModel.setText(addText), true);
                }
        });

        // A tap outside the input behaves exactly like the done label, so the text is committed
        // rather than discarded.
        rlLayoutAll.setOnClickListener(v -> {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            dismiss();
            String addText = addTextEditText.getText().toString();
            if (!TextUtils.isEmpty(addText) && textEditor != null)
                if (textModel == null || TextUtils.isEmpty(textModel.text))
                    textEditor.onDone(TextModel.create().setText(addText), false);
                else {
                    if (!TextUtils.equals(addText, textModel.text))
                        textEditor.onDone(textModel.setText(addText), true);
                }
        });

        setOnCancelListener(dialog -> {
            dismiss();
        });
    }

    /**
     * Call this before the dialog is first shown for the prefill to work, because onCreate runs
     * only once; on a dialog already showing, it changes only the model used by the next commit,
     * not the field.
     */
    public void show(TextModel textModel) {
        this.textModel = textModel;
        if (!isShowing()) this.show();
    }

    /**
     * onDone runs at most once per commit, after the dialog has been dismissed.
     */
    public interface TextEditor {
        /* isEdit is true when the text of an existing model was changed */
        void onDone(TextModel model, boolean isEdit);
    }
}
