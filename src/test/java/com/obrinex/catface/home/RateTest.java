/*
 * Checks the rate dialog that Home may show after the editor saves. `saveAndGoHome` copies the
 * editor's save: it writes a small file, raises the COUNT_EDIT counter in Hawk, sets the static
 * EditUpdateActivity.isEdit, opens Share on that file and presses its Home button. It returns the
 * Home started from there. `rateDialog` lets the main looper run and returns the latest dialog
 * only if it is a showing DialogRate.
 */
package com.obrinex.catface.home;

import static com.obrinex.catface.AppFlow.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;


import com.obrinex.catface.AppFlow;
import com.obrinex.catface.HomeActivity;
import com.obrinex.catface.R;
import com.obrinex.catface.dialog.DialogRate;
import com.obrinex.catface.features.editupdate.EditUpdateActivity;
import com.obrinex.catface.features.share.ShareActivity;
import com.obrinex.catface.views.Constants;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class RateTest {

    @After
    public void tearDown() {
        // isEdit is static, so it outlives a test; resetting it keeps the next test from starting
        // mid-edit.
        EditUpdateActivity.isEdit = false;
    }

    /** What the editor's save does (count it, mark the edit, open Share), then Share's Home button. */
    private static HomeActivity saveAndGoHome(Activity from) throws IOException {
        // The file only has to exist and be non-empty; one byte is enough for Share to receive a
        // path.
        File saved = new File(from.getFilesDir(), "saved.jpg");
        try (FileOutputStream out = new FileOutputStream(saved)) {
            out.write(new byte[]{1});
        }
        // With the default of 0, a first save makes the count 1, a second makes it 2, and so on.
        Hawk.put("COUNT_EDIT", Hawk.get("COUNT_EDIT", 0) + 1);
        EditUpdateActivity.isEdit = true;
        // setup() takes Share through create, start and resume, so its Home button is live before
        // the click.
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class,
                new Intent(from, ShareActivity.class).putExtra("imagePath", saved.getPath())).setup().get();
        click(share, R.id.btnHome);
        return AppFlow.next(share, HomeActivity.class);
    }

    private static Dialog rateDialog() {
        // Idling first lets a dialog that Home posted while resuming be shown before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives null when no dialog was shown, when the latest dialog is of another kind, or when
        // it has been dismissed.
        return dialog instanceof DialogRate && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void secondSaveAsksOnceAndAnExcellentAnswerIsKept() throws IOException {
        HomeActivity home = AppFlow.home();
        home = saveAndGoHome(home);
        // After one save (count 1) Home shows no rate dialog.
        assertNull(rateDialog());

        home = saveAndGoHome(home);
        // After the second save (count 2) the dialog appears.
        Dialog dialog = rateDialog();
        assertTrue(dialog != null);
        // Showing the dialog clears isEdit.
        assertFalse(EditUpdateActivity.isEdit);
        dialog.findViewById(R.id.btn_rate_excellent).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(Hawk.get(Constants.STATUS_RATE_APP_EXCELLENT, false));
        // The excellent answer starts a view of the app's own store page, built from the package
        // name, from Home.
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=" + home.getPackageName(), store.getDataString());

        // The stored excellent answer stays, so raising the count to 4 and saving (count 5) must
        // bring no dialog.
        Hawk.put("COUNT_EDIT", 4);
        home = saveAndGoHome(home);
        assertNull(rateDialog());
    }

    @Test
    public void badAnswerIsKeptAndOpensAFeedbackMail() throws IOException {
        // Starting at 1, this single save makes the count 2, the count at which the dialog
        // appeared above.
        Hawk.put("COUNT_EDIT", 1);
        HomeActivity home = saveAndGoHome(AppFlow.home());
        rateDialog().findViewById(R.id.btn_rate_bad).performClick();
        assertTrue(Hawk.get(Constants.STATUS_RATE_APP_BAD, false));
        assertFalse(Hawk.get(Constants.STATUS_RATE_APP_EXCELLENT, false));
        // The started intent carries the SEND intent in EXTRA_INTENT, the way a chooser wraps its
        // target.
        Intent mail = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(Constants.MAIL_LIST, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }
}
