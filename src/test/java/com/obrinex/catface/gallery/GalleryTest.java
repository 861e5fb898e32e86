/*
 * Tests the gallery, crop, saved-images list, detail and share screens under Robolectric, mostly
 * reaching them from HomeActivity through AppFlow the way a user taps through. setUp registers
 * MediaRows for the MediaStore authority. photo() both writes a file and inserts its bucket and
 * path row, so the gallery's queries see exactly those rows. image() writes a blue 80x60 file with
 * a chosen modification time, which the tests use to check newest-first order. The tests check
 * list sizes and contents, the intents each screen starts, the files written or deleted, and the
 * screens shown when permission is denied or storage is empty.
 */
package com.obrinex.catface.gallery;

import static com.obrinex.catface.AppFlow.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obrinex.catface.AppFlow;
import com.obrinex.catface.HomeActivity;
import com.obrinex.catface.R;
import com.obrinex.catface.features.camera.CameraActivity;
import com.obrinex.catface.features.crop.CropImageActivity;
import com.obrinex.catface.features.detail.DetailImageActivity;
import com.obrinex.catface.features.editupdate.EditUpdateActivity;
import com.obrinex.catface.features.gallery.GalleryActivity;
import com.obrinex.catface.features.purchase.PurchaseActivity;
import com.obrinex.catface.features.savelist.SaveListActivity;
import com.obrinex.catface.features.share.ShareActivity;
import com.yalantis.ucrop.view.UCropView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;


