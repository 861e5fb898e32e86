package com.obrinex.catface.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.obrinex.catface.AppFlow;
import com.obrinex.catface.R;
import com.obrinex.catface.features.camera.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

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
}
