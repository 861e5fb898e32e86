/*
 * Builds analytics Event objects, one static factory per user action or screen appearance, each
 * pairing a name string with an Android Bundle of parameters. Nothing here sends the event;
 * callers take the returned Event and pass it on. Every call allocates its own Bundle and Event,
 * so the class keeps no state and calls need no order. Most factories pass an empty Bundle; only
 * overlayPosition, filterPosition, apllySticker, completeSticker and apllyCategory put a value
 * into it. The factories that take a String splice it, unchanged, into the name or the Bundle.
 */
package com.obrinex.catface.utils;

import android.os.Bundle;

import com.analytic.tracker.analystic.Event;

/**
 * Has only static methods and no fields. The name literals are what the events are reported under,
 * so editing one, even its spelling or case, changes the name every caller reports.
 */
public class ManagerEvents {

    /**
     * Fixed-name factories like this one take no arguments and return an Event with the same
     * literal name and a fresh empty Bundle on every call; the ones that follow work the same way
     * unless they take a parameter.
     */
    public static Event splashShow() {
        return new Event("SplashScr_Show", new Bundle());
    }

    public static Event splashOpen() {
        return new Event("SplashScr_Open", new Bundle());
    }

    public static Event mainShow() {
        return new Event("MainScr_Show", new Bundle());
    }

    public static Event mainOpen() {
        return new Event("MainScr_Open", new Bundle());
    }

    public static Event mainCamera() {
        return new Event("MainScr_BTCameraCatface_Clicked", new Bundle());
    }

    public static Event mainGallery() {
        return new Event("MainScr_ButtonGallery_Clicked", new Bundle());
    }



    public static Event mainSaved() {
        return new Event("MainScr_ButtonYourImage_Cilcked", new Bundle());
    }

    public static Event settingClicked() {
        return new Event("MainScr_ButtonSettings_Clicked", new Bundle());
    }

    public static Event galleryShow() {
        return new Event("GalleryScr_Show", new Bundle());
    }

    public static Event backGalerry() {
        return new Event("GalleryScr_ButtonBack_Clicked", new Bundle());
    }

    public static Event galleryImageClick() {
        return new Event("GalleryScr_ButtonPhoto_Clicked", new Bundle());
    }

    /**
     * Despite the method name, the name reported is a click on the gallery's library button, not a
     * screen appearance.
     */
    public static Event libraryOptionShow() {
        return new Event("GalleryScr_LibraryButton_Clicked", new Bundle());
    }

    /**
     * This crop event is prefixed EditScr_ while the cancel event below uses CropScr_, so grouping
     * events by screen prefix puts the two under different screens.
     */
    public static Event cropApply() {
        return new Event("EditScr_CropButton_Applied", new Bundle());
    }

    public static Event closeCrop() {
        return new Event("CropScr_CancelButton_Clicked", new Bundle());
    }


    /**
     * The argument is pasted verbatim between fixed parts: cropSelected("Square") gives
     * CropScr_Square_Cliked. Java turns a null argument into the text null, giving
     * CropScr_null_Cliked, and nothing here trims the text or checks its length or characters.
     */
    public static Event cropSelected(String position) {
        return new Event("CropScr_" + position + "_Cliked", new Bundle());
    }

    /**
     * Same splicing as above: positionMenuSticker("2") gives StickerCatogery_2_Clicked.
     */
    public static Event positionMenuSticker(String position) {
        return new Event("StickerCatogery_" + position + "_Clicked", new Bundle());
    }

    /**
     * The name puts the category before the position, the reverse of the parameter order, and has
     * two underscores before Clicked: positionStickerItem("4", "Cats") gives
     * StickerCatogery_Cats_4__Clicked.
     */
    public static Event positionStickerItem(String position, String categoryName) {
        return new Event("StickerCatogery_" + categoryName +"_"+position + "__Clicked", new Bundle());
    }

    public static Event overlayOpacitySlided() {
        return new Event("Overlay_Opacity_Slided", new Bundle());
    }

