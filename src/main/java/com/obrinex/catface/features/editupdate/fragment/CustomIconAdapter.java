/*
 * Shows sticker images from the app's assets in a GridView and reports the asset path of a tapped
 * sticker. The constructor sets itself as the grid's adapter. setStickerModelList then supplies
 * file names and an optional folder, and getView builds an asset URL for each one, loads it with
 * Glide and wires the tap. Names are either bare files inside the folder, or, when the folder is
 * empty, paths that carry their own folder, such as the menu entries in MenuSticker.
 */
package com.obrinex.catface.features.editupdate.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obrinex.catface.R;

import java.util.List;

public class CustomIconAdapter extends BaseAdapter {
    private List<String> iconModels;
    private LayoutInflater layoutInflater;
    private Context context;
    private CallBackItem callBackItem;
    /**
     * Empty by default, which makes getView treat each item as a path under stickers/ rather than
     * as a name inside a folder.
     */
    private String nameFolder = "";

    public void setCallBackItem(CallBackItem callBackItem) {
        this.callBackItem = callBackItem;
    }

    public CustomIconAdapter(Context context, GridView gridView) {
        this.context = context;
        layoutInflater = LayoutInflater.from(this.context);
        gridView.setAdapter(this);
    }

    public static CustomIconAdapter init(Context context, GridView gridView) {
        return new CustomIconAdapter(context, gridView);
    }

    public void setStickerModelList(List<String> iconModels, String nameFolder) {
        this.nameFolder = nameFolder;
        this.iconModels = iconModels;
        notifyDataSetChanged();
    }

    public boolean isStickerListEmpty() {
        return iconModels == null || iconModels.isEmpty();
    }

    @Override
    public int getCount() {
        // A null or empty list shows no cells.
        if (iconModels == null || iconModels.isEmpty()) {
            return 0;
        }
        return iconModels.size();
    }

    @Override
    public Object getItem(int position) {
        return iconModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        try {
            final ViewHolder holder;
            if (view == null) {
                // Inflated only for a fresh cell; the holder kept in the tag spares a findViewById
                // when a cell is reused.
                view = layoutInflater.inflate(R.layout.item_icon_touch, null);
                holder = new ViewHolder();
                holder.iv = view.findViewById(R.id.iv_icon);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            final String item = iconModels.get(position);
            final String path;
            if (TextUtils.isEmpty(nameFolder)) {
                path = "file:///android_asset/stickers/" + item;
            } else {
                path = "file:///android_asset/stickers/" + nameFolder + "/" + item;
            }
            // DiskCacheStrategy.ALL keeps both the source image and the resized image in Glide's
            // disk cache.
            Glide.with(context)
                    .load(path)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.iv);
            holder.iv.setOnClickListener(v -> {
                if (callBackItem != null) {
                    // Stripping the asset prefix hands the listener a path relative to assets,
                    // e.g. stickers/scarf/scarf_02.png.
                    callBackItem.onClickItemSticker(path.replace("file:///android_asset/", ""));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    static class ViewHolder {
        AppCompatImageView iv;
    }

    public interface CallBackItem {
        void onClickItemSticker(String itemPath);
    }
}
