/*
 * Shows a list of filter previews for the current bitmap and reports the chosen filtered bitmap
 * back to the editor. loadFilter starts a LoadFilterBitmap loader that calls back into the observe
 * methods. Each callback hops onto the inherited handler and checks lifeView before touching
 * views. A tap on an adapter item passes its position to the loader, and a finished result is sent
 * to analytics and then forwarded to the CallBackEditor. destroyView clears lifeView, handler and
 * listeners so that late loader callbacks do nothing.
 */
package com.obrinex.catface.features.editupdate.views.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.analytic.tracker.analystic.AnalyticsManager;
import com.garlerel.adsappopen.LogUtils;
import com.obrinex.cameracatface.LoadFilterBitmap;
import com.obrinex.catface.R;
import com.obrinex.catface.features.camera.filter.CatfaceFilterAdapter;
import com.obrinex.catface.features.editupdate.views.BaseViewFrame;
import com.obrinex.catface.features.editupdate.views.text.CallBackEditor;
import com.obrinex.catface.utils.ManagerEvents;
import com.obrinex.catface.views.delayclick.DelayViewClick;

import java.util.List;

public class FilterEditor extends BaseViewFrame implements LoadFilterBitmap.ObserveLoadBitmapFilter, CatfaceFilterAdapter.CallBackFilterItem {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    private LoadFilterBitmap loadFilterBitmap;
    private CatfaceFilterAdapter catfaceFilterAdapter;
    private CallBackEditor callBackEditor;

    /**
     * Set true when a load starts or completes and false on a load error, so loadFilter only
     * restarts an existing loader after a failure.
     */
    private boolean loadSuccess = false;

    private AnalyticsManager analyticsManager;

    public FilterEditor(Context context) {
        super(context);
    }


    @OnClick(R.id.bt_hide)
    void onClickHide(View view) {
        DelayViewClick.get().postDelayView(view);
        if (callBackEditor != null) callBackEditor.onHideView(this);
    }

    public void setCallBackEditor(CallBackEditor callBackEditor) {
        this.callBackEditor = callBackEditor;

    }

    @Override
    protected int initLayout() {
        return R.layout.layout_filtereditor;
    }

    @Override
    protected void initViews() {
        analyticsManager = AnalyticsManager.get();
        catfaceFilterAdapter = new CatfaceFilterAdapter(context, recyclerView, R.layout.item_fillter_editor_catface);
        catfaceFilterAdapter.setTypeFilter(CatfaceFilterAdapter.TypeFilter.EDITOR);
        // Item taps come back to this editor in onCallBackFilterItemPositionCurent.
        catfaceFilterAdapter.setCallBackFilterItem(this);
    }

    /**
     * A first call, or one after stopLoadFilter, builds a new loader. A call while a load is
     * running or after it succeeded does nothing. A call after observeLoadBitmapFilterError reuses
     * the loader and starts it again.
     */
    public void loadFilter() {
        if (loadFilterBitmap == null) {
            loadSuccess = true;
            progressBar.setVisibility(View.VISIBLE);
            loadFilterBitmap = new LoadFilterBitmap(context);
            loadFilterBitmap.setObserveLoadBitmapFilter(this);
            loadFilterBitmap.startLoadFilterBitmapRx();
        } else if (!loadSuccess) {
            progressBar.setVisibility(View.VISIBLE);
            loadFilterBitmap.startLoadFilterBitmapRx();
        }
    }

    /**
     * Dropping the reference makes the next loadFilter build a fresh loader; until then item taps
     * show an error and setBitmap is ignored.
     */
    public void stopLoadFilter() {
        if (loadFilterBitmap == null) return;
        loadFilterBitmap.stopLoadFilterBitmapRx();
        loadFilterBitmap = null;
    }

    @Override
    public void observeLoadBitmapFilterComplete(List<LoadFilterBitmap.FilterBitmap> list) {
        loadSuccess = true;
        // After destroyView the handler is null, so a load that finishes late is dropped here.
        if (handler == null) return;
        handler.post(() -> {
            if (!lifeView) return;
            if (progressBar != null) progressBar.setVisibility(GONE);
            if (catfaceFilterAdapter != null) catfaceFilterAdapter.setBitmapList(list);
        });
    }

    @Override
    public void observeApplyFilterToBitmapComplete(LoadFilterBitmap.FilterBitmap filterBitmap) {
        if (handler == null) return;
        if (context == null) return;
        // A null result or a destroyed view shows the generic error toast instead of forwarding
        // anything.
        if (filterBitmap == null || !lifeView) {
            handler.post(() -> Toast.makeText(context, context.getString(R.string.error), Toast.LENGTH_SHORT).show());
            return;
        }
        handler.post(() -> {
            // The event is sent before the lifeView check below, so it is tracked even if the view
            // is destroyed between posting and running.
            if (analyticsManager != null) {
                analyticsManager.trackEvent(ManagerEvents.editFilterSelected(filterBitmap.nameFilter));
            }

            if (callBackEditor == null || !lifeView) return;
            callBackEditor.onApplyFilterToBitmap(filterBitmap);
        });
    }

    @Override
    public void observeApplyFilterToBitmapError(String msg) {
        if (handler == null) return;
        if (context == null) return;
        if (!lifeView) return;
        handler.post(() ->
                Toast.makeText(context, context.getString(R.string.error), Toast.LENGTH_SHORT).show());
    }


    @Override
    public void observeLoadBitmapFilterError(String msg) {
        loadSuccess = false;
        if (handler == null) return;
        handler.post(() -> {

            if (progressBar != null && context != null && lifeView) {
                progressBar.setVisibility(GONE);
                Toast.makeText(context, context.getString(R.string.error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onCallBackFilterItemPositionCurent(int position) {
        // Needs loadFilter to have run; without a loader the tap only shows an error toast.
        if (context == null || !lifeView) return;
        if (loadFilterBitmap == null) {
            Toast.makeText(context, context.getString(R.string.error), Toast.LENGTH_SHORT).show();
            return;
        }
        loadFilterBitmap.startLoadFilterBitmapFromPositionRx(position);
    }


    /**
     * Ignored until loadFilter has created the loader; otherwise the bitmap is handed to the
     * loader as its current bitmap.
     */
    public void setBitmap(Bitmap bitmap) {
        if (loadFilterBitmap == null || bitmap == null) {
            LogUtils.logI("bitmap null");
            return;
        }
        loadFilterBitmap.setBitmapCurrent(bitmap);
    }

    @Override
    public void destroyView() {
        // lifeView goes false first so any runnable already posted returns early; then the loader
        // is stopped and references are dropped.
        lifeView = false;
        stopLoadFilter();
        handler = null;
        catfaceFilterAdapter = null;
        callBackEditor = null;
        LogUtils.logI("destroyView");
    }
}
