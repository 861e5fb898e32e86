/*
 * Callbacks through which GalleryPresenter delivers folder and photo lists and PhotoAdapter
 * reports a tapped photo's path; GalleryActivity implements them.
 */
package com.obrinex.catface.features.gallery;

import com.analytic.tracker.base.MvpView;
import com.obrinex.catface.data.model.Folder;
import com.obrinex.catface.data.model.Image;

import java.util.List;

public interface GalleryListener extends MvpView {
    void onImageSelected(String path);

    void onImageFolderLoaded(List<Folder> folderList);

    void onFolderSelected(Folder folder);

    void onPhotoListUpdate(List<Image> images);
}
