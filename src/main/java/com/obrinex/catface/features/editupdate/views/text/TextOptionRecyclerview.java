/*
 * Adapter that shows the text editor's options as one horizontal row of icons and forwards each
 * tap as its OptionTextType. The constructor attaches the adapter to the given RecyclerView, so
 * create alone puts it on screen; setIconList then supplies the items and setCallBackOption the
 * receiver.
 */
package com.obrinex.catface.features.editupdate.views.text;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obrinex.catface.R;

import java.util.List;

public class TextOptionRecyclerview extends RecyclerView.Adapter<TextOptionRecyclerview.TextOptionHolder> {

    public static TextOptionRecyclerview create(Context context, RecyclerView recyclerView) {
        return new TextOptionRecyclerview(context, recyclerView);
    }

    public TextOptionRecyclerview(Context context, RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The RecyclerView's own size does not depend on the adapter's contents, so item changes
        // need no relayout of the list itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(this);
    }

    private CallBackOption callBackOption;

    public TextOptionRecyclerview setCallBackOption(CallBackOption callBackOption) {
        this.callBackOption = callBackOption;
        return this;
    }

    private List<TextOptionModel> iconList;

    /**
     * Keeps the list by reference and rebinds every item; a null list shows no items.
     */
    public TextOptionRecyclerview setIconList(List<TextOptionModel> iconList) {
        this.iconList = iconList;
        notifyDataSetChanged();
        return this;
    }

    @NonNull
    @Override
    public TextOptionHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new TextOptionHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_text_option, viewGroup, false));
    }

    /**
     * Icons load through Glide from the drawable resource id. The listener captures the model for
     * this position, so a recycled holder gets a new listener that reports the item now bound to
     * it.
     */
    @Override
    public void onBindViewHolder(@NonNull TextOptionHolder holder, int position) {
        TextOptionModel iconModel = iconList.get(position);
        Glide.with(holder.itemView).load(iconModel.icon).into(holder.llLayout);
        holder.llLayout.setOnClickListener(v -> {
            if (callBackOption != null)
                callBackOption.onClickItemPosition(iconModel.optionTextType);
        });
    }

    public static class TextOptionHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_layout)
        public AppCompatImageView llLayout;

        public TextOptionHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero for a null list, so onBindViewHolder is never reached before setIconList.
        return iconList != null && !iconList.isEmpty() ? iconList.size() : 0;
    }

    public interface CallBackOption {
        void onClickItemPosition(OptionTextType optionTextType);
    }
}
