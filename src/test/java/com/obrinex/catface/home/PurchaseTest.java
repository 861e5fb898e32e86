/*
 * Checks the purchase screen when no billing store can be reached. After a short run it shows the
 * not-ready toast and keeps its loading layout visible. Buying starts nothing. A cancelled
 * purchase result shows the failure toast and leaves PURCHASED false. The close button finishes
 * the screen.
 */
package com.obrinex.catface.home;

import static com.obrinex.catface.AppFlow.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.obrinex.catface.AppFlow;
import com.obrinex.catface.HomeActivity;
import com.obrinex.catface.R;
import com.obrinex.catface.features.purchase.PurchaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    @Test
    public void withNoStoreItShowsNotReadyStaysUnpaidAndCloses() {
        HomeActivity home = AppFlow.home();
        click(home, R.id.bt_buy_now);
        PurchaseActivity purchase = AppFlow.next(home, PurchaseActivity.class);
        // The not-ready toast only has to appear within 200 ms of AppFlow.run.
        AppFlow.run(200);
        assertEquals(purchase.getString(R.string.not_ready), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, purchase.findViewById(R.id.layout_loading).getVisibility());

        // With the store not ready, tapping buy must start no activity at all.
        click(purchase, R.id.txt_buy);
        assertEquals(null, shadowOf(purchase).getNextStartedActivity());
        // Calls the billing listener directly with USER_CANCELED and a null purchase list, so the
        // handler must cope with a null list.
        purchase.onPurchasesUpdated(BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.USER_CANCELED).build(), null);
        assertEquals(purchase.getString(R.string.bill_fail), ShadowToast.getTextOfLatestToast());
        // A failed result must not set the PURCHASED flag.
        assertFalse(purchase.prefs.getBoolean("PURCHASED"));

        click(purchase, R.id.img_close);
        assertTrue(purchase.isFinishing());
    }
}
