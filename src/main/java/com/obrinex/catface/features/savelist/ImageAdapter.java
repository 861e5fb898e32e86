/*
 * Shows saved images as square cells in a RecyclerView. The adapter reads the list the caller
 * passes in and holds that same list, so items the caller adds appear only after a notify call.
 * Each holder remembers the position it was bound to. A click hands that position's path and index
 * to the listener given to setListener. Binding sizes the cell before Glide loads the image.
 */
package com.obrinex.catface.features.savelist;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obrinex.catface.R;
import com.obrinex.catface.data.model.GalleryItem;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.GalleryHolder>{
    private Context context;
    private List<GalleryItem> galleryItems;
    /**
     * Must be set before any cell is clicked, because imageClick calls it with no null check.
     */
    private SaveListMvpView listener;
    private boolean isBilled;

    ImageAdapter(Context context, List<GalleryItem> galleryItems, boolean isBilled) {
        this.context = context;
        this.galleryItems = galleryItems;
        this.isBilled = isBilled;
    }

    public void setListener( SaveListMvpView listener) {
        this.listener = listener;
    }


    @NonNull
    @Override
    public GalleryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gallery, parent, false);
        return new GalleryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final GalleryHolder holder, final int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        return galleryItems.size();
    }

    /**
     * This only changes the list, so the caller must notify the adapter before the grid redraws.
     * The position must be in 0..size-1, or List.remove throws.
     */
    public void removeItem(int position) {
        if (galleryItems == null) {
            galleryItems = new ArrayList<>();
        }
        galleryItems.remove(position);
    }


    class GalleryHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.imgPreview1)
        RoundedImageView imgPreview1;

        /**
         * The position from the latest onBind call. imageClick reads the path at this index, so it
         * stays in step with whichever item the holder last showed.
         */
        int position;

        @OnClick(R.id.imgPreview1)
        void imageClick(View v) {
            listener.onImageSelected(galleryItems.get(position).getPath(), position);
        }

        GalleryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void onBind(int position) {
            this.position = position;

            // A null path hides the cell and loads nothing.
            if (galleryItems.get(position).getPath() != null) {
                // Posting waits until layout has measured the view, so getMeasuredWidth returns
                // the real cell width. Setting the height to that width makes the cell square: a
                // cell 120 px wide becomes 120 px tall.
                imgPreview1.post(() -> {
                    if (imgPreview1 == null) {
                        return;
                    }
                    int width = imgPreview1.getMeasuredWidth();
                    ViewGroup.LayoutParams params = imgPreview1.getLayoutParams();
                    params.height = width;
                    imgPreview1.setLayoutParams(params);
                    imgPreview1.setVisibility(View.VISIBLE);
                    // A light gray placeholder fills the square until the image at the path loads
                    // into the view.
                    Glide.with(context)
                            .load(galleryItems.get(position).getPath())
                            .apply(new RequestOptions().placeholder(
                                    new ColorDrawable(ContextCompat.getColor(context, R.color.light_gray))))
                            .into(imgPreview1);
                });
            } else {
                imgPreview1.setVisibility(View.GONE);
            }

        }
    }
}
