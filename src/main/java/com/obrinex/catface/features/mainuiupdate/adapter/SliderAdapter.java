/*
 * Feeds a slider with images. Each item is an Integer that Glide loads as a drawable resource into
 * one page. Items can be replaced, removed or added, and each change calls notifyDataSetChanged so
 * every page redraws. onCreateViewHolder inflates a page and onBindViewHolder loads the item at
 * that position into its image view.
 */
package com.obrinex.catface.features.mainuiupdate.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obrinex.catface.R;
import com.obrinex.catface.views.viewpager.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderAdapterVH> {

    /**
     * Starts empty, so getCount returns 0 until items are supplied.
     */
    private List<Integer> mSliderItems = new ArrayList<>();
    
    //set Item
    public void renewItems(List<Integer> sliderItems) {
        // Keeps the caller's list itself, so later deleteItem and addItem calls change that same
        // list.
        this.mSliderItems = sliderItems;
        notifyDataSetChanged();
    }
    
    public void deleteItem(int position) {
        // With an int argument this removes by index, not by value; a position outside 0..size-1
        // throws.
        mSliderItems.remove(position);
        notifyDataSetChanged();
    }
    
    public void addItem(Integer sliderItem) {
        mSliderItems.add(sliderItem);
        notifyDataSetChanged();
    }
    
    // Adapter interface method implementation
    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // Inflated with a null parent, so the layout parameters on the item's root in XML are not
        // applied here.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, null);
        return new SliderAdapterVH(inflate);
    }
    
    /**
     * The position must be below getCount; fitCenter scales the whole image to fit inside the
     * view.
     */
    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {
        Integer sliderItem = mSliderItems.get(position);
        
        Glide.with(viewHolder.itemView)
                .load(sliderItem)
                .fitCenter()
                .into(viewHolder.imageViewBackground);
    }
    
    
    @Override
    public int getCount() {
        //slider view count could be dynamic size
        return mSliderItems.size();
    }
    
    static class SliderAdapterVH extends SliderViewAdapter.ViewHolder {
        
        View itemView;
        ImageView imageViewBackground;
        ImageView imageGifContainer;
        TextView textViewDescription;
        
        public SliderAdapterVH(View itemView) {
            super(itemView);
            imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);
            this.itemView = itemView;
        }
    }
    
}
