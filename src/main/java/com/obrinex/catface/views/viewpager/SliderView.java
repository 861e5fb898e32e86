/*
 * Hosts a ViewPager that fills the frame, and draws a row of page dots over it after the children.
 * onPageScrolled stores the page and scroll fraction, and dispatchDraw turns them into the
 * selected dot's place and, with WORM, its stretch. startAutoCycle posts the cycle runnable, which
 * turns the pager and posts itself again every scrollTimeInSec seconds. Detaching drops the
 * pending post, and attaching restarts it if auto-cycle was turned on. The adapter must come
 * through setSliderAdapter, since cycle and the dots read the page count from the field.
 */
package com.obrinex.catface.views.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.obrinex.catface.views.viewpager.IndicatorView.animation.type.IndicatorAnimationType;

/**
 * Image slider: a ViewPager that turns to the next page every few seconds, with a row of dots
 * drawn over its bottom edge for the current page.
 */
public class SliderView extends FrameLayout implements ViewPager.OnPageChangeListener {

    public static final int AUTO_CYCLE_DIRECTION_RIGHT = 0;
    public static final int AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2;

    private final ViewPager viewPager;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF worm = new RectF();
    private final float density;
    /**
     * A single Runnable instance, so that removeCallbacks can find and drop the post made earlier.
     */
    private final Runnable cycle = this::cycle;
    private SliderViewAdapter<?> adapter;
    private IndicatorAnimationType indicatorAnimation;
    private int selectedColor = Color.WHITE;
    private int unselectedColor = 0x88FFFFFF;
    private int direction = AUTO_CYCLE_DIRECTION_RIGHT;
    private int scrollTimeInSec = 2;
    private boolean autoCycle;
    /* +1 or -1: the way a back-and-forth cycle goes next */
    private int step = 1;
    /**
     * Page and fraction from the last onPageScrolled; dispatchDraw places the selected dot from
     * them.
     */
    private int position;
    private float positionOffset;

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        viewPager = new ViewPager(context);
        viewPager.addOnPageChangeListener(this);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
    }

    public void setIndicatorAnimation(IndicatorAnimationType type) {
        indicatorAnimation = type;
        invalidate();
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        viewPager.setPageTransformer(false, animation);
    }

    public void setAutoCycleDirection(int direction) {
        this.direction = direction;
    }

    public void setIndicatorSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setIndicatorUnselectedColor(int color) {
        unselectedColor = color;
        invalidate();
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
    }

    public void startAutoCycle() {
        autoCycle = true;
        // Drops any pending post first, so repeated calls keep one chain of turns and not several
        // running at once.
        removeCallbacks(cycle);
        postDelayed(cycle, scrollTimeInSec * 1000L);
    }

    private void cycle() {
        // With no adapter or a single page there is nothing to turn to, but the runnable still
        // posts itself again below, so cycling resumes once there are pages.
        int count = adapter == null ? 0 : adapter.getCount();
        if (count > 1) {
            int current = viewPager.getCurrentItem();
            int next;
            if (direction == AUTO_CYCLE_DIRECTION_BACK_AND_FORTH) {
                // Reverses at either end. With 3 pages, step 1 and page 2, 2 + 1 = 3 is out of
                // range, so step becomes -1 and the next page is 1. On page 0 with step -1 it
                // flips back to 1.
                if (current + step < 0 || current + step >= count) step = -step;
                next = current + step;
            } else {
                // Any direction value other than back-and-forth wraps round: on the last of 4
                // pages, (3 + 1) % 4 = 0.
                next = (current + 1) % count;
            }
            viewPager.setCurrentItem(next, true);
        }
        postDelayed(cycle, scrollTimeInSec * 1000L);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the chain dropped at detach, but only if startAutoCycle was called earlier; the
        // first turn comes a full interval after attaching.
        if (autoCycle) startAutoCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending turn so that a detached view stops posting to itself.
        removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Draws the pager first, so the dots lie over the pages.
        super.dispatchDraw(canvas);
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) return;
        float radius = 3 * density;
        float gap = 12 * density;
        // Centres the row. With 4 dots, a 12 dp gap, density 1 and a 300 px wide view, left = (300
        // - 36) / 2 = 132, so the dots sit at 132, 144, 156 and 168.
        float left = (getWidth() - (count - 1) * gap) / 2f;
        float y = getHeight() - 12 * density;
        paint.setColor(unselectedColor);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * gap, y, radius, paint);
        }
        // WORM: while a page scrolls, the selected dot's head runs ahead over the first half and
        // its tail follows over the second half. Without an animation the dot just jumps.
        boolean isWorm = indicatorAnimation == IndicatorAnimationType.WORM;
        float x = left + position * gap;
        // Example with WORM at positionOffset 0.25: head = 0.5 and tail = 0, so the pill runs from
        // the dot to half a gap past it. At 0.75, head = 1 and tail = 0.5, so it spans from
        // halfway to the next dot. At offset 0 both are 0 and the pill is just the dot, 2 × radius
        // wide.
        float head = isWorm ? Math.min(1f, positionOffset * 2) : 0f;
        float tail = isWorm ? Math.max(0f, positionOffset * 2 - 1) : 0f;
        worm.set(x + tail * gap - radius, y - radius, x + head * gap + radius, y + radius);
        paint.setColor(selectedColor);
        canvas.drawRoundRect(worm, radius, radius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Redraws on each scroll step, so the indicator follows the pager as it moves.
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
