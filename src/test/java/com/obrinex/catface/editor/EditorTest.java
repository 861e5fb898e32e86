/*
 * Runs the photo editor screen under Robolectric with native graphics. Each test first calls
 * openEditor, which writes a 200x300 PNG filled with PHOTO and opens the editor on it the way the
 * crop screen does. Tests then tap the bottom tool buttons (filter, brush, sticker, text, crop)
 * and inspect the results: the photo view, its brush and sticker layers, the activities started,
 * and the JPEG that gets saved. waitFor keeps calling AppFlow.run until a condition holds, so
 * loading that happens later finishes before each assertion. stroke sends a made-up horizontal
 * drag of touch events to a view.
 */
package com.obrinex.catface.editor;

import static com.obrinex.catface.AppFlow.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ecomobile.stickerview.Sticker;
import com.ecomobile.stickerview.TextSticker;
import com.google.android.material.tabs.TabLayout;
import com.obrinex.catface.AppFlow;
import com.obrinex.catface.R;
import com.obrinex.catface.features.editupdate.CatfacePhotoEditorView;
import com.obrinex.catface.features.editupdate.EditUpdateActivity;
import com.obrinex.catface.features.editupdate.views.brush.FingerPaintView;
import com.obrinex.catface.features.editupdate.views.text.TextModel;
import com.obrinex.catface.features.share.ShareActivity;
import com.orhanobut.hawk.Hawk;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.UCropView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/** The photo editor, opened as the crop screen opens it, through its own buttons. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    /**
     * Opaque colour that fills the whole test photo. The save test expects it at the left edge of
     * the saved image, where neither the stroke nor the sticker reaches.
     */
    private static final int PHOTO = 0xFF90CAF9;

    @Test
    public void filterTapReplacesThePhoto() {
        EditUpdateActivity editor = openEditor();
        CatfacePhotoEditorView photo = editor.findViewById(R.id.catfacePhotoEditorView);
        // pickFilter returns only once the photo view holds a different bitmap object. The width
        // check then shows that the filtered image keeps the original width.
        Bitmap before = pickFilter(editor, photo);
        assertEquals(before.getWidth(), photo.getBitmap().getWidth());
    }

    @Test
    public void strokeAndStickerAreSavedAndShareOpens() throws IOException {
        EditUpdateActivity editor = openEditor();
        CatfacePhotoEditorView photo = editor.findViewById(R.id.catfacePhotoEditorView);
        FingerPaintView brush = photo.getBrushDrawingView();
        click(editor, R.id.ll_layout_brush);
        // These sizes are read after openEditor has waited for the layers to resize, so they are
        // the photo-shaped layer size.
        int w = brush.getWidth(), h = brush.getHeight();
        // For the 200x300 source the expected ratio is 200 / 300, about 0.667, with 0.02 tolerance
        // for rounding of the layer size.
        assertEquals(200 / 300.0, w / (double) h, 0.02); // the layers take the photo's shape
        // The events go to the parent photo view, so the brush's left and top offsets are added.
        // The stroke runs at three quarters of the height, from a quarter to three quarters of the
        // width, so its midpoint (w/2, 3h/4) is the pixel checked next.
        stroke(photo, brush.getLeft() + w / 4f, brush.getTop() + h * 3 / 4f, brush.getLeft() + w * 3 / 4f);
        assertEquals(Color.BLACK, brush.getBitmap().getPixel(w / 2, h * 3 / 4));
        editor.onBackPressed(); // closes the brush panel

        click(editor, R.id.ll_layout_sticker);
        // The sticker panel fills its tabs and grids after opening. The tap waits until there is
        // more than one tab and the shown page has a first cell.
        ViewPager pager = panel(editor).findViewById(R.id.view_pager);
        TabLayout tabs = panel(editor).findViewById(R.id.tab_Layout);
        waitFor(() -> tabs.getTabCount() > 1 && firstSticker(pager) != null);
        firstSticker(pager).performClick();
        AppFlow.run(100);
        assertEquals(1, photo.getStickerPro().getListSticker().size());
        Sticker sticker = photo.getStickerPro().getListSticker().get(0);
        // The sticker path is relative to the assets folder "stickers/", which the next line
        // prepends to decode it.
        assertTrue(sticker.getPath(), sticker.getPath().startsWith("facenew/")); // the first tab's folder
        // Only the asset's top-left colour is used. The saved JPEG is later expected to show it at
        // (w/2, h/4), in the upper half and clear of the stroke.
        int stickerColor = BitmapFactory.decodeStream(editor.getAssets().open("stickers/" + sticker.getPath())).getPixel(0, 0);

        // Checking that DCIM is absent first proves that the save itself creates the DCIM/CatFace
        // folder.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "DCIM").exists()); // the save makes it
        // The COUNT_EDIT counter in Hawk is read before saving; the save must raise it by exactly
        // one.
        int saves = Hawk.get("COUNT_EDIT", 0);
        editor.findViewById(R.id.btnSave).performClick();
        // The save finishes later, so the test polls. peekNextStartedActivity leaves the intent in
        // the queue, so the next line can read it again.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(saves + 1, (int) Hawk.get("COUNT_EDIT", 0));

        File saved = new File(share.getStringExtra("imagePath"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "DCIM/CatFace"), saved.getParentFile());
        assertTrue(saved.getName(), saved.getName().startsWith("Catface_") && saved.getName().endsWith(".jpg"));
        Bitmap jpeg;
        try (FileInputStream in = new FileInputStream(saved)) {
            jpeg = BitmapFactory.decodeStream(in);
        }
        // The saved image is as wide as the on-screen brush layer, so pixel coordinates taken from
        // the layer apply to the file unchanged.
        assertEquals(w, jpeg.getWidth());
        // JPEG compression shifts colours, so these three checks use assertNear, not exact
        // equality.
        assertNear(Color.BLACK, jpeg.getPixel(w / 2, h * 3 / 4));
        assertNear(stickerColor, jpeg.getPixel(w / 2, h / 4));
        assertNear(PHOTO, jpeg.getPixel(5, h / 2));
    }

    @Test
    public void erasingStaysWhenTheBrushLayerIsRepaintedAtANewSize() {
        EditUpdateActivity editor = openEditor();
        CatfacePhotoEditorView photo = editor.findViewById(R.id.catfacePhotoEditorView);
        FingerPaintView brush = photo.getBrushDrawingView();
        click(editor, R.id.ll_layout_brush);
        int w = brush.getWidth(), h = brush.getHeight();
        // This paints a line across the middle of the layer, which the eraser then goes over along
        // the same path.
        stroke(photo, brush.getLeft() + w / 4f, brush.getTop() + h / 2f, brush.getLeft() + w * 3 / 4f);
        click(editor, R.id.bt_brush_eraser);
        stroke(photo, brush.getLeft() + w / 4f, brush.getTop() + h / 2f, brush.getLeft() + w * 3 / 4f);
        assertEquals(Color.TRANSPARENT, brush.getBitmap().getPixel(w / 2, h / 2));

        // Making the layer 10 pixels taller and drawing it once reproduces a resize followed by a
        // frame. The erased pixel must still be transparent afterwards.
        brush.layout(brush.getLeft(), brush.getTop(), brush.getRight(), brush.getBottom() + 10);
        brush.draw(new Canvas(Bitmap.createBitmap(w, h + 10, Bitmap.Config.ARGB_8888))); // the next frame
        assertEquals(Color.TRANSPARENT, brush.getBitmap().getPixel(w / 2, h / 2));
    }

    @Test
    public void textIsAddedThenGetsAnotherFontAndColour() {
        EditUpdateActivity editor = openEditor();
        click(editor, R.id.ll_layout_text);
        RecyclerView options = panel(editor).findViewById(R.id.recyclerview);
        // Position 2 of the text options is the font tool. With no text sticker yet, it only shows
        // the not_text_sticker toast.
        item(options, 2).performClick(); // font, with no text yet
        assertEquals(editor.getString(R.string.not_text_sticker), ShadowToast.getTextOfLatestToast());

        // Position 1 opens the add-text dialog. Tapping done and running the looper adds the
        // sticker that the font and colour taps then change.
        item(options, 1).performClick(); // add text
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.add_text_edit_text)).setText("Meow");
        dialog.findViewById(R.id.add_text_done_tv).performClick();
        AppFlow.run(100);

        item(options, 2).performClick(); // font
        AppFlow.run(100);
        // Font list position 3 must give R.font.font_4, which is asserted below by identity
        // against ResourcesCompat's font.
        item(panel(editor).findViewById(R.id.recyclerview_font), 3).performClick();
        item(options, 3).performClick(); // colour
        AppFlow.run(100);
        // Colour list position 2 must give the third entry of R.array.colorslist.
        item(panel(editor).findViewById(R.id.recyclerview_color), 2).performClick();

        CatfacePhotoEditorView photo = editor.findViewById(R.id.catfacePhotoEditorView);
        @SuppressWarnings("unchecked")
        TextModel model = ((TextSticker<TextModel>) photo.getStickerPro().getListSticker().get(0)).getTextModel();
        assertEquals("Meow", model.text);
        assertSame(ResourcesCompat.getFont(editor, R.font.font_4), model.font);
        int red = editor.getResources().getIntArray(R.array.colorslist)[2];
        assertEquals(red, model.colorModel.colorComplete);
        // countPixels over the sticker layer's rendered bitmap shows that the colour is really
        // drawn, not only stored in the TextModel.
        assertTrue(countPixels(photo.getStickerPro().createBitmap(), red) > 0);
    }

    @Test
    public void cropStartsUCropAndItsResultReloadsThePhotoThatAFilterKeeps() {
        EditUpdateActivity editor = openEditor();
        // Opening and closing the filter panel before cropping makes it load the uncropped photo
        // first. The later pickFilter must then still produce an image with the cropped size.
        click(editor, R.id.ll_layout_filter); // the filter panel takes the uncropped photo first
        editor.onBackPressed();
        click(editor, R.id.ll_layout_crop_image);
        UCropActivity ucrop = AppFlow.next(editor, UCropActivity.class);
        UCropView cropView = ucrop.findViewById(com.yalantis.ucrop.R.id.ucrop);
        waitFor(() -> cropView.getCropImageView().getDrawable() != null); // the photo, shown to crop
        Intent crop = ucrop.getIntent();

        // The editor's own output URI is reused: the test writes a 120x60 red PNG there and
        // delivers RESULT_OK with that URI, as uCrop would.
        Uri output = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        writePng(new File(output.getPath()), 120, 60, Color.RED);
        shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        CatfacePhotoEditorView photo = editor.findViewById(R.id.catfacePhotoEditorView);
        // 120 / 60 = 2, so a ratio within 0.05 of 2 shows that the photo view reloaded the cropped
        // file instead of keeping the 200x300 photo (ratio 0.667).
        waitFor(() -> photo.getBitmap() != null && Math.abs(photo.getBitmap().getWidth() / (double) photo.getBitmap().getHeight() - 2) < 0.05);
        assertEquals(Color.RED, photo.getBitmap().getPixel(10, 10));

        Bitmap cropped = pickFilter(editor, photo);
        assertEquals(cropped.getWidth(), photo.getBitmap().getWidth());
        assertEquals(cropped.getHeight(), photo.getBitmap().getHeight());
    }

    @Test
    public void backClosesTheOpenToolThenAsksAndLeavesOnYes() {
        EditUpdateActivity editor = openEditor();
        click(editor, R.id.ll_layout_brush);
        // The first back press only closes the open brush panel: the panel is emptied, the bottom
        // bar comes back, and the activity keeps running.
        editor.findViewById(R.id.btnBack).performClick();
        assertEquals(0, panel(editor).getChildCount());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.bottom_navigation).getVisibility());
        assertFalse(editor.isFinishing());

        // With no tool open, back shows a confirmation dialog. Its btnYes button finishes the
        // editor.
        editor.findViewById(R.id.btnBack).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertTrue(editor.isFinishing());
    }

    /** The editor as the crop screen opens it, with its photo shown. */
    private EditUpdateActivity openEditor() {
        AppFlow.grantAll();
        File picture = new File(Environment.getExternalStorageDirectory(), "Pictures/cat.png");
        writePng(picture, 200, 300, PHOTO);
        // A bare Activity acts as the caller of EditUpdateActivity.open. AppFlow.next then yields
        // the editor activity it started.
        Activity crop = Robolectric.buildActivity(Activity.class).setup().get();
        EditUpdateActivity.open(crop, picture.getAbsolutePath());
        EditUpdateActivity editor = AppFlow.next(crop, EditUpdateActivity.class);
        CatfacePhotoEditorView photo = editor.findViewById(R.id.catfacePhotoEditorView);
        waitFor(() -> photo.getBitmap() != null);
        // After the photo loads, a new layout pass resizes the layers. The wait ends once the
        // sticker layer is narrower than the whole window.
        photo.requestLayout(); // the display's next frame, in which the layers take the photo's shape
        waitFor(() -> photo.getStickerPro().getWidth() < photo.getRootView().getWidth());
        AppFlow.run(600); // the sticker list
        return editor;
    }

    /** Opens the filter panel and taps its second filter; returns the photo as it was before. */
    private static Bitmap pickFilter(EditUpdateActivity editor, CatfacePhotoEditorView photo) {
        // The current bitmap is captured before the panel opens. The final wait then compares by
        // reference to detect the replacement.
        Bitmap before = photo.getBitmap();
        click(editor, R.id.ll_layout_filter);
        RecyclerView filters = panel(editor).findViewById(R.id.recyclerview);
        // Position 1 is tapped, so at least two filter rows must be laid out.
        // findViewHolderForAdapterPosition returns null for rows that are not.
        waitFor(() -> filters.getChildCount() > 1);
        item(filters, 1).performClick();
        waitFor(() -> photo.getBitmap() != before);
        return before;
    }

    /**
     * Container that holds whichever tool panel is open; it has no children when every panel is
     * closed.
     */
    private static ViewGroup panel(EditUpdateActivity editor) {
        return editor.findViewById(R.id.rl_layout);
    }

    /**
     * Throws NullPointerException if the row at that position is not laid out, so callers wait for
     * the list first.
     */
    private static View item(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first sticker of the page shown. */
    private static View firstSticker(ViewPager pager) {
        // ViewPager keeps neighbouring pages as children. The page whose left edge equals the
        // pager's scrollX is the one shown, and it counts only once its grid has cells. Otherwise
        // the method returns null, which waitFor polls on.
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView grid = pager.getChildAt(i).findViewById(R.id.recyclerview);
            if (grid.getChildCount() > 0 && pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return grid.getChildAt(0).findViewById(R.id.iv_sticker);
            }
        }
        return null;
    }

    private static void stroke(View view, float x1, float y, float x2) {
        // Sends DOWN, then ten MOVE events 10 ms apart, then UP at 120 ms, all at the same y. For
        // example, x1=50 and x2=150 give moves at 60, 70, ..., 150.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x2, y, 0));
    }

    private static void waitFor(java.util.function.BooleanSupplier done) {
        // Up to 300 rounds of 50 ms, 15 seconds of run time in all. The condition is checked
        // before each round, so a condition that already holds costs nothing.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            AppFlow.run(50);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static void writePng(File file, int width, int height, int color) {
        // Parent folders are created first. PNG is lossless, so each pixel keeps the exact colour
        // given. A failed write is rethrown unchecked so callers need no throws clause.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int countPixels(Bitmap bitmap, int color) {
        int n = 0;
        // Counts pixels whose ARGB value equals the colour exactly, scanning every pixel of the
        // bitmap.
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == color) n++;
            }
        }
        return n;
    }

    /** JPEG colours are close, not exact. */
    private static void assertNear(int expected, int actual) {
        // Alpha is ignored. For example, expected (0,0,0) against actual (20,15,10) gives d = 45,
        // which passes the limit of 60.
        int d = Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual));
        assertTrue(String.format("expected #%08X, got #%08X", expected, actual), d < 60);
    }
}
