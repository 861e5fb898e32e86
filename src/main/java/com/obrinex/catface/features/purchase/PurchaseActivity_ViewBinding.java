/*
 * Binds PurchaseActivity's four annotated view fields and its close click handler to a layout, and
 * clears them again in unbind. The buy button is looked up here only as a field; the activity sets
 * its click listener itself.
 */
package com.obrinex.catface.features.purchase;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrinex.catface.R;

public class PurchaseActivity_ViewBinding implements Unbinder {
    private PurchaseActivity target;

    private View view2131362138;

    public PurchaseActivity_ViewBinding(PurchaseActivity target) {
        // Without an explicit root, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public PurchaseActivity_ViewBinding(final PurchaseActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is absent or the view has another type, naming
        // the field in the message.
        target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LinearLayoutCompat.class);
        target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", AppCompatTextView.class);
        target.txtBuy = Utils.findRequiredViewAsType(source, R.id.txt_buy, "field 'txtBuy'", AppCompatTextView.class);
        target.txtPriceOrigin = Utils.findRequiredViewAsType(source, R.id.txt_price_origin, "field 'txtPriceOrigin'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
        view2131362138 = view;
        // Taps on img_close go through a debouncing listener to onViewClicked, which drops
        // repeated taps that come in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PurchaseActivity target = this.target;
        // Unbinding twice throws, so unbind must be called only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutLoading = null;
        target.txtPrice = null;
        target.txtBuy = null;
        target.txtPriceOrigin = null;

        // Detaching the listener drops its reference to the activity along with the stored view.
        view2131362138.setOnClickListener(null);
        view2131362138 = null;
    }
}
