package com.obrinex.catface.features.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Depth-style page animation. Position 0 is centered, -1 is one page left, 1 is one page right.
 */
public class Transformation implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.65f;
    private static final float MIN_ALPHA = 0.3f;

    @Override
    public void transformPage(View view, float position) {
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0);

        } else if (position <= 0) { // [-1,0]
            // Use the default slide transition when moving to the left page
            view.setAlpha(1);
            // Resets every property, since a view keeps the translation and scale it got while in
            // (0,1].
            view.setTranslationX(0);
            view.setScaleX(1);
            view.setScaleY(1);

        } else if (position <= 1) { // (0,1]
            // Fade the page out.
            view.setTranslationX(-position * view.getWidth());
            // At position 0.5 the page is shifted back by half its width, so it stays in place
            // while fading to alpha 0.5 and scale 0.5.
            view.setAlpha(1 - Math.abs(position));
            // Scale the page down
            view.setScaleX(1 - Math.abs(position));
            view.setScaleY(1 - Math.abs(position));

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0);
        }
    }
}
