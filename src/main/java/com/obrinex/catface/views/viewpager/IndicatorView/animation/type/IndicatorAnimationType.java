package com.obrinex.catface.views.viewpager.IndicatorView.animation.type;

/**
 * How the slider's page indicator moves between dots. WORM stretches the selected dot towards the
 * next one while a page scrolls, then pulls its tail after it.
 */
public enum IndicatorAnimationType {
    WORM
}
