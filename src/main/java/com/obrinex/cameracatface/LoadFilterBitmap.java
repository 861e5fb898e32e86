/*
 * Renders filter previews and full filtered images with GPUImage. The constructor prepares a small
 * preview bitmap. startLoadFilterBitmapRx renders every filter from
 * GPUImageFilterTools.createFilterList onto that preview, and startLoadFilterBitmapFromPositionRx
 * applies one filter to bitmapCurrent, which setBitmapCurrent must supply first. The subscribers
 * discard their values, so results and errors reach callers only through the
 * ObserveLoadBitmapFilter set beforehand. stopLoadFilterBitmapRx clears runningRx, which create()
 * checks between filters, and disposes the batch; the static helpers scale and filter a bitmap
 * directly.
 */
package com.obrinex.cameracatface;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.obrinex.cameracatface.filter.GPUImageBeautyFilter;
import com.obrinex.cameracatface.filter.GPUImageFilterTools;
import com.obrinex.cameracatface.gpu.GPUImage;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

public class LoadFilterBitmap {
  private List<FilterBitmap> filterBitmaps;
  private Bitmap bitmapPreview;
  private Context context;
  private Bitmap bitmapCurrent;
  private ObserveLoadBitmapFilter observeLoadBitmapFilter;
  /**
   * Set by startLoadFilterBitmapRx and cleared by stopLoadFilterBitmapRx; create() reads it before
   * each filter, so a stop takes effect after the filter being rendered.
   */
  private boolean runningRx = false;
  /**
   * Holds only the batch subscription; single-position loads are not kept, so
   * stopLoadFilterBitmapRx cannot cancel them.
   */
  private AtomicReference<Disposable> subscribe;
  private WeakReference<Bitmap> bitmapWeakReference;

  public LoadFilterBitmap(Context context, Bitmap... bitmapPreviews) {
    this.context = context;
    subscribe = new AtomicReference<>();
    // Without a preview argument, the bundled drawable is used at its own size, unscaled.
    if (bitmapPreviews == null || bitmapPreviews.length == 0) {
      bitmapPreview = ((BitmapDrawable) this.context.getResources()
              .getDrawable(R.drawable.all_image_filter_pre)).getBitmap();
    } else {
      // Only the first argument is used, fitted into a 64 px box: a 1280x960 image gives ratio
      // min(0.05, 0.0667) = 0.05, so 64x48.
      bitmapPreview = scaleDown(bitmapPreviews[0], 64.0f, true);
    }
    filterBitmaps = new ArrayList<>();
  }

  public void setBitmapCurrent(Bitmap bitmapCurrent) {
    this.bitmapCurrent = bitmapCurrent;
  }

  public void setObserveLoadBitmapFilter(ObserveLoadBitmapFilter observer) {
    this.observeLoadBitmapFilter = observer;
  }

  public void startLoadFilterBitmapRx() {
    runningRx = true;
    Disposable disposable = createBitmapFilterRx().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(filterBitmaps -> {}, throwable -> {});
    subscribe.set(disposable);
  }

  public void stopLoadFilterBitmapRx() {
    runningRx = false;
    if (subscribe != null) {
      Disposable disposable = subscribe.get();
      if (disposable != null) {
        disposable.dispose();
      }
    }
  }

  /**
   * The position indexes the same filter list the previews were built from; the result arrives
   * through observeApplyFilterToBitmapComplete.
   */
  public void startLoadFilterBitmapFromPositionRx(int position) {
    loadFilterRx(position).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(filterBitmap -> {}, throwable -> {});
  }

  private Single<List<FilterBitmap>> createBitmapFilterRx() {
    return Single.create(emitter -> {
      try {
        List<FilterBitmap> filterBitmaps = create();
        // The observer is called on the io thread, because observeOn affects only downstream, and
        // the consumers given to subscribe() do nothing; errors reach the observer only.
        if (observeLoadBitmapFilter != null) {
          observeLoadBitmapFilter.observeLoadBitmapFilterComplete(filterBitmaps);
        }
        emitter.onSuccess(filterBitmaps);
      } catch (Exception e) {
        e.printStackTrace();
        emitter.onError(e);
        if (observeLoadBitmapFilter != null) {
          observeLoadBitmapFilter.observeLoadBitmapFilterError(e.toString());
        }
      }
    });
  }

  private Single<FilterBitmap> loadFilterRx(int position) {
    return Single.create(emitter -> {
      try {
        // Starts at full resolution; loadFilter itself falls back to a smaller copy on
        // OutOfMemoryError.
        FilterBitmap filterBitmap = loadFilter(position, false);
        if (observeLoadBitmapFilter != null) {
          observeLoadBitmapFilter.observeApplyFilterToBitmapComplete(filterBitmap);
        }
        emitter.onSuccess(filterBitmap);
      } catch (Exception e) {
        e.printStackTrace();
        // onError runs before the observer hears of the failure, which receives only e.toString().
        emitter.onError(e);
        if (observeLoadBitmapFilter != null) {
          observeLoadBitmapFilter.observeApplyFilterToBitmapError(e.toString());
        }
      }
    });
  }

  public interface ObserveLoadBitmapFilter {
    void observeLoadBitmapFilterComplete(List<FilterBitmap> filterBitmaps);

    void observeLoadBitmapFilterError(String message);

    void observeApplyFilterToBitmapComplete(FilterBitmap filterBitmap);

    void observeApplyFilterToBitmapError(String message);
  }

