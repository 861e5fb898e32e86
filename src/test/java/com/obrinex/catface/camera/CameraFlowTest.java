/*
 * Drives the camera screens from Home through their own buttons and checks what each screen shows
 * or starts. Its static helpers are shared with CameraRulesTest. openCamera grants permissions,
 * starts Home, opens the camera screen and polls until the filter button shows. openFilterList,
 * swipe, title and highlighted act on or read that screen, and awaitPhoto polls until a capture
 * starts the next screen. The tests wait with AppFlow.run and not with plain sleeps, so that
 * main-looper posts get their turn.
 */
package com.obrinex.catface.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrinex.catface.AppFlow;
import com.obrinex.catface.HomeActivity;
import com.obrinex.catface.R;
import com.obrinex.catface.features.camera.CameraActivity;
import com.obrinex.catface.features.crop.CropImageActivity;
import com.obrinex.catface.features.previewcameracatface.PreviewCameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Home -> camera -> preview -> crop, through the screens' own buttons, with the GPU and camera
 * stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraFlowTest {

    /** Home's camera button, then waits for the filter thumbnails and the camera preview. */
    static CameraActivity openCamera() {
        // Permissions are granted before any screen that asks for them is built.
        AppFlow.grantAll();
        HomeActivity home = AppFlow.home();
        home.findViewById(R.id.bt_camera).performClick();
        AppFlow.run(200);
        // Fails unless the tap started CameraActivity; the activity is then built from the started
        // intent.
        CameraActivity camera = AppFlow.next(home, CameraActivity.class);
        // Polls up to 400 × 50 ms, 20 s of run time in all, and leaves as soon as the filter
        // button is visible; the assert below fails the test if it never shows.
        for (int i = 0; i < 400 && camera.findViewById(R.id.ll_layout_filter).getVisibility() != View.VISIBLE; i++) {
            AppFlow.run(50);
        }
        assertEquals(View.VISIBLE, camera.findViewById(R.id.ll_layout_filter).getVisibility());
        return camera;
    }

    /** Taps the Filter button; returns the filter list it opens. */
    static RecyclerView openFilterList(CameraActivity camera) {
        camera.findViewById(R.id.ll_layout_filter).performClick();
        // Gives the screen 600 ms to lay the list out, so its view holders can be looked up by
        // position.
        AppFlow.run(600);
        return camera.findViewById(R.id.recyclerviewFilterShort);
    }

    static void swipe(Activity activity, float fromX, float toX) {
        // Sends a down, one move halfway and an up, all at y = 200 and 20 ms apart in all. From
        // 300 to 50 is a 250 px swipe to the left.
        View view = activity.findViewById(R.id.surfaceView);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 200, 0));
    }

    /** The filter name shown over the preview, "" when none. */
    static String title(Activity activity) {
        RelativeLayout layout = activity.findViewById(R.id.rl_title_filter);
        // The title view is the layout's first child; an empty layout means no title is shown.
        return layout.getChildCount() == 0 ? "" : ((TextView) layout.getChildAt(0)).getText().toString();
    }

    static boolean highlighted(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // An unhighlighted row has a plain ColorDrawable background, and any other background
        // counts as highlighted; the holder must be laid out, or this throws.
        return !(holder.itemView.getBackground() instanceof ColorDrawable);
    }

    /** Waits for the screen that the capture opens; returns the photo's path. */
    static String awaitPhoto() {
        // Polls up to 300 × 50 ms and only peeks, so AppFlow.next can still take the same intent
        // afterwards.
        for (int i = 0; i < 300 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
            AppFlow.run(50);
        }
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertNotNull("the capture opened no screen", started);
        // The path is read from the started intent's imagePath extra.
        return started.getStringExtra("imagePath");
    }

    @Test
    public void filterListShowsAndTapOrSwipePicksFilter() {
        CameraActivity camera = openCamera();
        assertEquals(View.GONE, camera.findViewById(R.id.recyclerviewFilterShort).getVisibility());
        RecyclerView list = openFilterList(camera);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(13, list.getAdapter().getItemCount());
        assertEquals("Normal", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_name_filter)).getText().toString());
        assertTrue(highlighted(list, 0));

        // tap: Mono has no strength, so the strength slider hides. The title shows at once and
        // fades out while the looper runs.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("Mono", title(camera));
        // The highlight is checked only after the looper has run, while the title was read
        // straight after the tap.
        AppFlow.run(100);
        assertTrue(highlighted(list, 2));
        assertFalse(highlighted(list, 0));
        assertEquals(View.GONE, camera.findViewById(R.id.ll_layout_value_filter).getVisibility());

        // swipe to the left: next filter, which has a strength slider
        swipe(camera, 300, 50);
        // Warm is position 3, the one after Mono.
        assertEquals("Warm", title(camera));
        AppFlow.run(100);
        assertTrue(highlighted(list, 3));
        assertEquals(View.VISIBLE, camera.findViewById(R.id.ll_layout_value_filter).getVisibility());

        // swipe to the right: back
        swipe(camera, 50, 300);
        assertEquals("Mono", title(camera));
        AppFlow.run(100);
        assertTrue(highlighted(list, 2));
    }

    @Test
    public void switchFlashBeautyAndClose() {
        CameraActivity camera = openCamera();
        // The back camera, id 0, opens first, and each tap on the switch button opens the other
        // one.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        camera.findViewById(R.id.bt_change_cam).performClick();
        AppFlow.run(100);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        camera.findViewById(R.id.bt_change_cam).performClick();
        AppFlow.run(100);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());

        // the device keeps each camera's parameters: read those of the open back camera
        camera.findViewById(R.id.bt_flash).performClick();
        AppFlow.run(100);
        assertEquals(View.VISIBLE, camera.findViewById(R.id.cs_layout_camera_option_flash).getVisibility());
        camera.findViewById(R.id.bt_flash_on).performClick();
        AppFlow.run(100);
        assertEquals("on", Camera.open(0).getParameters().getFlashMode());
        camera.findViewById(R.id.bt_flash_auto).performClick();
        AppFlow.run(100);
        assertEquals("auto", Camera.open(0).getParameters().getFlashMode());

        View beautySlider = camera.findViewById(R.id.ll_layout_value_magic);
        camera.findViewById(R.id.ll_layout_magic).performClick();
        AppFlow.run(100);
        assertEquals(View.VISIBLE, beautySlider.getVisibility());
        // Opening the beauty slider turns its label this pink; the second tap below hides the
        // slider again.
        assertEquals(0xFFFF2D5F, ((TextView) camera.findViewById(R.id.tv_beauty)).getCurrentTextColor());
        camera.findViewById(R.id.ll_layout_magic).performClick();
        AppFlow.run(100);
        assertEquals(View.GONE, beautySlider.getVisibility());

        camera.findViewById(R.id.bt_close).performClick();
        // Checked straight after the tap, before the looper runs.
        assertTrue(camera.isFinishing());
        AppFlow.run(100); // lets ButterKnife's click debounce (static) end before the next test
    }

    @Test
    public void timedCaptureSavesJpegAndPreviewShowsIt() throws IOException {
        CameraActivity camera = openCamera();
        camera.findViewById(R.id.bt_timer).performClick();
        AppFlow.run(100);
        camera.findViewById(R.id.bt_timer_3s).performClick();
        AppFlow.run(100);
        TextView timer = camera.findViewById(R.id.tv_timer);
        assertEquals(View.VISIBLE, timer.getVisibility());
        assertEquals("3s", timer.getText().toString());

        // the countdown shows 3, and the photo is taken 3 s later on the app's clock
        long start = SystemClock.uptimeMillis();
        camera.findViewById(R.id.btnCapture).performClick();
        RelativeLayout countdown = camera.findViewById(R.id.rl_countdown_capture);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        // The countdown text is the layout's first child and reads 3 straight after the tap.
        assertEquals("3", ((TextView) countdown.getChildAt(0)).getText().toString());
        String path = awaitPhoto();
        assertTrue(SystemClock.uptimeMillis() - start >= 3000);
        File file = new File(path);
        // More than 10 KB, so an empty or cut-short file fails here.
        assertTrue(file.length() > 10 * 1024);
        byte[] bytes = Files.readAllBytes(file.toPath());
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds only the header is read: the MIME type and size are filled in
        // and no bitmap is made.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        assertEquals("image/jpeg", options.outMimeType);
        // the back camera's landscape picture is turned upright, as the preview shows it
        assertTrue(options.outHeight > options.outWidth);

        // Takes the intent that awaitPhoto only peeked at, and builds the preview from it.
        PreviewCameraActivity preview = AppFlow.next(camera, PreviewCameraActivity.class);
        ImageView image = preview.findViewById(R.id.id_preview);
        // Polls up to 100 × 50 ms for the image to get a drawable.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            AppFlow.run(50);
        }
        assertNotNull(image.getDrawable());

        // Back finishes only the preview: the camera screen stays open and no other screen is
        // started.
        preview.findViewById(R.id.ll_layout_back).performClick();
        assertTrue(preview.isFinishing());
        AppFlow.run(100);
        assertFalse(camera.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // the camera was not paused meanwhile: the next photo is taken all the same
        camera.findViewById(R.id.btnCapture).performClick();
        // A second capture from the same camera screen must give a different file path.
        assertNotEquals(path, awaitPhoto());
    }

    @Test
    public void previewEditOpensCrop() {
        CameraActivity camera = openCamera();
        // Captures without a timer set.
        camera.findViewById(R.id.btnCapture).performClick();
        String path = awaitPhoto();
        PreviewCameraActivity preview = AppFlow.next(camera, PreviewCameraActivity.class);
        preview.findViewById(R.id.ll_layout_edit).performClick();
        AppFlow.run(200);
        // The crop screen is only checked as started, not built.
        Intent crop = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertNotNull(crop);
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        // Looks for the photo path in the extras' string form, so the check holds whichever key
        // carries it.
        assertTrue(crop.getExtras().toString().contains(path));
    }
}
