package com.obrinex.catface.views.viewpager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page transforms for SliderView. Each constant is the transformer it names.
 */
public enum SliderAnimations implements ViewPager.PageTransformer {
    /**
     * The pages turn like the faces of a cube seen from inside: the leaving page swings away about
     * its outer edge while the coming page swings in about its own.
     */
    CUBEINROTATIONTRANSFORMATION {
        @Override
        public void transformPage(View page, float position) {
            page.setCameraDistance(20000);
            if (position < -1 || position > 1) {
                page.setAlpha(0f);
                return;
            }
            page.setAlpha(1f);
            page.setPivotX(position <= 0 ? page.getWidth() : 0f);
            page.setPivotY(page.getHeight() * 0.5f);
            page.setRotationY(-90f * position);
        }
    }
}
