/*
 * Shows a list of images as tiles in a RecyclerView and reports a tapped tile's path to the
 * GalleryListener. Each holder records its adapter position in onBind, and the click handler uses
 * that position to look up the Image. Tiles load through Glide only when isImage confirms that the
 * file exists and has readable bounds.
 */
package com.obrinex.catface.features.gallery;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obrinex.catface.R;
import com.obrinex.catface.data.model.Image;

import java.io.File;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoHolder> {
    private Context context;
    private List<Image> images;
    /**
     * Must be set before any tile is tapped, because onPhotoSelected calls it without a null
     * check.
     */
    private GalleryListener listener;

    public PhotoAdapter(Context context, List<Image> images) {
        this.context = context;
        this.images = images;
    }

    public void setListener(GalleryListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false);
        return new PhotoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    class PhotoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_preview)
        ImageView imgPreview;
        /**
         * Position from the last onBind, so a click reads the item this holder currently shows.
         */
        private int position;

        PhotoHolder(@NonNull View itemView) {
            super(itemView);
            // Binds imgPreview and its click handler through PhotoAdapter$PhotoHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.img_preview)
        void onPhotoSelected() {
            listener.onImageSelected(images.get(position).getPath());
        }

        void onBind(int position) {
            this.position = position;
            Image image = images.get(position);
            File file = new File(image.getPath());

            // Only files that exist and can be decoded are handed to Glide. For others the tile is
            // cleared, so a recycled holder does not keep the previous item's photo.
            if (isImage(file)) {
                Uri uri = Uri.fromFile(file);
                // A light gray fill is shown while Glide decodes the file.
                Glide.with(context)
                        .load(uri)
                        .apply(new RequestOptions().placeholder(new ColorDrawable(ContextCompat.getColor(context, R.color.light_gray))))
                        .into(imgPreview);
            } else {
                Glide.with(context).clear(imgPreview);
            }
        }
    }

    /**
     * Checks a file by decoding only its header. With inJustDecodeBounds set, decodeFile reads
     * width and height without allocating pixels, and leaves them at -1 when the format is not
     * recognised. A missing file, or a text file renamed to .jpg, therefore returns false.
     */
    public static boolean isImage(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        return options.outWidth != -1 && options.outHeight != -1;
    }
}
