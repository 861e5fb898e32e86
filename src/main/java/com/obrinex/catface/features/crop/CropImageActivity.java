/*
 * Crop screen: the intent's image path and a fresh cache file become the crop view's input and
 * output, the ratio buttons reshape the crop frame, and apply crops in the background before
 * handing the result path to EditUpdateActivity. RATIO_IDS, RATIO_NAMES and RATIOS are parallel
 * arrays, where index i describes one button, so they must be kept the same length and order.
 */
package com.obrinex.catface.features.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.obrinex.catface.R;
import com.obrinex.catface.features.base.BaseActivity;
import com.obrinex.catface.features.editupdate.EditUpdateActivity;
import com.obrinex.catface.injection.component.ActivityComponent;
import com.obrinex.catface.utils.ManagerEvents;
import com.obrinex.catface.views.delayclick.DelayViewClick;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.CropImageView;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.UCropView;

import java.io.File;

/**
 * Crop screen. Shows the photo from "imagePath" in a crop view with a few aspect ratios; apply
 * writes the cropped image to the cache dir and opens the editor with it.
 */
public class CropImageActivity extends BaseActivity implements View.OnClickListener {
    private static final int[] RATIO_IDS = {R.id.txt_ratio_original, R.id.txt_ratio_square,
            R.id.txt_ratio_portrait, R.id.txt_ratio_landscape};
    private static final String[] RATIO_NAMES = {"Original", "Square", "Portrait", "Landscape"};
    /**
     * SOURCE_IMAGE_ASPECT_RATIO makes the frame follow the photo's own shape; the ratios are width
     * over height, so 3f / 4f is taller than wide.
     */
    private static final float[] RATIOS = {CropImageView.SOURCE_IMAGE_ASPECT_RATIO, 1f, 3f / 4f, 4f / 3f};

    private GestureCropImageView cropImageView;

    /**
     * A null activity returns quietly instead of throwing.
     */
    public static void open(Activity activity, String imagePath) {
        if (activity == null) return;
        Intent intent = new Intent(activity, CropImageActivity.class);
        intent.putExtra("imagePath", imagePath);
        activity.startActivity(intent);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_crop_image;
    }

    @Override
    protected void inject(ActivityComponent component) {
        // Nothing is injected here.
    }

    @Override
    protected void initViews() {
        analyticsManager.trackEvent(ManagerEvents.cropShow());
        // The gesture view inside UCropView receives the image, the ratio changes and the crop
        // call.
        cropImageView = ((UCropView) findViewById(R.id.ucrop_view)).getCropImageView();
        findViewById(R.id.btnBack).setOnClickListener(this);
        findViewById(R.id.btnApply).setOnClickListener(this);
        for (int id : RATIO_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        // If the extra is absent, new File(null) throws NullPointerException; that and any failure
        // of setImageUri end in the toast and the screen closing.
        try {
            // Every crop gets its own file, so the editor never reads an older result.
            File output = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
            cropImageView.setImageUri(Uri.fromFile(new File(getIntent().getStringExtra("imagePath"))), Uri.fromFile(output));
        } catch (Exception e) {
            Toast.makeText(this, R.string.crop_failed, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void removeAll() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                analyticsManager.trackEvent(ManagerEvents.closeCrop());
                finish();
                break;
            case R.id.btnApply:
                DelayViewClick.get().postDelayView(view);
                analyticsManager.trackEvent(ManagerEvents.cropApply());
                // JPEG at quality 90; the result arrives later through the callback, so the screen
                // stays open until one of its methods runs.
                cropImageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 90, new BitmapCropCallback() {
                    @Override
                    public void onBitmapCropped(Uri resultUri, int imageWidth, int imageHeight) {
                        analyticsManager.trackEvent(ManagerEvents.cropComplete());
                        // resultUri is a file Uri, so getPath gives the cache file's path for the
                        // editor.
                        EditUpdateActivity.open(CropImageActivity.this, resultUri.getPath());
                        finish();
                    }

                    @Override
                    public void onCropFailure(Throwable t) {
                        // The screen stays open on failure, so apply can be tried again.
                        Toast.makeText(CropImageActivity.this, R.string.crop_failed, Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            default:
                // Every ratio button is visited so that the clicked one turns red and the others
                // black; only the matching index sends the analytics event and changes the target
                // ratio.
                for (int i = 0; i < RATIO_IDS.length; i++) {
                    boolean selected = RATIO_IDS[i] == view.getId();
                    ((TextView) findViewById(RATIO_IDS[i])).setTextColor(ContextCompat.getColor(this, selected ? R.color.red : R.color.black));
                    if (selected) {
                        analyticsManager.trackEvent(ManagerEvents.cropSelected(RATIO_NAMES[i]));
                        cropImageView.setTargetAspectRatio(RATIOS[i]);
                        // Re-fits the image so it covers the new frame and leaves no empty area
                        // inside the crop bounds.
                        cropImageView.setImageToWrapCropBounds();
                    }
                }
                break;
        }
    }
}