/** Gallery, crop screen, saved images, detail and share, reached from Home as a user would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {

    /**
     * Shared test application, used for the content resolver, the queue of started activities and
     * string lookups.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The device's image MediaStore: keeps the rows inserted and answers queries with them. */
    public static class MediaRows extends ContentProvider {
        /**
         * Rows kept in insertion order. query ignores selection, args and sort, so any folder
         * grouping or order the screens show comes from their own code.
         */
        private final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // projection is read for its length for every row, so it must not be null. Its names
            // become the cursor's columns.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // A column that a row lacks comes back as null from ContentValues.get.
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // The id is the new row count, so the third insert returns the given URI with /3
            // appended.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Deleting or updating changes no row and reports 0 rows affected.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        // A new MediaRows is registered before each test, so rows never carry over from one test
        // to another.
        Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
    }

    /** Writes an 80x60 image file (last modified at `time`) under external storage. */
    private static File image(String dir, String name, long time) throws IOException {
        // The compression format follows the extension: PNG for ".png" and JPEG for any other
        // name.
        File file = new File(Environment.getExternalStorageDirectory(), dir + "/" + name);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The returned value is asserted because the newest-first checks depend on these times
        // being set.
        assertTrue(file.setLastModified(time));
        return file;
    }

    /** An image file plus its MediaStore row, as the media scanner would add it. */
    private File photo(String dir, String bucket, String name, long time) throws IOException {
        // Only the bucket name and the absolute path are stored, the two columns these tests rely
        // on.
        File file = image(dir, name, time);
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, bucket);
        row.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        return file;
    }

    private static <T extends Activity> T openFromHome(int button, Class<T> cls) {
        HomeActivity home = AppFlow.home();
        home.findViewById(button).performClick();
        T screen = AppFlow.next(home, cls);
        // 500 ms of run time lets the new screen load its lists before the caller inspects them.
        AppFlow.run(500);
        return screen;
    }

    private static View item(Activity activity, int list, int position) {
        RecyclerView recycler = activity.findViewById(list);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(Activity activity, int list) {
        // Counts every adapter item, including rows not laid out. This throws if the list has no
        // adapter yet.
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void galleryListsFoldersAndPhotosAndPicksOneForCropping() throws IOException {
        // Two Camera photos and one Pictures photo give two folders, with distinct times to check
        // ordering.
        photo("DCIM/Camera", "Camera", "old.jpg", 1_000_000L);
        File newest = photo("DCIM/Camera", "Camera", "new.jpg", 2_000_000L);
        File cat = photo("Pictures", "Pictures", "cat.png", 3_000_000L);
        AppFlow.grantAll();
        GalleryActivity gallery = openFromHome(R.id.bt_gallery, GalleryActivity.class);

        assertEquals(2, count(gallery, R.id.list_folder));
        // Camera is the folder opened first, even though Pictures holds the most recent photo.
        assertEquals("Camera", text(gallery, R.id.txt_folder_name));
        assertEquals(2, count(gallery, R.id.list_image));

        // The header opens the folder list; picking "Pictures" closes it and shows that folder.
        click(gallery, R.id.btn_folder);
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.list_folder).getVisibility());
        item(gallery, R.id.list_folder, 1).performClick();
        AppFlow.run(500);
        assertEquals(View.GONE, gallery.findViewById(R.id.list_folder).getVisibility());
        assertEquals("Pictures", text(gallery, R.id.txt_folder_name));
        assertEquals(1, count(gallery, R.id.list_image));
        // Tapping a row's preview starts CropImageActivity with the file's path in the imagePath
        // extra.
        item(gallery, R.id.list_image, 0).findViewById(R.id.img_preview).performClick();
        assertEquals(cat.getAbsolutePath(), AppFlow.next(gallery, CropImageActivity.class).getIntent().getStringExtra("imagePath"));

        // Back in "Camera" the newest photo comes first.
        click(gallery, R.id.btn_folder);
        item(gallery, R.id.list_folder, 0).performClick();
        AppFlow.run(500);
        item(gallery, R.id.list_image, 0).findViewById(R.id.img_preview).performClick();
        assertEquals(newest.getAbsolutePath(), AppFlow.next(gallery, CropImageActivity.class).getIntent().getStringExtra("imagePath"));

        // The camera button starts CameraActivity and finishes the gallery. getNextStartedActivity
        // removes the intent from the queue.
        click(gallery, R.id.btnCamera);
        assertEquals(CameraActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void cropAppliesTheChosenRatioAndOpensTheEditor() throws IOException {
        File picked = photo("DCIM/Camera", "Camera", "cat.jpg", 1_000_000L);
        AppFlow.grantAll();
        GalleryActivity gallery = openFromHome(R.id.bt_gallery, GalleryActivity.class);
        item(gallery, R.id.list_image, 0).findViewById(R.id.img_preview).performClick();
        CropImageActivity crop = AppFlow.next(gallery, CropImageActivity.class);
        UCropView cropView = crop.findViewById(R.id.ucrop_view);
        // The crop view loads the picked photo later; the test waits up to 50 rounds of 100 ms for
        // it to be shown.
        for (int i = 0; i < 50 && cropView.getCropImageView().getDrawable() == null; i++) {
            AppFlow.run(100);
        }
        assertNotNull("photo not shown", cropView.getCropImageView().getDrawable());

        // Square ratio, then apply. Starting the editor happens later, so the following loop polls
        // for it.
        click(crop, R.id.txt_ratio_square);
        click(crop, R.id.btnApply);
        for (int i = 0; i < 50 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            AppFlow.run(100);
        }
        Intent editor = shadowOf(app).getNextStartedActivity();
        assertNotNull("the editor was not opened", editor);
        assertEquals(EditUpdateActivity.class.getName(), editor.getComponent().getClassName());
        File cropped = new File(editor.getStringExtra("imagePath"));
        assertTrue(cropped.exists());
        // The crop is written to a new file; the picked photo is left untouched.
        assertFalse(cropped.equals(picked));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cropped.getPath(), bounds);
        // The 80x60 source cropped square is limited by its shorter side, giving 60x60.
        assertEquals(60, bounds.outHeight);
        assertEquals(bounds.outHeight, bounds.outWidth);
        assertTrue(crop.isFinishing());
        // Choosing the square ratio logs an analytics event under the AnalyticsManager tag.
        assertTrue(ShadowLog.getLogsForTag("AnalyticsManager").stream().anyMatch(l -> l.msg.startsWith("CropScr_Square_Cliked")));
    }

    @Test
    public void savedImageOpensInDetailSharesAndIsDeletedFromTheList() throws IOException {
        // Saved images are plain files in DCIM/CatFace with no MediaStore row, so the list reads
        // that folder directly.
        File older = image("DCIM/CatFace", "Image_1.jpg", 1_000_000L);
        File newer = image("DCIM/CatFace", "Image_2.jpg", 2_000_000L);
        AppFlow.grantAll();
        SaveListActivity saved = openFromHome(R.id.bt_yourname, SaveListActivity.class);
        assertEquals(2, count(saved, R.id.listImages));

        // Position 0 is Image_2, the newer file, which shows the list sorts newest first.
        item(saved, R.id.listImages, 0).findViewById(R.id.imgPreview1).performClick();
        DetailImageActivity detail = AppFlow.next(saved, DetailImageActivity.class);
        assertEquals(newer.getAbsolutePath(), detail.getIntent().getStringExtra("imagePath"));

        click(detail, R.id.layoutShare);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // A content URI from the app's file provider, not a file URI.
        assertEquals("com.vintro.PhotoEditor.CatFace.SnapCatFaceCamera.provider", stream.getAuthority());

        click(detail, R.id.layoutDelete);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNo).performClick();   // "Sure"
        AppFlow.run(100);
        // Only the file shown in detail is deleted; the older one stays.
        assertFalse(newer.exists());
        assertTrue(older.exists());
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // Robolectric does not deliver the result back by itself. The detail screen's result is
        // handed to the list here, and the list then shows one image.
        shadowOf(saved).receiveResult(detail.getIntent(), Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        AppFlow.run(100);
        assertEquals(1, count(saved, R.id.listImages));
        item(saved, R.id.listImages, 0).findViewById(R.id.imgPreview1).performClick();
        assertEquals(older.getAbsolutePath(), AppFlow.next(saved, DetailImageActivity.class).getIntent().getStringExtra("imagePath"));
    }

    @Test
    public void deniedStorageShowsTheAlertAndLoadsNothing() throws IOException {
        photo("DCIM/Camera", "Camera", "cat.jpg", 1_000_000L);
        AppFlow.grantAll();
        HomeActivity home = AppFlow.home();
        click(home, R.id.bt_gallery);
        // Permissions are denied after the Home tap but before the gallery is built, so the
        // gallery starts without them and asks for them.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GalleryActivity gallery = AppFlow.next(home, GalleryActivity.class);
        assertEquals(11, shadowOf(gallery).getLastRequestedPermission().requestCode);

        int denied = PackageManager.PERMISSION_DENIED;
        // The permission answer is delivered by hand with request code 11, both permissions
        // denied.
        gallery.onRequestPermissionsResult(11, shadowOf(gallery).getLastRequestedPermission().requestedPermissions, new int[]{denied, denied});
        AppFlow.run(300);
        assertEquals(app.getString(R.string.permission_alert), ShadowToast.getTextOfLatestToast());
        // With no permission the folder list never gets an adapter, so nothing is loaded.
        assertNull(((RecyclerView) gallery.findViewById(R.id.list_folder)).getAdapter());
    }

    @Test
    public void emptyStorageShowsTheAlertAndTheNewPhotoPrompt() {
        // No photo is inserted, so the gallery finds no folders and the saved-images list finds no
        // files.
        AppFlow.grantAll();
        HomeActivity home = AppFlow.home();
        click(home, R.id.bt_gallery);
        GalleryActivity gallery = AppFlow.next(home, GalleryActivity.class);
        AppFlow.run(500);
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.txt_alert).getVisibility());
        // With nothing to choose, the folder header is hidden but still takes up its space.
        assertEquals(View.INVISIBLE, gallery.findViewById(R.id.btn_folder).getVisibility());
        click(gallery, R.id.btnBack);
        assertTrue(gallery.isFinishing());

        click(home, R.id.bt_yourname);
        SaveListActivity saved = AppFlow.next(home, SaveListActivity.class);
        AppFlow.run(500);
        // The empty saved list shows tv_new, which starts the camera.
        assertEquals(View.VISIBLE, saved.findViewById(R.id.tv_new).getVisibility());
        click(saved, R.id.tv_new);
        assertEquals(CameraActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutCameraFolderTheFirstFolderIsOpenedAndMarked() throws IOException {
        photo("Download", "Download", "a.jpg", 1_000_000L);
        photo("Pictures", "Pictures", "b.jpg", 2_000_000L);
        AppFlow.grantAll();
        GalleryActivity gallery = openFromHome(R.id.bt_gallery, GalleryActivity.class);
        // With no Camera bucket, the folder opened is Download, the first one inserted.
        assertEquals("Download", text(gallery, R.id.txt_folder_name));
        click(gallery, R.id.btn_folder);
        // The opened folder's name is drawn in the red colour resource in the folder list; every
        // other folder uses some other colour.
        int red = ContextCompat.getColor(app, R.color.red);
        assertEquals(red, ((TextView) item(gallery, R.id.list_folder, 0).findViewById(R.id.txt_folder_name)).getCurrentTextColor());
        assertFalse(red == ((TextView) item(gallery, R.id.list_folder, 1).findViewById(R.id.txt_folder_name)).getCurrentTextColor());
    }

    private Intent clickFor(ShareActivity share, int id) {
        // Clicks, runs 100 ms, then removes and returns the next started intent. The result is
        // null if nothing was started.
        share.findViewById(id).performClick();
        AppFlow.run(100);
        return shadowOf(app).getNextStartedActivity();
    }

    /** The share screen as the editor opens it after a save. */
    @Test
    public void shareScreenButtons() throws IOException {
        AppFlow.grantAll();
        HomeActivity home = AppFlow.home();
        File saved = image("DCIM/CatFace", "Image_1.jpg", 1_000_000L);
        // The share screen is opened directly with the imagePath extra, as the editor does after a
        // save.
        Intent opened = new Intent(home, ShareActivity.class).putExtra("imagePath", saved.getAbsolutePath());
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, opened).setup().get();
        AppFlow.run(300);

        Intent chooser = clickFor(share, R.id.btn_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.vintro.PhotoEditor.CatFace.SnapCatFaceCamera.provider", stream.getAuthority());

        // The ad fails, so the in-house banner and its ad-choice icon take its place.
        assertEquals(View.VISIBLE, share.findViewById(R.id.iv_native_ads).getVisibility());
        assertEquals(Intent.ACTION_VIEW, clickFor(share, R.id.iv_native_ads).getAction());
        View sponsor = share.findViewById(R.id.bt_ads_by_ecomobile);
        // The ad-choice button reveals the sponsor button. Clicking the sponsor button opens a
        // VIEW link and hides it again.
        clickFor(share, R.id.bt_adchoice);
        assertEquals(View.VISIBLE, sponsor.getVisibility());
        Intent link = clickFor(share, R.id.bt_ads_by_ecomobile);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(View.GONE, sponsor.getVisibility());

        Intent pro = clickFor(share, R.id.img_purchase);
        assertEquals(PurchaseActivity.class.getName(), pro.getComponent().getClassName());
        // The purchase screen is told which screen opened it through the screenName extra.
        assertEquals("Share", pro.getStringExtra("screenName"));

        Intent toHome = clickFor(share, R.id.btnHome);
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
        // Home is started with FLAG_ACTIVITY_CLEAR_TOP, and the share screen finishes.
        assertTrue((toHome.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(share.isFinishing());

        // A new share screen is built to test the back button, because the first one has already
        // finished.
        ShareActivity again = Robolectric.buildActivity(ShareActivity.class, opened).setup().get();
        again.findViewById(R.id.btnBack).performClick();
        AppFlow.run(100);
        assertTrue(again.isFinishing());
    }
}
