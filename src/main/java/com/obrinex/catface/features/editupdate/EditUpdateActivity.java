/*
 * Runs the photo editing screen. It loads the image named by the "imagePath" extra into the editor
 * view with Glide, fills the bottom navigation with stickers read from assets, and swaps feature
 * panels into the option layout. Saving flattens the source image, the brush layer and the sticker
 * layer into one bitmap and writes it on an io thread. An interval timer then reports progress
 * ticks, and these decide between showing an interstitial ad and going straight to the share
 * screen. The field path carries the saved file through those steps: it is set once the file is
 * written and cleared when the share screen opens.
 */
package com.obrinex.catface.features.editupdate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.obrinex.catface.appopen.AdsLifeRx;
import com.garlerel.adsappopen.LogUtils;
import com.garlerel.adsappopen.RxIntervalSplash;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obrinex.catface.R;
import com.obrinex.catface.ads.InterAdsFull;
import com.obrinex.catface.features.base.BaseActivity;
import com.obrinex.catface.features.editupdate.evenbus.PostStickerEvent;
import com.obrinex.catface.features.editupdate.sticker.GetStickerFromAsset;
import com.obrinex.catface.features.editupdate.sticker.StickerModel;
import com.obrinex.catface.features.editupdate.views.BottomNavigationEditor;
import com.obrinex.catface.features.editupdate.views.brush.BrushEditor;
import com.obrinex.catface.features.editupdate.views.filter.FilterEditor;
import com.obrinex.catface.features.editupdate.views.sticker.StickerEditor;
import com.obrinex.catface.features.editupdate.views.text.TextEditor;
import com.obrinex.catface.features.share.ShareActivity;
import com.obrinex.catface.injection.component.ActivityComponent;
import com.obrinex.catface.utils.DialogUtil;
import com.obrinex.catface.utils.ManagerEvents;
import com.obrinex.catface.utils.SaveBitmapUtil;
import com.obrinex.catface.utils.editor.BitmapUtils;
import com.obrinex.catface.views.delayclick.DelayViewClick;
import com.ecomobile.stickerview.BitmapStickerIcon;
import com.ecomobile.stickerview.Sticker;
import com.ecomobile.stickerview.StickerView;
import com.orhanobut.hawk.Hawk;
import com.yalantis.ucrop.UCrop;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditUpdateActivity extends BaseActivity implements GetStickerFromAsset.ObserveGetStickerFromAsset, BottomNavigationEditor.CallBackNavigation, RequestListener<Bitmap>, AdsLifeRx {

    private final String TAG = EditUpdateActivity.class.getSimpleName();
    @BindView(R.id.catfacePhotoEditorView)
    CatfacePhotoEditorView catfacePhotoEditorView;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayoutOption;
    @BindView(R.id.layoutTop)
    RelativeLayout layoutTop;
    @BindView(R.id.bottom_navigation)
    BottomNavigationEditor bottomNavigation;
    @BindView(R.id.iv_test)
    AppCompatImageView ivTest;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    private GetStickerFromAsset getStickerFromAsset;
    private String imagePath;
    /**
     * Static, so other screens can read it without this instance. It is reset to false in
     * initViews and set to true each time the share screen is launched after a save.
     */
    public static boolean isEdit = false;
    private Handler handler;
    private RxIntervalSplash rxIntervalSplash;
    /**
     * An empty value means no saved file is waiting. onProgress does nothing until loadAdsInter
     * stores the written path here.
     */
    private String path = "";
    /**
     * Request code for the share screen. onActivityResult only acts on crop results, so this
     * result only reaches the super call.
     */
    private final int SAVED_REQUEST_CODE = 0;
    private DialogUtil savingDialog;

    /**
     * Non-empty while a feature panel is open. back and onBackPressed close the panel in that case
     * instead of asking to leave.
     */
    String viewName = "";
    /**
     * Disposed in onDestroy so the save callback cannot run against a destroyed screen.
     */
    private Disposable saveBitmapRx;

    /**
     * A null activity is ignored. The path travels as the "imagePath" extra that initViews reads.
     */
    public static void open(Activity activity, String imagePath) {
        if (activity == null)
            return;

        Intent intent = new Intent(activity, EditUpdateActivity.class);
        intent.putExtra("imagePath", imagePath);
        activity.startActivity(intent);
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_edit_update;
    }

    @Override
    protected void inject(ActivityComponent ac) {
        ac.inject(this);
    }

    @Override
    protected void initViews() {
        if (analyticsManager != null) {
            analyticsManager.trackEvent(ManagerEvents.editShow());
        }


        handler = new Handler();
        // Cleared on every new screen so it only turns true after a save made here.
        isEdit = false;




        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The timer is bound to the lifecycle but does not start by itself. loadAdsInter starts it
        // after a save, and its ticks arrive in onProgress or onError.
        rxIntervalSplash = RxIntervalSplash.create(this, getLifecycle());
        rxIntervalSplash.setAutoStart(false);

        // The saving dialog cannot be dismissed by the user. Only onProgress, onError and
        // onLoadBitmapError close it.
        savingDialog = DialogUtil.create(this, null)
                .setTypeDialog(DialogUtil.TypeDialog.LOADING)
                .setContent(getString(R.string.saving));
        savingDialog.setCancelable(false);
        savingDialog.setCanceledOnTouchOutside(false);

        // Links the navigation and the editor view both ways, so the panels can edit the photo
        // view and the view can reach the navigation.
        bottomNavigation.setAppCompatActivity(this);
        bottomNavigation.setCatfacePhotoEditorView(catfacePhotoEditorView);
        catfacePhotoEditorView.setBottomNavigationEditor(bottomNavigation);

        // Sticker loading starts here; its result comes back through onComplete or onError.
        createGetStickerFromAsset();
        stickerFromAssetStartRx();

        imagePath = getIntent().getStringExtra("imagePath");
        loadImageView();
    }

    /**
     * Disk caching is skipped, so each call reads the file at imagePath again. This matters after
     * a crop replaces imagePath. This activity is the listener, so onResourceReady or onLoadFailed
     * follows.
     */
    private void loadImageView() {
        Glide.with(this)
                .asBitmap()
                .load(imagePath)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .addListener(this)
                .into(catfacePhotoEditorView.getSource());
    }
    /**
     * On Android N and later the file is shared through FileProvider, and earlier versions use a
     * plain file Uri. The crop output goes to the cache directory under a random UUID name, so
     * each crop writes a new file. The result returns through onActivityResult.
     */
    public void cropImageView() {
        File file = new File(imagePath);
        Uri pictureUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this, "com.vintro.PhotoEditor.CatFace.SnapCatFaceCamera.provider", file) : Uri.fromFile(file.getAbsoluteFile());
        String destinationFileName = UUID.randomUUID().toString() + "_catfacecropimage.jpg";
        UCrop.of(pictureUri, Uri.fromFile(new File(this.getCacheDir(), destinationFileName))).start(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful crop replaces imagePath with the output file and reloads the editor image,
        // for example cacheDir/<uuid>_catfacecropimage.jpg.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            imagePath = resultUri.getPath();
            loadImageView();
        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            LogUtils.logI(cropError.toString());
            Toast.makeText(this, cropError.toString(), Toast.LENGTH_SHORT).show();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void createGetStickerFromAsset() {
        getStickerFromAsset = GetStickerFromAsset
                .create()
                .setContext(this)
                .setObserveGetStickerFromAsset(this);
    }


    private void stickerFromAssetStartRx() {
        if (getStickerFromAsset != null) {
            getStickerFromAsset.startRx();
        }
    }

    private void stickerFromAssetStopRx() {
        if (getStickerFromAsset != null) {
            getStickerFromAsset.stopRx();
        }
    }

    @Override
    protected void removeAll() {
        if (bottomNavigation != null) {
            bottomNavigation.destroyView();
        }
        stickerFromAssetStopRx();
    }

    /**
     * Returns early if the screen is closing. A null or empty list leaves the navigation without
     * stickers. The update is posted to the UI thread because the callback may arrive on another
     * thread.
     */
    @Override
    public void onComplete(List<StickerModel> stickerModelList) {
        if(isFinishing() || isDestroyed()){
            return;
        }
        if (stickerModelList == null || stickerModelList.isEmpty())
            return;

        runOnUiThread(() -> {
            if (bottomNavigation != null) {
                bottomNavigation.setListStickerModel(stickerModelList);
                Log.i("devlog", "onComplete: 243 stickerModelList" + stickerModelList.size());
                bottomNavigation.showSticker(new StickerEditor.ObserverStickerEditor() {
                    @Override
                    public void loadCompleteSticker() {

                    }

                    @Override
                    public void eventCategory(String category) {

                        // -- Manager Event Choose Category Sticker
                        if (analyticsManager != null) {
                            analyticsManager.trackEvent(ManagerEvents.apllyCategory(category));
                        }


                    }
                });
            }
        });
    }

    /**
     * Failing to read the stickers from assets shows an error and closes the screen.
     */
    @Override
    public void onError(String error) {
        runOnUiThread(() -> {
            toastError();
            finish();
        });
    }

    /**
     * Runs on the main thread and only while registered, between onStart and onStop, so picks
     * posted while the screen is stopped are not delivered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostStickerEvent event) {

        if (event == null) return;

        // The short path is used as the sticker's path and for analytics. The asset itself is
        // still read with the full event.path. For example, "stickers/a/b.png" becomes "a/b.png".
        // replace removes every occurrence, not only the prefix.
        String path = event.path.replace("stickers/", "");

        // -- Manager Event Creator Bitmap Sticker

        Drawable drawable = BitmapUtils.getDrawableFromAssetsFile(this, event.path);
        // If the drawable could not be read or the sticker view is missing, the sticker is not
        // added and the code falls through to the error toast below.
        if (drawable != null && catfacePhotoEditorView != null && catfacePhotoEditorView.getStickerPro() != null) {
            catfacePhotoEditorView.getStickerPro().addSticker(new BitmapStickerIcon(drawable, 4).setPath(path), StickerView.TOP);
            catfacePhotoEditorView.getStickerPro().invalidate();


            // ---- Manager Event Click Apply Sticker .---
            if (analyticsManager != null) {
                analyticsManager.trackEvent(ManagerEvents.apllySticker(path));
            }
            return;
        }

        toastError();
    }

    public void toastError() {
        Toast.makeText(this, getString(R.string.error), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Maps the panel's class to a name used for analytics and for back handling. A view of any
     * other type keeps the previous name.
     */
    @Override
    public void onAddViewOption(View view) {
        if (view instanceof StickerEditor) {
            viewName = "StickerEditor";
        } else if (view instanceof TextEditor) {
            viewName = "TextEditor";
        } else if (view instanceof BrushEditor) {
            viewName = "BrushEditor";
        } else if (view instanceof FilterEditor) {
            viewName = "FilterEditor";
        }
        if (analyticsManager != null) {
            analyticsManager.trackEvent(ManagerEvents.editClickMenu(viewName));
        }
        Log.i("devlog", "onAddViewOption: 308  -- " + viewName);
        addViewOption(view);
    }

    @Override
    public void onRemoveViewOption() {
        removeViewOption();
    }

    /**
     * add view option of feature
     * eg : sticker view, text view , flter view ....
     *
     * @param view              view param of feature
     */
    private void addViewOption(View view) {
        Log.i("devlog", "addViewOption: ");
        if (rlLayoutOption == null || view == null) {
            return;
        }

        // Old panels are removed at once. The new one is added in a posted runnable, and then the
        // bottom navigation is hidden and the panel shown.
        rlLayoutOption.removeAllViews();
        rlLayoutOption.post(() -> {
            rlLayoutOption.addView(view);
            ValueAnim.create().start(bottomNavigation, ValueAnim.ValueAnimatorType.GONE);
            ValueAnim.create().start(view, ValueAnim.ValueAnimatorType.SHOW);
        });
    }

    /**
     * remove option view.
     */
    private void removeViewOption() {
        Log.i("devlog", "removeViewOption: 345 ");

        if (rlLayoutOption == null) {
            return;
        }

        // Only the panels are removed here; viewName is not reset, so the back handlers still
        // treat a panel as open.
        rlLayoutOption.removeAllViews();
    }

    /**
     * With a panel open, back closes it and clears viewName. Otherwise a confirmation dialog
     * appears and "Yes" finishes the screen; both answers are tracked.
     */
    public void back(View v) {
        if (!viewName.equals("")) {
            bottomNavigation.onHideView(v);
            btnBack.setVisibility(View.VISIBLE);
            viewName = "";
        } else {
            DelayViewClick.get().postDelayView(v);
            DialogUtil.create(this, isAccess -> {
                if (isAccess) {
                    analyticsManager.trackEvent(ManagerEvents.editDialogConfirm("Yes"));
                    finish();
                } else {
                    analyticsManager.trackEvent(ManagerEvents.editDialogConfirm("No"));
                }
            }).show();
        }
    }

    /**
     * Flattens the three layers and starts the save. The dialog and the hidden bars stay until
     * onLoadBitmapComplete or a later step restores them.
     */
    public void save(View v) {

        DelayViewClick.get().postDelayView(v);

        if (catfacePhotoEditorView == null) {
            toastError();
            return;
        }


        if (analyticsManager != null) {
            analyticsManager.trackEvent(ManagerEvents.editSave());
        }
        DialogUtil.showDialog(savingDialog);

        // hide top bar and layout option
        layoutTop.setVisibility(View.GONE);
        rlLayoutOption.setVisibility(View.GONE);

        // ---- prevent has border point when save bitmap
        catfacePhotoEditorView.getStickerPro().setHideBoderPoint(true);
        // Border points are hidden and stickers locked before createBitmap, so selection handles
        // do not appear in the saved image.
        catfacePhotoEditorView.getStickerPro().setLocked(true);

        Bitmap stickerBitmap = catfacePhotoEditorView.getStickerPro().createBitmap();
        Bitmap bitmapBrushDrawingView = catfacePhotoEditorView.getBrushDrawingView().getBitmap();
        // The source drawable is drawn at the sticker bitmap's size so all three layers line up at
        // 0,0.
        Bitmap bitmapSourceOriginImageView = BitmapUtils.convertToBitmap( catfacePhotoEditorView.getSource().getDrawable(),stickerBitmap.getWidth(),stickerBitmap.getHeight());

        Canvas canvas = new Canvas(bitmapSourceOriginImageView);

        Paint myPaint = new Paint();
        // Brush strokes go first and stickers second, so stickers end up above the strokes in the
        // saved image.
        canvas.drawBitmap(bitmapBrushDrawingView, 0, 0, myPaint);
        canvas.drawBitmap(stickerBitmap, 0, 0, myPaint);

        onLoadBitmapComplete(bitmapSourceOriginImageView);


    }

    /**
     * Returns early if the screen is closing. It clears path so a tick from an earlier save cannot
     * act, restores the editing UI, then writes the file on an io thread and handles the result on
     * the main thread.
     */
    public void onLoadBitmapComplete( Bitmap bitmap ) {
        if(isDestroyed() || isFinishing()){
            return;
        }
        path = "";
        if(catfacePhotoEditorView != null && catfacePhotoEditorView.getStickerPro() != null) {
            catfacePhotoEditorView.getStickerPro().setHideBoderPoint(false);
            catfacePhotoEditorView.getStickerPro().setLocked(false);
            layoutTop.setVisibility(View.VISIBLE);
            rlLayoutOption.setVisibility(View.VISIBLE);
        }
        saveBitmapRx = SaveBitmapUtil.createSaveFile(bitmap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((path, throwable) -> {
                    if(bitmap != null && bitmap.isRecycled()){
                        bitmap.recycle();
                    }
                    // A write failure goes to onLoadBitmapError; a success goes to loadAdsInter
                    // with the written path.
                    if (throwable != null) {
                        onLoadBitmapError(throwable.toString());
                        return;
                    }
                    loadAdsInter(path);
                });
    }

    /**
     * Tracks the path of each placed sticker and starts loading an interstitial if none is loaded.
     * It then starts the timer and stores path last; until then onProgress ignores the ticks.
     */
    private void loadAdsInter(String path){
        // -- ManagerEvent Save Sticker
        if (catfacePhotoEditorView != null
                && catfacePhotoEditorView.getStickerPro() != null
                && catfacePhotoEditorView.getStickerPro().isSticker()){

            for (Sticker sticker : catfacePhotoEditorView.getStickerPro().getListSticker()) {
                if (analyticsManager != null) {
                    analyticsManager.trackEvent(ManagerEvents.completeSticker(sticker.getPath()));
                }
            }
        }

        if (!InterAdsFull.get(this).isLoadAds()){
            InterAdsFull.get(this).buildAds();
        }
        rxIntervalSplash.start();

        this.path = path;
    }

    /**
     * Returns early if the screen is closing. Otherwise it shows the error, re-enables sticker
     * editing, shows the bars again and closes the saving dialog.
     */
    public void onLoadBitmapError(String error) {
        if(isDestroyed() || isFinishing()){
            return;
        }
        LogUtils.logI(error);
        toastError();
        if(catfacePhotoEditorView != null && catfacePhotoEditorView.getStickerPro() != null) {
            catfacePhotoEditorView.getStickerPro().setHideBoderPoint(false);
            catfacePhotoEditorView.getStickerPro().setLocked(false);
            layoutTop.setVisibility(View.VISIBLE);
            rlLayoutOption.setVisibility(View.VISIBLE);
            DialogUtil.dismissDialog(savingDialog);
        }
    }

    /**
     * SHOW and CLICK are only logged and tracked. The share screen opens on CLOSE or FAILED, so it
     * appears only after the ad is gone or could not show.
     */
    private void forwardPreviewScreen(String pathSave) {
        if(isFinishing() || isDestroyed()){
            return;
        }

        InterAdsFull.get(this).showAdsInter(ads -> {
            switch (ads) {
                case SHOW:
                    LogUtils.logI(EditUpdateActivity.class.getSimpleName());

                    if (analyticsManager != null) {
                        analyticsManager.trackEvent(ManagerEvents.showAdsFromActivity(EditUpdateActivity.class.getSimpleName()));
                    }
                    break;
                case CLICK:
                    LogUtils.logI(EditUpdateActivity.class.getSimpleName());

                    if (analyticsManager != null) {
                        analyticsManager.trackEvent(ManagerEvents.clickAdsFromActivity(EditUpdateActivity.class.getSimpleName()));
                    }
                    break;
                case CLOSE:
                case FAILED:
                    startActivitySaveComplete(pathSave);
                    break;
            }
        });
    }

    /**
     * Unlocks the stickers, increments the stored COUNT_EDIT counter (for example 2 becomes 3) and
     * opens the share screen with the saved path. Clearing path stops later ticks from opening it
     * again.
     */
    private void startActivitySaveComplete(String pathSave) {
        catfacePhotoEditorView.getStickerPro().setLocked(false);
        catfacePhotoEditorView.getStickerPro().setHideBoderPoint(false);
        Integer count = Hawk.get("COUNT_EDIT", 0);
        isEdit = true;
        Hawk.put("COUNT_EDIT", count + 1);
        Intent intent = new Intent(EditUpdateActivity.this, ShareActivity.class);
        intent.putExtra("imagePath", pathSave);
        startActivityForResult(intent, SAVED_REQUEST_CODE);
        Toast.makeText(EditUpdateActivity.this, getString(R.string.save_success), Toast.LENGTH_LONG).show();
        this.path = "";
    }

    /**
     * Any failure with an exception shows an error and closes the screen. Returning false leaves
     * Glide's own failure handling in place.
     */
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        if (isFinishing() || isDestroyed() || e == null) {
            return false;
        }

        toastError();
        finish();

        return false;
    }

    /**
     * Returning false lets Glide still set the bitmap into the source view. The posted block then
     * shows the top bar, hides the progress bar and has the editor view refresh from the loaded
     * bitmap.
     */
    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        if (isFinishing() || isDestroyed() || catfacePhotoEditorView == null || resource.isRecycled()) {
            return false;
        }

        runOnUiThread(() -> {
            layoutTop.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);

            catfacePhotoEditorView.updateViewFromBitmap();
        });
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down the navigation, drops pending handler messages, stops the timer and cancels
        // any unfinished save.
        bottomNavigation.destroyView();
        handler.removeCallbacksAndMessages(null);

        stopLoadAdsRx();

        if(saveBitmapRx != null){
            saveBitmapRx.dispose();
        }
    }

    /**
     * Same flow as back, but without the click delay, and btnBack is passed as the view that
     * closes the panel.
     */
    @Override
    public void onBackPressed() {

        if (!viewName.equals("")) {
            bottomNavigation.onHideView(btnBack);
            btnBack.setVisibility(View.VISIBLE);
            viewName = "";
        } else {
            DialogUtil.create(this, isAccess -> {
                if (isAccess) {
                    analyticsManager.trackEvent(ManagerEvents.editDialogConfirm("Yes"));
                    finish();
                } else {
                    analyticsManager.trackEvent(ManagerEvents.editDialogConfirm("No"));
                }
            }).show();
        }
    }

    @Override
    public void onError() {
        // An error in the ad interval goes straight to the share screen with the path stored at
        // that moment, and the saving dialog closes.
        startActivitySaveComplete(path);
        DialogUtil.dismissDialog(savingDialog);
    }

    /**
     * Acts only when a saved path exists and progress is above 3. If an ad is loaded on such a
     * tick, the timer stops and the ad is shown. Otherwise the code waits until progress reaches
     * 80 and opens the share screen directly. For example, an ad ready at tick 10 is shown, and
     * with no ad the share screen opens at 80. Stopping the timer first keeps later ticks from
     * repeating this.
     */
    @Override
    public void onProgress( int progress) {

        LogUtils.logI(""+progress);

        // -- check path of image save
        if(!TextUtils.isEmpty(path) && progress > 3){

            if (InterAdsFull.get(this).isLoadAds()){

                stopLoadAdsRx();

                forwardPreviewScreen(path);
                DialogUtil.dismissDialog(savingDialog);
            }else{
                if(progress >= 80){
                    stopLoadAdsRx();

                    // -- launcher new activity
                    startActivitySaveComplete(path);
                    DialogUtil.dismissDialog(savingDialog);
                }
            }
        }
    }

    /**
     * A null timer is ignored.
     */
    private void stopLoadAdsRx(){
        if(rxIntervalSplash != null){
            rxIntervalSplash.stop();
        }
    }
}
