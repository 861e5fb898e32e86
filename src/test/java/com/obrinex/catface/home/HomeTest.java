/*
 * Robolectric checks for the home screen. They cover the image slider moving on by itself, which
 * parts of the ad area are shown, each button's target screen once permissions are granted, and
 * the permission request that comes first when they are not. `started` reads and consumes the next
 * start recorded on an activity's shadow. `answer` plays the system's reply to the last permission
 * request so the activity's result handling runs as it would on a device.
 */
package com.obrinex.catface.home;

import static com.obrinex.catface.AppFlow.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.obrinex.catface.AppFlow;
import com.obrinex.catface.HomeActivity;
import com.obrinex.catface.R;
import com.obrinex.catface.features.camera.CameraActivity;
import com.obrinex.catface.features.camera.beautycamera.Per;
import com.obrinex.catface.features.gallery.GalleryActivity;
import com.obrinex.catface.features.purchase.PurchaseActivity;
import com.obrinex.catface.features.savelist.SaveListActivity;
import com.obrinex.catface.features.setting.SettingActivity;
import com.obrinex.catface.views.viewpager.SliderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Gives the next start recorded for the activity. Robolectric removes it from the queue, so
     * calls in a row see successive starts. An explicit intent gives its component class name. An
     * implicit one, such as the permission request, gives its action. Nothing started gives null.
     */
    static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) return null;
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    @Test
    public void sliderCyclesAndAdAreaFallsBackToCrossPromo() {
        HomeActivity home = AppFlow.home();
        // The cast expects child 0 of the SliderView to be its ViewPager, and throws
        // ClassCastException if the layout puts anything else first.
        ViewPager pager = (ViewPager) ((SliderView) home.findViewById(R.id.imageSlider)).getChildAt(0);
        assertEquals(7, pager.getAdapter().getCount());
        int first = pager.getCurrentItem();
        // Four seconds of main-looper time must move the pager by exactly one page, for example
        // from page 0 to page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(first + 1, pager.getCurrentItem());

        // The ad area is checked as a whole: the purchase layout and the cross-promotion layout
        // are VISIBLE, and the native ad view is INVISIBLE, so it keeps its space rather than
        // being GONE.
        assertEquals(View.VISIBLE, home.findViewById(R.id.layoutIAP).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_ad_cross).getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.native_view).getVisibility());
    }

    @Test
    public void buttonsOpenTheirScreensWithPermissions() {
        // Permissions are granted before Home exists, so every click below opens its screen
        // directly rather than asking first.
        AppFlow.grantAll();
        HomeActivity home = AppFlow.home();
        // Each click is followed by `started`, which consumes that click's start, so the next
        // assertion sees only the next button's intent.
        click(home, R.id.bt_camera);
        assertEquals(CameraActivity.class.getName(), started(home));
        click(home, R.id.bt_gallery);
        assertEquals(GalleryActivity.class.getName(), started(home));
        click(home, R.id.iv_banner_2);
        assertEquals(GalleryActivity.class.getName(), started(home));
        click(home, R.id.bt_yourname);
        assertEquals(SaveListActivity.class.getName(), started(home));
        click(home, R.id.bt_buy_now);
        assertEquals(PurchaseActivity.class.getName(), started(home));
        click(home, R.id.bt_setting);
        assertEquals(SettingActivity.class.getName(), started(home));
    }

    /** Answers the last permission request the way the system does. */
    private static void answer(HomeActivity home, boolean grant) {
        // This reads the request Home just made; a click that requested nothing leaves an older
        // request or null here.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // Granting in the shadow first makes later permission checks agree with the GRANTED
        // results sent below.
        if (grant) AppFlow.grantAll();
        // One result per requested permission, all with the same outcome.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        Intent data = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // Activity sends results for this request prefix to onRequestPermissionsResult. The extras
        // above carry the names and results under the keys that path reads.
        shadowOf(home).internalCallDispatchActivityResult("@android:requestPermissions:",
                request.requestCode, Activity.RESULT_OK, data);
        // Runs whatever the result handler posted, such as a toast or a screen start, before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withoutPermissionsHomeAsksAndOpensOnGrantOrToastsOnDenial() {
        // No grantAll here, so each button must request its permissions before doing anything.
        HomeActivity home = AppFlow.home();
        click(home, R.id.bt_camera);
        // The request appears as an implicit start, so `started` returns its action, not a class
        // name.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, started(home));
        // The camera button must ask for exactly Per.READ_WRITE_CAMERA, in that order.
        assertEquals(Arrays.asList(Per.READ_WRITE_CAMERA),
                Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions));
        answer(home, false);
        assertEquals(home.getString(R.string.alert_camera_permission), ShadowToast.getTextOfLatestToast());
        // After a denial the next start is null or something else, never the camera screen.
        assertNotEquals(CameraActivity.class.getName(), started(home));

        // The same Home instance is reused: a request answered with a grant must then start
        // SaveListActivity.
        click(home, R.id.bt_yourname);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, started(home));
        answer(home, true);
        assertEquals(SaveListActivity.class.getName(), started(home));
    }
}
