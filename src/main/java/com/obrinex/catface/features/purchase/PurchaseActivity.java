/*
 * Sells one in-app item, "remove_ads", through the Play Billing client. onCreate binds the views
 * and starts a billing connection. Once setup finishes, the item's details are queried, the price
 * and a struck-through higher reference price are shown, and the loading layout is hidden. Tapping
 * buy launches the billing flow for the stored details, and onPurchasesUpdated reports the result,
 * acknowledging a new purchase and storing a "PURCHASED" flag in prefs once the acknowledgement
 * succeeds. Failures at each stage show the not_ready or bill_fail toast.
 */
package com.obrinex.catface.features.purchase;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.obrinex.catface.R;
import com.obrinex.catface.features.base.BaseActivity;
import com.obrinex.catface.injection.component.ActivityComponent;
import com.obrinex.catface.utils.ManagerEvents;
import com.obrinex.catface.utils.StatusUtil;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;

public class PurchaseActivity extends BaseActivity implements View.OnClickListener, PurchasesUpdatedListener {
    @BindView(R.id.layout_loading)
    LinearLayoutCompat layoutLoading;
    @BindView(R.id.txt_price)
    AppCompatTextView txtPrice;
    @BindView(R.id.txt_buy)
    AppCompatTextView txtBuy;
    @BindView(R.id.txt_price_origin)
    AppCompatTextView txtPriceOrigin;

    /**
     * Created in initBilling; every later billing call goes through this client.
     */
    private BillingClient billing;
    /**
     * Stays null until a details query returns at least one item, so the buy button does nothing
     * until then.
     */
    private List<SkuDetails> detailsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusUtil.statusTranSlucent(PurchaseActivity.this);
        // Binding fills the @BindView fields and wires img_close, so it has to run before addEvent
        // reads txtBuy.
        ButterKnife.bind(this);
        initBilling();
        addEvent();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_purchase_one;
    }

    @Override
    protected void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected void initViews() {

    }

    private void initBilling() {
        billing = BillingClient
                .newBuilder(PurchaseActivity.this)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        // Connecting is asynchronous, so the details query waits for the setup callback.
        billing.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Called whatever the setup result is; getSkuDetails itself checks isReady and
                // shows not_ready if the client is not connected.
                getSkuDetails();
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A dropped connection is only reported here; nothing reconnects.
                Toast.makeText(PurchaseActivity.this, R.string.not_ready, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getSkuDetails() {
        if (billing.isReady()) {
            SkuDetailsParams detailsParams = SkuDetailsParams
                    .newBuilder()
                    .setSkusList(Collections.singletonList("remove_ads"))
                    .setType(BillingClient.SkuType.INAPP)
                    .build();
            billing.querySkuDetailsAsync(detailsParams, (billingResult, skuDetailsList) -> {
                // 0 is the billing OK response code.
                if (billingResult.getResponseCode() == 0) {
                    if (skuDetailsList != null && skuDetailsList.size() > 0) {
                        // Micros are millionths of the currency unit, so 20,000,000 micros gives v
                        // = 20.0.
                        float v = (float) (skuDetailsList.get(0).getPriceAmountMicros() / 1000000f);
                        String currency = skuDetailsList.get(0).getPriceCurrencyCode();
                        // The pattern keeps at least two integer digits, groups by three and has
                        // no fraction digits, so both branches print whole numbers.
                        DecimalFormat decimalFormat = new DecimalFormat("#,#00");
                        String g;
                        // This tests whether v is a multiple of ten. For v = 20.0 it holds, so the
                        // long 20 is formatted, giving "20" followed by the currency code.
                        boolean isIntFloat = (v % 10) == 0;
                        if (isIntFloat) {
                            g = decimalFormat.format((long) v) + " " + currency;
                        } else {
                            g = decimalFormat.format(v) + " " + currency;
                        }
                        txtPrice.setText(g);
                        txtPriceOrigin.setPaintFlags(txtPriceOrigin.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        // The reference price is the real price divided by 20 and multiplied by
                        // 100, which is five times the price: 20.0 gives s = 100.0, shown as "100"
                        // plus the currency with a strikethrough.
                        float s = ((float) skuDetailsList.get(0).getPriceAmountMicros() / 1000000f / (float) 20) * 100f;
                        String ss;
                        if (isIntFloat) {
                            ss = decimalFormat.format((long) s) + " " + currency;
                            txtPriceOrigin.setText(ss);
                        } else {
                            ss = decimalFormat.format(s) + " " + currency;
                        }
                        txtPriceOrigin.setText(ss);
                        // Storing the list here is what lets the buy button start a purchase.
                        detailsList = skuDetailsList;
                        layoutLoading.setVisibility(View.GONE);
                    } else {
                        Toast.makeText(PurchaseActivity.this, R.string.not_ready, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(PurchaseActivity.this, R.string.not_ready, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(PurchaseActivity.this, R.string.not_ready, Toast.LENGTH_SHORT).show();
        }
    }

    private void addEvent() {
        txtBuy.setOnClickListener(PurchaseActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

        // txt_buy has its listener set by addEvent rather than by @OnClick, so its clicks arrive
        // here.
        switch (v.getId()) {
            case R.id.txt_buy: {
                if (analyticsManager != null) {
                    analyticsManager.trackEvent(ManagerEvents.iapBuyNow());
                }
                if (detailsList != null) {
                    BillingFlowParams billingFlowParams = BillingFlowParams
                            .newBuilder()
                            .setSkuDetails(detailsList.get(0))
                            .build();
                    billing.launchBillingFlow(PurchaseActivity.this, billingFlowParams);
                }
            }
        }
    }

    @OnClick(R.id.img_close)
    public void onViewClicked() {
        // Close does nothing, not even finish, while analyticsManager is null.
        if (analyticsManager == null) return;
        analyticsManager.trackEvent(ManagerEvents.iapBack());
        finish();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // Only the first purchase in the list is looked at.
        if (list != null && billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (list.size() > 0) {
                Purchase purchase = list.get(0);
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    Toast.makeText(PurchaseActivity.this, R.string.bill_success, Toast.LENGTH_SHORT).show();
                    // Acknowledgement is asynchronous, so finish runs at once and the prefs flag
                    // is written later, only if the acknowledgement returns OK. A purchase that is
                    // already acknowledged shows the success toast but leaves the screen open.
                    if (!purchase.isAcknowledged()) {
                        acknowledgePurchase(purchase, (billingResult1 -> {
                            if (billingResult1.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                prefs.putBoolean("PURCHASED", true);
                            }
                        }));
                        finish();
                    }
                } else {
                    Toast.makeText(PurchaseActivity.this, R.string.bill_fail, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(PurchaseActivity.this, R.string.bill_fail, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(PurchaseActivity.this, R.string.bill_fail, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the purchase token to the billing client and passes the response to the given callback
     * unchanged.
     */
    public void acknowledgePurchase(Purchase purchase, ConsumePurchase consumePurchase) {
        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        billing.acknowledgePurchase(acknowledgePurchaseParams, consumePurchase::consumeResponse);
    }

    @Override
    protected void removeAll() {

    }

    /**
     * Receives the result of acknowledgePurchase.
     */
    public interface ConsumePurchase {
        void consumeResponse(BillingResult result);
    }
}
