/*
 * Does the gallery's slow work off the main thread and passes results to the attached
 * GalleryListener. initFolderList and loadPhotoList each run a FileUtils scan in an AsyncTask and
 * deliver the list from onPostExecute on the main thread, dropping it when no view is attached.
 * clearPhotoCache empties Glide's disk cache on a separate thread, and getCameraFolder picks the
 * camera folder from a loaded list.
 */
package com.obrinex.catface.features.gallery;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.analytic.tracker.base.BasePresenter;
import com.bumptech.glide.Glide;
import com.obrinex.catface.data.model.Folder;
import com.obrinex.catface.data.model.Image;
import com.obrinex.catface.injection.ApplicationContext;
import com.obrinex.catface.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GalleryPresenter extends BasePresenter<GalleryListener> {

    private Context context;

    @Inject
    GalleryPresenter(@ApplicationContext Context context) {
        this.context = context;
    }

    @Override
    public void attachView(GalleryListener mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Returns the first folder whose lowercased name equals camera, so Camera or CAMERA matches
     * but Camera Roll does not. Null entries and empty names are skipped, and null is returned
     * when nothing matches.
     */
    public Folder getCameraFolder(List<Folder> folders) {
        for (Folder folder : folders) {
            if (folder != null && !TextUtils.isEmpty(folder.getFolderName())) {
                if (folder.getFolderName().toLowerCase().equals("camera")) {
                    return folder;
                }
            }
        }
        return null;
    }

    public void loadPhotoList(String folderPath) {
        List<Image> images = new ArrayList<>();
        new AsyncTask<Void, Void, List<Image>>() {

            @Override
            protected List<Image> doInBackground(Void... params) {
                // Runs on a background thread; the view is only read in onPostExecute, on the main
                // thread.
                return FileUtils.getPhotoListFromFolder(folderPath, images);
            }

            @Override
            protected void onPostExecute(List<Image> images) {
                super.onPostExecute(images);
                GalleryListener view = getView();
                if (view != null) {
                    view.onPhotoListUpdate(images);
                }
            }
        }.execute();
    }

    public void clearPhotoCache() {
        new Thread(() -> {
            // Glide requires clearDiskCache to run off the main thread.
            Glide.get(context).clearDiskCache();
        }).start();
    }

    public void initFolderList() {
        List<Folder> folders = new ArrayList<>();
        new AsyncTask<Void, Void, List<Folder>>() {

            @Override
            protected List<Folder> doInBackground(Void... params) {
                return FileUtils.getImageFolderList(context, folders);
            }

            @Override
            protected void onPostExecute(List<Folder> folderList) {
                super.onPostExecute(folderList);
                GalleryListener view = getView();
                // With no view attached, for example after removeAll has detached it, the folder
                // list is discarded.
                if (view != null) {
                    view.onImageFolderLoaded(folderList);
                }
            }
        }.execute();
    }
}