    /**
     * All slots share the fixed name Preview_Slot_Overlay, and the slot index travels as an int
     * under POSITION_OVERLAY. For example, overlayPosition(2) yields that name with
     * POSITION_OVERLAY = 2, so readers must look at the parameter to tell slots apart.
     */
    public static Event overlayPosition(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("POSITION_OVERLAY", position);
        return new Event("Preview_Slot_Overlay", bundle );
    }

    /**
     * Mirrors overlayPosition, with the name Preview_Slot_Filter and the key POSITION_FILTER.
     */
    public static Event filterPosition(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("POSITION_FILTER", position);
        return new Event("Preview_Slot_Filter", bundle );
    }

    public static Event filterSlided() {
        return new Event("Filter_Opacity_Slided", new Bundle());
    }

    public static Event installClicked() {
        return new Event("ShareScr_Ads_Clicked", new Bundle());
    }

    /**
     * shareHome and shareBack build the same name, ShareScr_ButtonBack_Clicked, so the reported
     * data cannot tell which of the two methods produced an event.
     */
    public static Event shareHome() {
        return new Event("ShareScr_ButtonBack_Clicked", new Bundle());
    }

    public static Event shareShow() {
        return new Event("ShareScr_Show", new Bundle());
    }

    public static Event shareShareImage() {
        return new Event("ShareScr_ButtonShare_Clicked", new Bundle());
    }

    public static Event shareIAPClick() {
        return new Event("ShareScr_ButtonPro_Clicked", new Bundle());
    }

    public static Event shareBack() {
        return new Event("ShareScr_ButtonBack_Clicked", new Bundle());
    }

    /**
     * This show event uses the prefix PROitemScreen_, while the three dialog actions below use
     * PROitemScr_.
     */
    public static Event saveDialogShow() {
        return new Event("PROitemScreen_Show", new Bundle());
    }

    public static Event saveDialogWatchVideoClick() {
        return new Event("PROitemScr_WatchVideo", new Bundle());
    }

    public static Event saveDialogIabClick() {
        return new Event("PROitemScr_IAPpurchase", new Bundle());
    }

    public static Event saveDialogClose() {
        return new Event("PROitemScr_ButtonBack_Clicked", new Bundle());
    }

    public static Event splashAdCrossClicked() {
        return new Event("Splash_AdCross_Clicked", new Bundle());
    }

    public static Event mainIconPro() {
        return new Event("MainScr_ButtonPro_Clicked", new Bundle());
    }

    public static Event mainAdsNative() {
        return new Event("MainScr_Ads_Clicked", new Bundle());
    }

    public static Event mainTryNowFilter() {
        return new Event("MainScr_TryNow_Filter_Clicked", new Bundle());
    }

    public static Event mainTryNowBrush() {
        return new Event("MainScr_TryNow_Brush_Clicked", new Bundle());
    }

    public static Event mainTryNowCovid() {
        return new Event("MainScr_TryNow_Covid_Clicked", new Bundle());
    }

    public static Event cameraBack() {
        return new Event("CameraScr_ButtonBack_Clicked", new Bundle());
    }

    public static Event cameraTakePhoto() {
        return new Event("CameraScr_ButtonTakePhoto_Clicked", new Bundle());
    }

    public static Event iapBack() {
        return new Event("IapScr_ButtonBack_Clicked", new Bundle());
    }

    public static Event iapBuyNow() {
        return new Event("IapScr_ButtonBuyNow_Clicked", new Bundle());
    }

    public static Event settingBack() {
        return new Event("SettingScr_ButtonBack_Clicked", new Bundle());
    }

    public static Event settingShow() {
        return new Event("SettingScr_Show", new Bundle());
    }

    public static Event settingCheckUpdate() {
        return new Event("SettingScr_ButtonCheckUpdate_Clicked", new Bundle());
    }

    public static Event settingPolicy() {
        return new Event("SettingScr_ButtonPrivacypolicy_Clicked", new Bundle());
    }

    public static Event settingUpdateVersionPro() {
        return new Event("SettingScr_ButtonUpdatePro_Clicked", new Bundle());
    }

    public static Event settingAdsNative() {
        return new Event("SettingScr_Ads_Clicked", new Bundle());
    }

    public static Event yourimageShow() {
        return new Event("YourImageScr_Show", new Bundle());
    }