  private List<FilterBitmap> create() {
    GPUImageFilterTools.FilterList filterAdjusts = GPUImageFilterTools.createFilterList();
    List<FilterBitmap> bitmapsApplied = new ArrayList<>();
    for (int i = 0; i < filterAdjusts.filters.size(); i++) {
      // A cancelled batch still returns normally with the filters rendered so far, so
      // observeLoadBitmapFilterComplete receives a partial or empty list.
      if (runningRx == false) {
        filterBitmaps.clear();
        return bitmapsApplied;
      }
      // A fresh GPUImage per filter keeps each preview independent of the previous filter.
      GPUImage gpuImage = new GPUImage(context);
      gpuImage.deleteImage();
      gpuImage.setImage(bitmapPreview);
      GPUImageFilter gpuImageFilter =
              GPUImageFilterTools.createFilterForType(context, filterAdjusts.filters.get(i));
      gpuImage.setFilter(gpuImageFilter);
      Bitmap bitmap = gpuImage.getBitmapWithFilterApplied();
      FilterBitmap filterBitmap = new FilterBitmap();
      filterBitmap.bitmap = bitmap;
      filterBitmap.nameFilter = filterAdjusts.names.get(i);
      bitmapsApplied.add(filterBitmap);
    }
    return bitmapsApplied;
  }

  /**
   * Tries full resolution first. On OutOfMemoryError, it retries with the bitmap scaled to fit 540
   * px; if that runs out of memory too, it throws, and the caller reports the error.
   */
  private FilterBitmap loadFilter(int position, boolean isLowerResolution) {
    try {
      GPUImageFilterTools.FilterList filterAdjusts = GPUImageFilterTools.createFilterList();
      GPUImage gpuImage = new GPUImage(context);
      gpuImage.deleteImage();
      Bitmap bitmapInput;
      if(isLowerResolution == false){
        bitmapInput = bitmapCurrent;
      }else{
        bitmapInput = scaleDown(bitmapCurrent, 540, true);
      }
      gpuImage.setImage(bitmapInput);

      // The same position indexes both filters and names; an out-of-range position throws
      // IndexOutOfBoundsException, which loadFilterRx catches and reports as an error.
      GPUImageFilter gpuImageFilter =
              GPUImageFilterTools.createFilterForType(context, filterAdjusts.filters.get(position));

      gpuImage.setFilter(gpuImageFilter);
      Bitmap bitmap = gpuImage.getBitmapWithFilterApplied();
      FilterBitmap filterBitmap = new FilterBitmap();
      filterBitmap.bitmap = bitmap;
      filterBitmap.nameFilter = filterAdjusts.names.get(position);

      return filterBitmap;
    } catch (OutOfMemoryError outOfMemoryError) {
      if (isLowerResolution) {
        // OutOfMemoryError is an Error, not an Exception, so wrapping it lets the catch
        // (Exception) in loadFilterRx report it instead of letting it escape.
        throw new IllegalStateException(outOfMemoryError);
      }
      return loadFilter(position, true);
    }
  }

  /**
   * Pairs a rendered bitmap with the display name at the same index of the filter list.
   */
  public static class FilterBitmap {
    public Bitmap bitmap;
    public String nameFilter;
  }
  /**
   * Fits the image to 1080 px when lowering resolution, else to 2160 px. A progress of -1 leaves
   * the adjuster untouched. With isFace, the beauty filter is added after the chosen filter.
   * Returns null on OutOfMemoryError.
   */
  public static Bitmap applyFilterIntoBitmap(Context context,Bitmap image, boolean isFace,
                                             int filterIndex, float beautyValue,
                                             int adjusterProgress, boolean isLowerResolution) {
    Bitmap bitmapgot = null;
    if(isLowerResolution){
      bitmapgot = scaleDown(image, 1080, true);
    }else{
      bitmapgot = scaleDown(image, 2160, true);
    }
    // Falls back to a 540 px copy if the scaled result is null.
    if(bitmapgot == null){
      bitmapgot = scaleDown(image, 540, true);
    }
    GPUImageFilterTools.FilterList filterAdjusts = GPUImageFilterTools.createFilterList();
    GPUImage gpuImage = new GPUImage(context);
    gpuImage.deleteImage();
    gpuImage.setImage(bitmapgot);
    GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
    GPUImageFilter gpuImageFilter =
            GPUImageFilterTools.createFilterForType(context, filterAdjusts.filters.get(filterIndex));
    GPUImageFilterTools.FilterAdjuster filterAdjuster =
            new GPUImageFilterTools.FilterAdjuster(gpuImageFilter);
    // Only filters with an adjustable parameter have an adjuster; the value is applied before the
    // filter joins the group.
    if (filterAdjuster.getAdjuster() != null) {
      if(adjusterProgress != -1){
        filterAdjuster.adjust(adjusterProgress);
      }
    }
    filterGroup.addFilter(gpuImageFilter);
    if (isFace) {
      GPUImageBeautyFilter beautyFilter = new GPUImageBeautyFilter();
      beautyFilter.setBeautyLevel(beautyValue);
      filterGroup.addFilter(beautyFilter);
    }
    gpuImage.setFilter(filterGroup);
    Bitmap result = null;
    try {
      result = gpuImage.getBitmapWithFilterApplied();
    }catch (OutOfMemoryError ignored) {
    }
    return result;
  }

  public static Bitmap scaleDown(Bitmap realImage, float maxImageSize,
                                 boolean filter) {
    // Taking the smaller ratio keeps the aspect ratio and fits the longer side to maxImageSize.
    // The ratio can exceed 1, so small images are enlarged: a 500x400 image fitted to 1080 gives
    // ratio 2.16 and 1080x864.
    float ratio = Math.min(
            maxImageSize / realImage.getWidth(),
            maxImageSize / realImage.getHeight());
    int width = Math.round(ratio * realImage.getWidth());
    int height = Math.round(ratio * realImage.getHeight());
    return Bitmap.createScaledBitmap(realImage, width, height, filter);
  }
}
