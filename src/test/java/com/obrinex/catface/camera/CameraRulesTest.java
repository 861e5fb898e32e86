package com.obrinex.catface.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.obrinex.cameracatface.camera.CameraUtil;
import com.obrinex.cameracatface.filter.GPUImageFilterTools;
import com.obrinex.catface.AppFlow;
import com.obrinex.catface.R;
import com.obrinex.catface.features.camera.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.Set;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraRulesTest {

    /** Swiping stops at both ends of the list: no wrap-around, no title, the highlight stays. */
    @Test
    public void swipeStopsAtTheEndsOfTheFilterList() {
        CameraActivity camera = CameraFlowTest.openCamera();
        camera.findViewById(R.id.ll_layout_filter).performClick();
        AppFlow.run(600);
        RecyclerView list = camera.findViewById(R.id.recyclerviewFilterShort);

        CameraFlowTest.swipe(camera, 50, 300);
        assertEquals("", CameraFlowTest.title(camera));
        AppFlow.run(100);
        assertTrue(CameraFlowTest.highlighted(list, 0));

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

    /**
     * Index 0 is the identity (the preview starts unfiltered and the adapter highlights 0), and
     * no two entries share a class (CameraCatface keeps its filter when the class is the same).
     */
    @Test
    public void filterListStartsWithIdentityAndHasOneClassPerEntry() {
        GPUImageFilterTools.FilterList list = GPUImageFilterTools.createFilterList();
        Set<Class<?>> classes = new HashSet<>();
        for (GPUImageFilterTools.FilterType type : list.filters) {
            classes.add(GPUImageFilterTools.createFilterForType(RuntimeEnvironment.getApplication(), type).getClass());
        }
        assertSame(GPUImageFilter.class, GPUImageFilterTools.createFilterForType(
                RuntimeEnvironment.getApplication(), list.filters.get(0)).getClass());
        assertEquals(list.filters.size(), classes.size());
        assertEquals(list.filters.size(), list.names.size());
    }

    /** The saved picture is turned like the preview: back camera by 90, front by 270 and mirrored. */
    @Test
    public void capturedPictureIsTurnedLikeThePreview() {
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        new Canvas(picture).drawRect(0, 0, 10, 10, red()); // a red block at the sensor's top-left

        Bitmap back = CameraUtil.getInstance().setTakePicktrueOrientation(0, picture);
        assertEquals(30, back.getWidth());
        assertEquals(40, back.getHeight());
        assertEquals(Color.RED, back.getPixel(25, 5)); // clockwise: top-left goes top-right

        Bitmap front = CameraUtil.getInstance().setTakePicktrueOrientation(1, picture);
        assertEquals(30, front.getWidth());
        assertEquals(Color.RED, front.getPixel(25, 35)); // 270 puts it bottom-left, the mirror bottom-right

        assertNull(CameraUtil.getInstance().setTakePicktrueOrientation(0, null));
    }

    private static Paint red() {
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        return paint;
    }
}