    public static Event yourimageBack() {
        return new Event("YourImageScr_ButtonBack_Clicked", new Bundle());
    }

    public static Event yournewPhoto() {
        return new Event("YourImageScr_ButtonNewPhoto_Clicked", new Bundle());
    }

    public static Event yourimagePro() {
        return new Event("YourImageScr_ButtonPro_Clicked", new Bundle());
    }

    public static Event yourimageImageClick() {
        return new Event("YourImageScr_ButtonPhoto_Clicked", new Bundle());
    }

    public static Event detailShow() {
        return new Event("PhotoScr_Show", new Bundle());
    }

    public static Event detailBack() {
        return new Event("PhotoScr_ButtonBack_Clicked", new Bundle());
    }

    public static Event detailEdit() {
        return new Event("PhotoScr_ButtonEdit_Clicked", new Bundle());
    }

    public static Event detailShare() {
        return new Event("PhotoScr_ButtonShare_Clicked", new Bundle());
    }

    public static Event detailDelete() {
        return new Event("PhotoScr_ButtonDelete_Clicked", new Bundle());
    }

    /**
     * The name carries no screen prefix: detailDialogConfirm("Yes") gives
     * ButtonDelete_Yes_Clicked, and a null action gives ButtonDelete_null_Clicked.
     */
    public static Event detailDialogConfirm(String action) {
        return new Event("ButtonDelete_" + action + "_Clicked", new Bundle());
    }

    public static Event editShow() {
        return new Event("EditScr_Show", new Bundle());
    }

    public static Event editSave() {
        return new Event("EditScr_ButtonSave_Clicked", new Bundle());
    }

    public static Event editBack() {
        return new Event("EditScr_ButtonBack_Clicked", new Bundle());
    }

    public static Event editSticker() {
        return new Event("EditScr_ButtonSticker_Clicked", new Bundle());
    }

    public static Event editCrop() {
        return new Event("EditScr_ButtonCrop_Clicked", new Bundle());
    }

    public static Event editOverlay() {
        return new Event("EditScr_ButtonOverlay_Clicked", new Bundle());
    }

    public static Event editFilter() {
        return new Event("EditScr_ButtonFilter_Clicked", new Bundle());
    }

    public static Event editTransform() {
        return new Event("EditScr_ButtonTransform_Clicked", new Bundle());
    }

    public static Event editTransformLeft90() {
        return new Event("TransformScr_ButtonRotateLeft_Clicked", new Bundle());
    }

    public static Event editTransformRight90() {
        return new Event("TransformScr_ButtonRotateRight_Clicked", new Bundle());
    }

    public static Event editTransformVertical() {
        return new Event("TransformScr_ButtonVertical_Clicked", new Bundle());
    }

    public static Event editTransformHorizontal() {
        return new Event("TransformScr_ButtonHorizontal_Clicked", new Bundle());
    }

    /**
     * This and the four factories after it share one shape: a screen prefix, the caller's value,
     * then _Cliked. For example, editFilterSelected("Mono") gives FilterScr_Mono_Cliked, and the
     * value is not checked or escaped.
     */
    public static Event editOverlaySelected(String value) {
        return new Event("OverlayScr_"+value+"_Cliked", new Bundle());
    }

    public static Event editFilterSelected(String value) {
        return new Event("FilterScr_"+value+"_Cliked", new Bundle());
    }

    public static Event editClickMenu(String value) {
        return new Event("EditMenuScr_"+value+"_Cliked", new Bundle());
    }

    public static Event editBrushClickMenu(String value) {
        return new Event("BrushEditorScr_"+value+"_Cliked", new Bundle());
    }

    public static Event editTextClickMenu(String value) {
        return new Event("TextEditorScr_"+value+"_Cliked", new Bundle());
    }

    /**
     * editDialogConfirm("Discard") gives EditScr_ButtonBack_Discard_Cliked, nesting the action
     * inside the back-button name.
     */
    public static Event editDialogConfirm(String action) {
        return new Event("EditScr_ButtonBack_" + action + "_Cliked", new Bundle());
    }

