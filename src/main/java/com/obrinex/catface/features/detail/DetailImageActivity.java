/*
 * Full-screen preview of one saved image, opened with a file path and a list position in the
 * launching intent. initViews logs a show event and loads the file with Glide. The annotated click
 * handler routes back, edit, share and delete taps, logging each one first when an analytics
 * manager exists. Delete asks for confirmation in a dialog, removes the file and, on success,
 * returns the position to the caller as RESULT_OK before finishing. Share and edit hand the same
 * path to the system chooser or to the crop screen.
 */
package com.obrinex.catface.features.detail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obrinex.catface.R;
import com.obrinex.catface.features.base.BaseActivity;
import com.obrinex.catface.features.crop.CropImageActivity;
import com.obrinex.catface.features.purchase.PurchaseActivity;
import com.obrinex.catface.injection.component.ActivityComponent;
import com.obrinex.catface.utils.DialogUtil;
import com.obrinex.catface.utils.ManagerEvents;

import java.io.File;

public class DetailImageActivity extends BaseActivity {
    @BindView(R.id.imgPreview)
    ImageView imgPreview;

    /**
     * Empty until initData reads it from the intent; the click handler, share and delete all work
     * on this value.
     */
    private String path = "";
    /**
     * List position from the launching intent, -1 when the caller didn't supply one; it is sent
     * back after a successful delete.
     */
    private int position;

    @OnClick({R.id.btnBack, R.id.txtEdit, R.id.layoutShare, R.id.layoutDelete})
    void onClick(View view) {
        File file = new File(path);
        // Built on every click, before the switch. From Android N on, another app needs a content
        // URI from the FileProvider authority to read the file; older releases pass a plain file
        // URI.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this, "com.vintro.PhotoEditor.CatFace.SnapCatFaceCamera.provider", file) : Uri.fromFile(file.getAbsoluteFile());
        switch (view.getId()) {
            case R.id.btnBack:
                if(analyticsManager!=null){
                    analyticsManager.trackEvent(ManagerEvents.detailBack());
                }
                onBackPressed();
                break;
            case R.id.txtEdit:
                if(analyticsManager!=null){
                    analyticsManager.trackEvent(ManagerEvents.detailEdit());
                }
                edit(path);
                break;
            case R.id.layoutShare:
                if(analyticsManager!=null){
                    analyticsManager.trackEvent(ManagerEvents.detailShare());
                }
                ShareCompat.IntentBuilder.from(this)
                        .setStream(uri)
                        .setType("image/*")
                        .setChooserTitle("Share")
                        .startChooser();
                break;
            case R.id.layoutDelete:
                if(analyticsManager!=null){
                    analyticsManager.trackEvent(ManagerEvents.detailDelete());
                }
                deleteImage(path);
                break;
            case R.id.img_purchase:
                //go to purchase
                Intent iPurchase = new Intent(this, PurchaseActivity.class);
                iPurchase.putExtra("screenName", "Share");
                iPurchase.putExtra("iap_buy", "Share_IAPScreen_BuyButton_Clicked");
                iPurchase.putExtra("iap_exit", "Share_IAPScreen_Exit_Clicked");
                startActivity(iPurchase);
                break;
        }
    }

    private void edit(String path) {
        CropImageActivity.open(this, path);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void initViews() {
        // analyticsManager may be null, so every tracking call in this class is guarded.
        if(analyticsManager!=null){
            analyticsManager.trackEvent(ManagerEvents.detailShow());
        }
        initData();
    }

    @Override
    protected void removeAll() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_detail_image;
    }

    private void initData() {
        position = getIntent().getIntExtra("position_image", -1);
        path = getIntent().getStringExtra("imagePath");
        // Both disk and memory caches are skipped, so the preview is always decoded from the
        // file's current contents; bg_image shows while it loads.
        Glide.with(this)
                .load(path)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true))
                .apply(RequestOptions.placeholderOf(R.drawable.bg_image))
                .into(imgPreview);
    }

    public void deleteImage(String path) {
        // When the dialog reports isLeft, the "Nope" choice is logged and nothing changes.
        // Otherwise "Sure" is logged and the file at path is deleted.
        DialogUtil.create(this, isLeft -> {
            if (isLeft) {
                if(analyticsManager!=null){
                    analyticsManager.trackEvent(ManagerEvents.detailDialogConfirm("Nope"));
                }
                return;
            }
            if(analyticsManager!=null){
                analyticsManager.trackEvent(ManagerEvents.detailDialogConfirm("Sure"));
            }
            deleteFilewithPath(path);
        })
                .setContent(getString(R.string.confirmDeleteImage))
                .setBtnA(getString(R.string.nope))
                .setBtnB(getString(R.string.sure))
                .show();
    }

    private void deleteFilewithPath(String filePath) {
        File file = new File(filePath);
        try {
            // A missing file triggers neither the success nor the failure callback. An exception
            // is only printed, and the screen stays open.
            if (file.exists()) {
                if (file.delete()) {
                    onDeleteImageSuccess();
                    return;
                }
                onDeleteImageFailed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onDeleteImageSuccess() {
        Toast.makeText(this, getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
        // The launch intent is reused as the result, so the caller gets its own extras back plus
        // position_image_delete. For example, it gets 3 when the image at position 3 was removed,
        // or -1 if no position was passed.
        Intent returnIntent = getIntent();
        returnIntent.putExtra("position_image_delete", position);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    private void onDeleteImageFailed()   {

    }

}
