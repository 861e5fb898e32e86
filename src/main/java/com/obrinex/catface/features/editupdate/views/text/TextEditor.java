/*
 * Bottom panel that adds text stickers to a StickerViewPro and restyles the one that is selected.
 * setStickerViewPro must be called so that sticker events reach this class, and initViews builds
 * the three option sub-views and the horizontal option bar, whose taps arrive in
 * onClickItemPosition. New or edited text comes in through onDone, color and font picks through
 * onClickItemColor and onClickItemFont, and mask filters through onTypeTextEditor. Edits to an
 * existing sticker go through onEventEditTextSticker. Sticker touch and click events keep
 * stickerCurrent on the selected text sticker and clear it when another sticker or empty space is
 * touched.
 */
package com.obrinex.catface.features.editupdate.views.text;

import android.content.Context;
import android.graphics.MaskFilter;
import android.text.Layout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.analytic.tracker.analystic.AnalyticsManager;
import com.obrinex.catface.R;
import com.obrinex.catface.features.editupdate.colorlist.ColorAdapter;
import com.obrinex.catface.features.editupdate.fontlist.FontAdapter;
import com.obrinex.catface.features.editupdate.views.BaseViewFrame;
import com.obrinex.catface.features.editupdate.views.BottomNavigationEditor;
import com.obrinex.catface.features.editupdate.views.text.viewoption.ViewColorTextEditor;
import com.obrinex.catface.features.editupdate.views.text.viewoption.ViewFontTextEditor;
import com.obrinex.catface.features.editupdate.views.text.viewoption.ViewTypeTextEditor;
import com.obrinex.catface.utils.ManagerEvents;
import com.obrinex.catface.views.StickerViewPro;
import com.ecomobile.stickerview.Sticker;
import com.ecomobile.stickerview.StickerView;
import com.ecomobile.stickerview.TextSticker;

public class TextEditor extends BaseViewFrame implements TextOptionRecyclerview.CallBackOption, AddTextDialogFull.TextEditor, ColorAdapter.CallBackItemColor, StickerView.OnStickerOperationListener, ViewTypeTextEditor.CallBackTypeTextEditor, FontAdapter.CallBackItemFont {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;

    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;

    private ViewColorTextEditor colorTextEditor;
    private ViewFontTextEditor fontTextEditor;
    private ViewTypeTextEditor typeTextEditor;
    /**
     * The last option opened; together with rlLayout's visibility it lets a second tap on the same
     * option close its panel.
     */
    private OptionTextType optionTextType;
    /**
     * The text sticker that color, font and type changes apply to; null when no text sticker is
     * selected.
     */
    private TextSticker<TextModel> stickerCurrent = null;
    /**
     * Last sticker of any kind reported by the sticker view; with stickerCurrent it decides
     * whether a touch on empty space must reset the panel.
     */
    private Sticker sticker = null;
    private StickerViewPro stickerViewPro;
    private BottomNavigationEditor bottomNavigationEditor;
    private AnalyticsManager analyticsManager;

    public TextEditor(Context context) {
        super(context);
    }


    public void setBottomNavigationEditor(BottomNavigationEditor bottomNavigationEditor) {
        this.bottomNavigationEditor = bottomNavigationEditor;
    }