    /**
     * cameraCapture and cameraTakePhoto report different names,
     * CameraScr_NewButtonTakePhoto_Clicked and CameraScr_ButtonTakePhoto_Clicked.
     */
    public static Event cameraCapture() {
        return new Event("CameraScr_NewButtonTakePhoto_Clicked", new Bundle());
    }

    public static Event cameraFilter() {
        return new Event("CameraScr_ButtonFilter_Clicked", new Bundle());
    }

    public static Event cameraBeauty() {
        return new Event("CameraScr_ButtonBeauty_Clicked", new Bundle());
    }

    public static Event previewBack() {
        return new Event("PreviewScr_ButtonBack_Clicked", new Bundle());
    }

    public static Event previewShow() {
        return new Event("PreviewScr_Show", new Bundle());
    }

    public static Event previewEdit() {
        return new Event("PreviewScr_ButtonEdit_Clicked", new Bundle());
    }

    /**
     * The caller's string follows AdsShow_ directly, so showAdsFromActivity("Main") gives
     * AdsShow_Main. clickAdsFromActivity builds AdsClick_ names the same way, so passing the same
     * string to both yields a matching pair.
     */
    public static Event showAdsFromActivity(String activity ) {
        return new Event("AdsShow_"+activity, new Bundle());
    }

    public static Event clickAdsFromActivity(String activity) {
        return new Event("AdsClick_"+activity, new Bundle());
    }

    /**
     * The sticker goes into the Bundle under the key Sticker while the name stays fixed as
     * StickerAplly. completeSticker uses the same key with the name StickerComplete, so the two
     * events can be matched by parameter value. Bundle.putString accepts null.
     */
    public static Event apllySticker(String value) {
        Bundle bundle = new Bundle();
        bundle.putString("Sticker", value);
        return new Event("StickerAplly", bundle);
    }

    public static Event completeSticker(String value) {
        Bundle bundle = new Bundle();
        bundle.putString("Sticker", value);
        return new Event("StickerComplete", bundle);
    }

    /**
     * Same pattern, with the key Category and the fixed name CategoryClick.
     */
    public static Event apllyCategory(String value) {
        Bundle bundle = new Bundle();
        bundle.putString("Category", value);
        return new Event("CategoryClick", bundle);
    }

    /**
     * These two names use the prefix CropSrc with no underscore, unlike the CropScr_ names above,
     * so they don't group with them by prefix.
     */
    public static Event cropShow() {
        return new Event("CropSrcShow", new Bundle());
    }

    public static Event cropComplete() {
        return new Event("CropSrcComplete", new Bundle());
    }

    public static Event galleryClickIconCamera() {
        return new Event("GalleryScr_CameraIcon_Clicked", new Bundle());
    }

    public static Event yourImageClickIconCamera() {
        return new Event("YourImageScr_CameraIcon_Clicked", new Bundle());
    }

    public static Event stickerX() {
        return new Event("StickerScr_X_Clicked", new Bundle());
    }

    public static Event stickerCopy() {
        return new Event("StickerScr_Copy_Clicked", new Bundle());
    }

    public static Event stickerFlip() {
        return new Event("StickerScr_Flip_Clicked", new Bundle());
    }

    public static Event stickerMoveZoom() {
        return new Event("StickerScr_MoveZoom_Clicked", new Bundle());
    }

    /**
     * These BrushScr_ names are distinct from the BrushEditorScr_ names that editBrushClickMenu
     * builds.
     */
    public static Event brushBack() {
        return new Event("BrushScr_ButtonBack_Clicked", new Bundle());
    }

    public static Event brushOpacity() {
        return new Event("BrushScr_ButtonOpacity_Clicked", new Bundle());
    }

    public static Event brushBrush() {
        return new Event("BrushScr_ButtonBrush_Cliked", new Bundle());
    }

    public static Event brushColor() {
        return new Event("BrushScr_ButtonColor_Clicked", new Bundle());
    }

    public static Event brushType() {
        return new Event("BrushScr_ButtonType_Clicked", new Bundle());
    }

    public static Event brushErase() {
        return new Event("BrushScr_ButtonErase_Clicked", new Bundle());
    }
}
