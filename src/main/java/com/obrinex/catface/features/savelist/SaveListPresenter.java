/*
 * Loads saved images off the main thread and hands them to the attached view. getListImages scans
 * a fixed folder under DCIM on external storage into a list of GalleryItem in the background. It
 * then delivers the list on the main thread, but only if a view is still attached.
 */
package com.obrinex.catface.features.savelist;

import android.os.AsyncTask;
import android.os.Environment;

import com.analytic.tracker.base.BasePresenter;
import com.obrinex.catface.data.model.GalleryItem;
import com.obrinex.catface.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SaveListPresenter extends BasePresenter<SaveListMvpView> {


    @Inject
    public SaveListPresenter() {
        // This constructor is intentionally empty, required by Dagger2.
    }

    @Override
    public void attachView(SaveListMvpView view) {
        super.attachView(view);
    }


    public void getListImages() {
        new AsyncTask<Void, Void, List<GalleryItem>>() {
            @Override
            protected List<GalleryItem> doInBackground(Void... params) {
                // The path is built from the external storage root on every call. FileUtils adds
                // items to listImage, and if it adds none, an empty list goes to the view.
                File dirSave = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/CatFace");
                ArrayList<GalleryItem> listImage = new ArrayList<>();
                FileUtils.getSaveListImages(dirSave, listImage);
                return listImage;
            }

            @Override
            protected void onPostExecute(List<GalleryItem> listImage) {
                super.onPostExecute(listImage);
                // If the view was detached during the scan, the result is dropped and no callback
                // runs.
                if (getView() != null) {
                    getView().onImageLoadSuccess(listImage);
                }
            }
        }.execute();
    }
}