    /**
     * Also registers this class as the listener, so selection tracking works only after this call.
     */
    public void setStickerViewPro(StickerViewPro stickerViewPro) {
        this.stickerViewPro = stickerViewPro;
        this.stickerViewPro.setOnStickerOperationListener(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.text_editor;
    }

    @Override
    protected void initViews() {
        analyticsManager = AnalyticsManager.get();
        // An empty click listener makes the panel clickable, so taps on it are consumed instead of
        // reaching the views underneath.
        setOnClickListener(view -> {

        });
        colorTextEditor = new ViewColorTextEditor(context);
        fontTextEditor = new ViewFontTextEditor(context);
        typeTextEditor = new ViewTypeTextEditor(context);
        // Only the type view gets its callback here; the color and font views receive this class
        // as their callback each time show is called.
        typeTextEditor.setCallBackTypeTextEditor(this);
        // Icons appear in list order: back, add text, font, color, type.
        TextOptionRecyclerview.create(context, recyclerview).setCallBackOption(this).setIconList(TextListOption.create().list());

    }

    @Override
    public void onClickItemPosition(OptionTextType optionTextType) {

        // Each handled option sets its event name before the shared tracking call below; BACK
        // returns early and is not tracked.
        String eventName = "";

        switch (optionTextType) {

            case BACK:
                if (callBackEditor != null) callBackEditor.onHideView(this);
                return;

            case ADDTEXT:
                // Closes any open option panel, then opens the dialog with no model, so the result
                // arrives in onDone with isEdit false.
                hideViewOptionTextEditor();
                AddTextDialogFull.get(context).setTextEditor(this).show(null);
                eventName = "addText";
                break;

            case COLOR:
                // Example for COLOR: with no text sticker selected, a toast appears and nothing
                // opens; if the color panel is already visible, it is hidden and the method
                // returns without tracking or updating optionTextType; otherwise the panel is
                // swapped in and pointed at the current sticker.
                if (isEmptyChooseTextSticker()) return;
                if (isShowViewOptionTextEditor(OptionTextType.COLOR)) return;
                showViewOptionTextEditor("Text Color", colorTextEditor);
                colorTextEditor.show(stickerCurrent, this);
                eventName = "color";
                break;

            case FONT:
                if (isEmptyChooseTextSticker()) return;
                if (isShowViewOptionTextEditor(OptionTextType.FONT)) return;
                showViewOptionTextEditor("Text Font", fontTextEditor);
                fontTextEditor.show(stickerCurrent, this);
                eventName = "font";
                break;

            case TEXT_TYPE:
                if (isEmptyChooseTextSticker()) return;
                if (isShowViewOptionTextEditor(OptionTextType.TEXT_TYPE)) return;
                showViewOptionTextEditor("Text Type", typeTextEditor);
                eventName = "type";
                break;
        }

        if (analyticsManager != null)
            analyticsManager.trackEvent(ManagerEvents.editTextClickMenu(eventName));

        // Recorded only for options that got past their early returns, so toggling compares
        // against the last option actually opened.
        this.optionTextType = optionTextType;
    }

    /**
     * rlLayout holds one option view at a time. The same views are reused, and one still attached
     * there could not be added again, so it is cleared before adding.
     */
    private void showViewOptionTextEditor(String title, View view) {
        visiableViews(View.VISIBLE, tvTitle, rlLayout);
        rlLayout.removeAllViews();
        rlLayout.addView(view);
        tvTitle.setText(title);
    }

    private void hideViewOptionTextEditor() {
        visiableViews(View.GONE, tvTitle, rlLayout);
        rlLayout.removeAllViews();
    }

    /**
     * Returns true and hides the panel when the requested option is already showing, which turns a
     * second tap into a close; otherwise it returns false and changes nothing.
     */
    private boolean isShowViewOptionTextEditor(OptionTextType optionTextType) {
        boolean shown = optionTextType != null && this.optionTextType == optionTextType && rlLayout.getVisibility() == VISIBLE;
        if (shown) hideViewOptionTextEditor();
        return shown;
    }

    /**
     * Also shows the toast, so callers only need to return.
     */
    private boolean isEmptyChooseTextSticker() {
        if (stickerCurrent == null) {
            Toast.makeText(context, context.getString(R.string.not_text_sticker), Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    @Override
    public void onDone(TextModel model, boolean isEdit) {
        // isEdit comes from the dialog and is true only when an existing model's text changed;
        // that change is applied to stickerCurrent.
        if (isEdit) onEventEditTextSticker(model);
        else onEventAddTextSticker(model);
    }

    /***
     TextSticker
     ***/

    private void onEventAddTextSticker(TextModel textModel) {
        // Builds a new sticker from every model field, centers the text and sizes it before adding
        // it; the sticker becomes stickerCurrent so the option panels act on it right away.
        if (textModel == null) return;
        TextSticker<TextModel> textSticker = new TextSticker<>(context);
        textSticker.setTextModel(textModel);
        textSticker.setText(textModel.text);
        textSticker.setTextColor(textModel.colorModel.colorComplete);
        textSticker.setAlpha(textModel.opacity);
        textSticker.setMaskFilter(textModel.maskFilter);
        if (textModel.font != null) textSticker.setTypeface(textModel.font);
        textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        textSticker.resizeText();
        // Checked only after the sticker is built, so a missing sticker view shows an error and
        // leaves stickerCurrent unchanged.
        if (stickerViewPro == null) {
            getEditUpdateActivity().toastError();
            return;
        }
        stickerCurrent = textSticker;
        stickerViewPro.addSticker(textSticker, StickerView.TOP);
        stickerViewPro.invalidate();
    }

    private void onEventEditTextSticker(TextModel textModel) {
        // Reapplies every field of the model, not just the one that changed, so callers can pass
        // the whole model after any single change.
        if (stickerCurrent == null) return;
        stickerCurrent.setTextModel(textModel);
        stickerCurrent.setText(textModel.text);
        stickerCurrent.setTextColor(textModel.colorModel.colorComplete);
        stickerCurrent.setMaskFilter(textModel.maskFilter);
        stickerCurrent.setAlpha(textModel.opacity);
        if (textModel.font != null) stickerCurrent.setTypeface(textModel.font);
        stickerCurrent.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        stickerCurrent.resizeText();
        if (stickerViewPro == null) {
            getEditUpdateActivity().toastError();
            return;
        }
        stickerViewPro.replace(stickerCurrent);
        stickerViewPro.invalidate();
    }

    @Override
    public void onStickerAdded(Sticker sticker) {
        this.sticker = sticker;
    }

    @Override
    public void onStickerClicked(Sticker sticker) {
        if (sticker instanceof TextSticker) {
            // A repeat click on the sticker already selected does nothing, so open panels are not
            // refreshed.
            if (stickerCurrent == sticker) return;
            stickerCurrent = (TextSticker) sticker;
            // Both option views are pointed at the new selection even while their panels are
            // hidden, so the next panel opened reflects it.
            colorTextEditor.show(stickerCurrent, this);
            fontTextEditor.show(stickerCurrent, this);
            if (bottomNavigationEditor != null)
                bottomNavigationEditor.showViewTextSticker(sticker);
        } else {
            // Clicking a non-text sticker deselects the current text sticker, closes the panel and
            // empties both option views; the navigation callback runs only if a text sticker was
            // selected.
            this.sticker = sticker;
            if (stickerCurrent != null) {
                removeStickerCurrent();
                colorTextEditor.show(null, this);
                fontTextEditor.show(null, this);
                if (bottomNavigationEditor != null)
                    bottomNavigationEditor.showViewTextSticker(sticker);
            }
        }
    }

    @Override
    public void onStickerDeleted(Sticker sticker) {

    }

    @Override
    public void onStickerDragFinished(Sticker sticker) {
    }

    @Override
    public void onStickerTouchedDown(Sticker sticker) {
        // Records any touched sticker before the text check, whereas onStickerClicked records only
        // non-text stickers.
        this.sticker = sticker;
        if (sticker instanceof TextSticker) {
            if (stickerCurrent == sticker) return;
            stickerCurrent = (TextSticker) sticker;
            colorTextEditor.show(stickerCurrent, this);
            fontTextEditor.show(stickerCurrent, this);
            if (bottomNavigationEditor != null)
                bottomNavigationEditor.showViewTextSticker(stickerCurrent);
        }
    }

    @Override
    public void onStickerZoomFinished(Sticker sticker) {
    }

    @Override
    public void onStickerFlipped(Sticker sticker) {

    }

    @Override
    public void onStickerDoubleTapped(Sticker sticker) {
    }

    @Override
    public void onTextStickerEdit(Sticker sticker) {
        if (sticker instanceof TextSticker) {
            stickerCurrent = (TextSticker) sticker;
            // Opening the dialog with the sticker's own model makes a text change come back
            // through onDone as an edit of stickerCurrent.
            AddTextDialogFull.get(context).setTextEditor(this).show(stickerCurrent.getTextModel());
        }
    }


    @Override
    public void onClickItemColor(TextModel textModel) {
        // The color and font adapters pass the whole changed model, which is reapplied to the
        // selected sticker.
        onEventEditTextSticker(textModel);
    }

    @Override
    public void onClickItemFont(TextModel textModel) {
        onEventEditTextSticker(textModel);
    }

    @Override
    public void onLogEvents(StickerView.Type type) {

    }


    /**
     * Clears the selection and closes any open option panel; optionTextType is left as it was.
     */
    private void removeStickerCurrent() {
        this.stickerCurrent = null;
        hideViewOptionTextEditor();
    }

    @Override
    public void onStickerDragNotTouch(Sticker sticker) {
        // Acts only when something was selected; it then clears both references, empties the
        // option views and tells the bottom navigation to hide.
        if (stickerCurrent == null && this.sticker == null) return;
        removeStickerCurrent();
        this.sticker = null;
        colorTextEditor.show(null, this);
        fontTextEditor.show(null, this);
        if (bottomNavigationEditor != null)
            bottomNavigationEditor.onHideView();
    }

    @Override
    public void onStickerRemoveLocation() {

    }

    @Override
    public void onTypeTextEditor(MaskFilter maskFilter) {
        if (stickerCurrent == null) return;
        // The filter is stored on the sticker's own model first, so the full reapply that follows
        // keeps it.
        stickerCurrent.getTextModel().setMaskFilter(maskFilter);
        onEventEditTextSticker(stickerCurrent.getTextModel());
    }
}
