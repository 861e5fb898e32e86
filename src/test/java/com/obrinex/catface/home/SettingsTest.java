/*
 * Checks the settings screen reached from Home's setting button. The pro-version button opens the
 * purchase screen. Check-update and policy start ACTION_VIEW links. Back finishes the screen. When
 * no activity can handle a link, both links show a browser-not-found toast and start nothing.
 */
package com.obrinex.catface.home;

import static com.obrinex.catface.AppFlow.click;
import static com.obrinex.catface.home.HomeTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.obrinex.catface.AppFlow;
import com.obrinex.catface.HomeActivity;
import com.obrinex.catface.R;
import com.obrinex.catface.features.purchase.PurchaseActivity;
import com.obrinex.catface.features.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Every test starts from a fresh Home; the SettingActivity comes from the start made by Home's
     * setting button.
     */
    private SettingActivity open() {
        HomeActivity home = AppFlow.home();
        click(home, R.id.bt_setting);
        return AppFlow.next(home, SettingActivity.class);
    }

    @Test
    public void buttonsOpenPurchaseStorePageAndPolicyThenBackCloses() {
        SettingActivity setting = open();
        assertEquals(View.VISIBLE, setting.findViewById(R.id.layout_ad_cross).getVisibility());

        click(setting, R.id.btn_pro_version);
        // `started`, shared from HomeTest, consumes each start so every click is checked on its
        // own.
        assertEquals(PurchaseActivity.class.getName(), started(setting));

        click(setting, R.id.btn_check_update);
        Intent update = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        // The update link must be the store page for this app's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + setting.getPackageName(), update.getDataString());

        click(setting, R.id.btn_policy);
        Intent policy = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        // Only the https scheme of the policy link is checked, not its address.
        assertTrue(policy.getDataString().startsWith("https://"));

        click(setting, R.id.btn_back);
        assertTrue(setting.isFinishing());
    }

    @Test
    public void withoutBrowserTheLinksShowAToast() {
        SettingActivity setting = open();
        // With activity checking on, Robolectric throws ActivityNotFoundException for intents
        // nothing resolves, which stands in for a device with no browser.
        shadowOf(setting.getApplication()).checkActivities(true);
        click(setting, R.id.btn_check_update);
        assertEquals(setting.getString(R.string.browser_not_found), ShadowToast.getTextOfLatestToast());
        // Clearing toasts between the clicks means the second assertion cannot pass on the first
        // link's toast.
        ShadowToast.reset();
        click(setting, R.id.btn_policy);
        assertEquals(setting.getString(R.string.browser_not_found), ShadowToast.getTextOfLatestToast());
        // Neither link may leave a recorded start behind.
        assertEquals(null, started(setting));
    }
}
