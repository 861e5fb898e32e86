/*
 * Shows the stickers of one category as a five-column grid of asset images and reports taps.
 * setUpRecyclerview attaches the adapter and stores the context that Glide needs, and
 * setStickerModelList supplies file names and their folder. Each bind builds an asset URL, picks
 * the background, and shows a badge for names listed in GetStickerFromAsset.listStickerNew.
 */
package com.obrinex.catface.features.editupdate.views.sticker;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obrinex.catface.R;
import com.obrinex.catface.features.editupdate.sticker.GetStickerFromAsset;

import java.util.List;

public class StickerRecyclerviewAdapter extends RecyclerView.Adapter<StickerRecyclerviewAdapter.StickerHolder> {
    private List<String> stickerPathList;
    private CallBackItem callBackItem;
    /**
     * Empty means the sticker files sit directly under the stickers asset folder.
     */
    private String nameFolder = "";

    private Context context;

    public static StickerRecyclerviewAdapter create() {
        return new StickerRecyclerviewAdapter();
    }

    /**
     * With a null RecyclerView nothing is attached and the context stays unset; it returns this so
     * calls can be chained after create.
     */
    public StickerRecyclerviewAdapter setUpRecyclerview(Context c, RecyclerView recyclerView) {
        if (recyclerView == null) return this;
        this.context = c;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(c, 5);

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(this);

        return this;
    }

    /**
     * recyclerView is used to replay its layout animation, so it must be non-null; the new folder
     * applies to every item when it is next bound.
     */
    public void setStickerModelList(List<String> stickerPathList, String foderName, RecyclerView recyclerView) {
        this.nameFolder = foderName;
        this.stickerPathList = stickerPathList;
        notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    public void setCallBackItem(CallBackItem callBackItem) {
        this.callBackItem = callBackItem;
    }

    public boolean isStickerListEmpty() {
        return stickerPathList == null || stickerPathList.isEmpty();
    }

    @NonNull
    @Override
    public StickerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new StickerHolder(layoutInflater.inflate(R.layout.item_sticker_new, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StickerHolder holder, int position) {

        String sticker = stickerPathList.get(position);
        String displayLink;
        if (TextUtils.isEmpty(nameFolder)) {
            displayLink = "file:///android_asset/stickers/" + sticker;
        } else
            displayLink = "file:///android_asset/stickers/" + nameFolder + "/" + sticker;
        // The background is chosen on each bind, so a change to changeBackground affects items
        // only when they are next bound.
        if(changeBackground){
            holder.ivSticker.setBackgroundResource(R.drawable.shape_bg_sticker_test);
        }else{
            holder.ivSticker.setBackgroundResource(R.drawable.shape_bg_sticker);
        }
        Glide.with(context).load(displayLink).into(holder.ivSticker);


        // Matching uses the bare file name, without the folder.
        if(GetStickerFromAsset.listStickerNew.contains(sticker)){
            holder.ivNew.setVisibility(View.VISIBLE);
        }else{
            holder.ivNew.setVisibility(View.GONE);
        }

        // The callback receives the path relative to the assets folder
        holder.ivSticker.setOnClickListener(v -> {
            if (callBackItem != null)
                callBackItem.onClickItemSticker(displayLink.replace("file:///android_asset/", ""));
        });
    }

    @Override
    public int getItemCount() {
        if (stickerPathList == null || stickerPathList.isEmpty()) return 0;
        return stickerPathList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every item its own view type, so RecyclerView never reuses
        // a holder across positions.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class StickerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_sticker)
        public AppCompatImageView ivSticker;
        @BindView(R.id.iv_new)
        public AppCompatImageView ivNew;


        public StickerHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface CallBackItem {
        void onClickItemSticker(String pathSticker);
    }

    /**
     * Read during binding; setting it alone does not redraw items already on screen.
     */
    public Boolean changeBackground = false;
    public void setChangeBackground(boolean changeBackground){
        this.changeBackground = changeBackground;
    }

}
