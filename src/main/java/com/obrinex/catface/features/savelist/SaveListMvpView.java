/*
 * Callbacks that reach the screen: one delivers the loaded images, the other reports a tapped
 * image's path and index.
 */
package com.obrinex.catface.features.savelist;

import com.analytic.tracker.base.MvpView;
import com.obrinex.catface.data.model.GalleryItem;

import java.util.List;

public interface SaveListMvpView extends MvpView {
    void onImageLoadSuccess(List<GalleryItem> listImage);
    void onImageSelected(String path, int position);
}
