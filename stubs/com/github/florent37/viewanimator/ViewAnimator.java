/*
 * Collects ObjectAnimators for each given view and plays them all at once in one AnimatorSet.
 * Duration, delay and repeat settings apply to every animator and are read only when start() runs,
 * so they must be set before it.
 */
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for florent37's ViewAnimator (its artifact is not on Maven Central): a small working
 * replacement on Android's property animators, with only the members this app calls. Each call
 * adds ObjectAnimators for the given views; start() plays them together in one AnimatorSet, which
 * cancel() stops.
 */
public class ViewAnimator {

    public static final int INFINITE = ValueAnimator.INFINITE;
    public static final int REVERSE = ValueAnimator.REVERSE;

    /**
     * Called when the animation ends.
     */
    public interface Stop {
        void onStop();
    }

    private final View[] views;
    private final List<ObjectAnimator> animators = new ArrayList<>();
    private long duration = 3000;
    private long startDelay;
    private int repeatCount;
    private int repeatMode = ValueAnimator.RESTART;
    private Stop stop;
    private AnimatorSet animatorSet;

    private ViewAnimator(View... views) {
        this.views = views;
    }

    public static ViewAnimator animate(View... views) {
        return new ViewAnimator(views);
    }

    private ViewAnimator property(String name, float... values) {
        for (View view : views) {
            animators.add(ObjectAnimator.ofFloat(view, name, values));
        }
        return this;
    }

    public ViewAnimator alpha(float... values) {
        return property("alpha", values);
    }

    public ViewAnimator translationX(float... values) {
        return property("translationX", values);
    }

    public ViewAnimator translationY(float... values) {
        return property("translationY", values);
    }

    public ViewAnimator rotation(float... values) {
        return property("rotation", values);
    }

    public ViewAnimator scale(float... values) {
        property("scaleX", values);
        return property("scaleY", values);
    }

    /**
     * Slides up from below the bottom of the parent (or from one view height down) while fading in.
     */
    public ViewAnimator slideBottomIn() {
        for (View view : views) {
            View parent = (View) view.getParent();
            float distance = parent != null ? parent.getHeight() - view.getTop() : view.getHeight();
            animators.add(ObjectAnimator.ofFloat(view, "translationY", distance, 0));
            animators.add(ObjectAnimator.ofFloat(view, "alpha", 0, 1));
        }
        return this;
    }

    public ViewAnimator pulse() {
        return scale(1f, 1.1f, 1f);
    }

    public ViewAnimator wobble() {
        for (View view : views) {
            float width = view.getWidth();
            animators.add(ObjectAnimator.ofFloat(view, "translationX", 0, -0.25f * width, 0.2f * width,
                    -0.15f * width, 0.1f * width, -0.05f * width, 0));
            animators.add(ObjectAnimator.ofFloat(view, "rotation", 0, -5, 3, -3, 2, -1, 0));
        }
        return this;
    }

    public ViewAnimator duration(long duration) {
        this.duration = duration;
        return this;
    }

    public ViewAnimator startDelay(long startDelay) {
        this.startDelay = startDelay;
        return this;
    }

    public ViewAnimator repeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        return this;
    }

    public ViewAnimator repeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        return this;
    }

    public ViewAnimator onStop(Stop stop) {
        this.stop = stop;
        return this;
    }

    public ViewAnimator start() {
        for (ObjectAnimator animator : animators) {
            animator.setRepeatCount(repeatCount);
            animator.setRepeatMode(repeatMode);
        }
        AnimatorSet set = new AnimatorSet();
        // All animators start together, whereas the published library can also run groups one
        // after another through thenAnimate, which this stub does not offer.
        set.playTogether(new ArrayList<Animator>(animators));
        set.setDuration(duration);
        set.setStartDelay(startDelay);
        if (stop != null) {
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    stop.onStop();
                }
            });
        }
        set.start();
        animatorSet = set;
        return this;
    }

    public void cancel() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }
}
