/*
 * Checks edge rules of the camera screen: the ends of the filter list, the strength slider reset,
 * a failed save and a filter that can't be built. The first three reuse CameraFlowTest's helpers
 * to open the camera and its filter list. The last builds LoadFilterBitmap directly on the test
 * application, and for that test only it sends RxJava's global errors into a list.
 */
package com.obrinex.catface.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obrinex.cameracatface.LoadFilterBitmap;
import com.obrinex.catface.AppFlow;
import com.obrinex.catface.R;
import com.obrinex.catface.features.camera.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraRulesTest {

    /** Swiping stops at both ends of the list: no wrap-around, no title, the highlight stays. */
    @Test
    public void swipeStopsAtTheEndsOfTheFilterList() {
        CameraActivity camera = CameraFlowTest.openCamera();
        RecyclerView list = CameraFlowTest.openFilterList(camera);

        // At position 0 a right swipe would go before Normal, so no title appears.
        CameraFlowTest.swipe(camera, 50, 300);
        assertEquals("", CameraFlowTest.title(camera));
        AppFlow.run(100);
        assertTrue(CameraFlowTest.highlighted(list, 0));

        // Twelve left swipes walk from position 0 to the last filter at 12; one more would go past
        // the end.
        for (int i = 0; i < 12; i++) {
            CameraFlowTest.swipe(camera, 300, 50);
            AppFlow.run(100);
        }
        assertTrue(CameraFlowTest.highlighted(list, 12));
        CameraFlowTest.swipe(camera, 300, 50);
        assertEquals("", CameraFlowTest.title(camera));
        AppFlow.run(100);
        assertTrue(CameraFlowTest.highlighted(list, 12));
    }

    /** A new filter puts its strength slider, thumb included, back to the middle. */
    @Test
    public void filterSwitchCentresTheStrengthSlider() {
        CameraActivity camera = CameraFlowTest.openCamera();
        RecyclerView list = CameraFlowTest.openFilterList(camera);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        AppFlow.run(600);
        View slider = camera.findViewById(R.id.sliderFilter);
        long t = SystemClock.uptimeMillis();
        // A tap at x = 0 puts the thumb at the left end, so the middle pixel later shows the thumb
        // only if switching filters centred it again.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 5, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 0, 5, 0));
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        AppFlow.run(600);
        assertEquals(View.VISIBLE, camera.findViewById(R.id.ll_layout_value_filter).getVisibility());
        Bitmap drawn = Bitmap.createBitmap(slider.getWidth(), slider.getHeight(), Bitmap.Config.ARGB_8888);
        slider.draw(new Canvas(drawn));
        // The pixel at the slider's centre must be the thumb's pink.
        assertEquals(camera.getColor(R.color.pink), drawn.getPixel(slider.getWidth() / 2, slider.getHeight() / 2));
    }

    /** A photo that can't be saved is reported, and the preview goes on rendering. */
    @Test
    public void failedSaveKeepsThePreviewLive() throws IOException {
        CameraActivity camera = CameraFlowTest.openCamera();
        // storage that can't be written: a file stands where the pictures folder was
        File pictures = camera.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Deleting the folder and making a file with its name makes writes into it fail; both
        // steps must succeed for the test to hold.
        assertTrue(pictures.delete() && pictures.createNewFile());
        camera.findViewById(R.id.btnCapture).performClick();
        AppFlow.run(1000);
        assertEquals(camera.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        GLSurfaceView preview = camera.findViewById(R.id.surfaceView);
        // The preview must still render continuously after the failed save.
        assertEquals(GLSurfaceView.RENDERMODE_CONTINUOUSLY, preview.getRenderMode());
    }

    /** A filter that can't be built is an error for its observer, not for RxJava's global handler (a crash). */
    @Test
    public void failedFilterDoesNotCrash() {
        List<Throwable> crashes = new ArrayList<>();
        // Collects errors that reach RxJava's global handler instead of letting them throw.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            LoadFilterBitmap load = new LoadFilterBitmap(RuntimeEnvironment.getApplication());
            load.setBitmapCurrent(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
            load.startLoadFilterBitmapFromPositionRx(13); // one past the last of the 13 filters
            AppFlow.run(500);
            // Comparing with an empty list prints any caught errors in the failure message.
            assertEquals(new ArrayList<>(), crashes);
        } finally {
            // Reset in finally, so the handler does not outlive this test even when the assert
            // fails.
            RxJavaPlugins.reset();
        }
    }
}
