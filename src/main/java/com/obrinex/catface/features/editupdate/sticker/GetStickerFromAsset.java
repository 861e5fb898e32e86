/*
 * Builds the sticker categories for the picker from the MenuSticker tables and the asset folders
 * under stickers/, off the main thread, and reports them to a listener. A caller chains create(),
 * setContext and setObserveGetStickerFromAsset, then startRx; the context and listener must be set
 * first, because the background work reads them when it runs. stopRx clears runningRx and disposes
 * the subscription. The folder loop checks that flag before each folder, so it can return early
 * without any callback.
 */
package com.obrinex.catface.features.editupdate.sticker;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.garlerel.adsappopen.LogUtils;
import com.obrinex.catface.features.editupdate.Const;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

// lấy tất cả các sticker có trong asset/stickers
public class GetStickerFromAsset implements Const {
    private ObserveGetStickerFromAsset observeGetStickerFromAsset;
    @Nullable
    private AtomicReference<Disposable> subscribe = new AtomicReference<>();
    @Nullable
    private Context context;
    /**
     * Cleared by stopRx; the folder loop reads it before each folder.
     */
    private boolean runningRx = false;
    // sticker mới
    public static List<String> listStickerNew = Arrays.asList("1heart.png", "1heart2.png");

    private MenuSticker menuSticker = MenuSticker.create();

    public static GetStickerFromAsset create() {
        return new GetStickerFromAsset();
    }

    public GetStickerFromAsset setContext(@Nullable Context context) {
        this.context = context;
        return this;
    }

    public GetStickerFromAsset setObserveGetStickerFromAsset(@Nullable ObserveGetStickerFromAsset observeGetStickerFromAsset) {
        this.observeGetStickerFromAsset = observeGetStickerFromAsset;
        return this;
    }

    public GetStickerFromAsset startRx() {
        runningRx = true;
        final Single<Void> rx = createRx();
        // subscribeOn(io) runs the Single body on an io thread; the listener is called from inside
        // that body, so onComplete and onError arrive on that thread, and a listener that touches
        // views must switch to the main thread itself.
        Disposable disposable = rx.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
        this.subscribe.set(disposable);
        return this;
    }

    public void stopRx() {
        runningRx = false;
        if (subscribe != null) {
            final Disposable disposable = subscribe.get();
            if (disposable != null) {
                disposable.dispose();
            }
        }
    }

    private Single<Void> createRx() {
        // Exceptions other than the IOException handled in setUpRx, such as a runtime error, reach
        // the listener as their toString text.
        return Single.create(emitter -> {
            try {
                setUpRx();
            } catch (Exception e) {
                observeError(e.toString());
            }
        });
    }

    private void setUpRx() {
        if (context == null) {
            observeError("context null");
            return;
        }
        final List<StickerModel> listSticker = new ArrayList<>();
        try {
            final List<String> listStickerFolder = menuSticker.getListStickerFolder();
            final List<String> listStickerPreviewFromFolder = menuSticker.getListStickerPreviewFromFolder();
            final List<String> listStickerMenu = menuSticker.getListStickerMenu();
            // The preview and folder tables are paired by index, so unequal sizes stop the build
            // with an error and no categories.
            if (listStickerPreviewFromFolder.size() != listStickerFolder.size()) {
                observeError("listStickerPreviewFromFolder.size != listStickerFolder.size");
                return;
            }
            for (int i = 0; i < listStickerFolder.size(); i++) {
                if (!runningRx) {
                    return;
                }
                String folder = listStickerFolder.get(i);
                String path = listStickerPreviewFromFolder.get(i);
                LogUtils.logI(path);
                if (TextUtils.isEmpty(folder)) {
                    final StickerModel stickerModel = StickerModel.create()
                            .setStickerType(folder)
                            .setPathPreview("file:///android_asset/menustichker/" + path)
                            .setLenght(listStickerMenu.size())
                            .setStickerList(listStickerMenu);
                    listSticker.add(stickerModel);
                } else {
                    // AssetManager.list gives the file names inside stickers/<folder>; a missing
                    // or empty folder is skipped, so the result can be shorter than the tables and
                    // its indexes need not match theirs. Example: "scarf" with scarf_preview.png
                    // lists stickers/scarf and yields the type "scarf".
                    final String[] dataFolder = context.getAssets().list("stickers/" + folder);
                    if (dataFolder == null || dataFolder.length == 0) {
                        continue;
                    }
                    final StickerModel stickerModel = StickerModel.create()
                            .setStickerType(folder)
                            .setPathPreview("file:///android_asset/menustichker/" + path)
                            .setLenght(dataFolder.length)
                            .setStickerList(Arrays.asList(dataFolder));
                    listSticker.add(stickerModel);
                }
            }
            // onComplete fires once, after every folder, with the categories in table order.
            if (observeGetStickerFromAsset != null) {
                observeGetStickerFromAsset.onComplete(listSticker);
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (context != null) {
                observeError(e.toString());
            }
        }
    }

    /**
     * Without a listener, errors are dropped.
     */
    private void observeError(String error) {
        if (observeGetStickerFromAsset != null) {
            observeGetStickerFromAsset.onError(error);
        }
    }

    public interface ObserveGetStickerFromAsset {
        void onComplete(List<StickerModel> list);

        void onError(String error);
    }
}
