/*
 * Pager adapter that creates an ImageView per page on demand: ViewPager calls instantiateItem when
 * a page comes into range and destroyItem when it leaves, and the view itself serves as the page
 * key.
 */
package com.obrinex.catface.features.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * One page per drawable id, each shown as an image filling the page.
 */
public class ViewPagerAdapter extends PagerAdapter {

    private final Context context;
    private final int[] images;

    public ViewPagerAdapter(Context context, int[] images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // position indexes images directly and stays within 0 to getCount() - 1.
        imageView.setImageResource(images[position]);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Matching by identity works because instantiateItem returns the very view it adds to the
        // container.
        return view == object;
    }
}
