/*
 * Top camera toolbar view that inflates its own layout and holds two expandable option panels, one
 * for flash mode and one for capture delay, plus switch-camera and close buttons. Clicks are
 * routed to an observer set through setObserveNavigationTopCamera. A choice made in a panel
 * updates the toolbar icon or label, reports the choice and collapses the panel. Opening a panel
 * hides the other one and animates its width from a collapsed size to a panel-specific size;
 * collapsing reverses the width and then fades the panel to GONE. Each width animator checks its
 * panel's visibility to decide whether to cancel itself.
 */
package com.obrinex.catface.features.camera;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrinex.cameracatface.utils.CLog;
import com.obrinex.catface.R;
import com.obrinex.catface.views.delayclick.DelayViewClick;
import com.github.florent37.viewanimator.ViewAnimator;

public class NavigationTopCamera extends FrameLayout {

  @BindView(R.id.cs_layout_camera_option_flash)
  ConstraintLayout csLayoutCameraOptionFlash;
  @BindView(R.id.cs_layout_camera_option_timer)
  ConstraintLayout csLayoutCameraOptionTimer;

  @BindView(R.id.bt_change_cam)
  AppCompatImageView btChangeCam;
  @BindView(R.id.bt_flash)
  AppCompatImageView btFlash;
  @BindView(R.id.bt_close)
  AppCompatImageView btClose;
  @BindView(R.id.bt_timer)
  AppCompatImageView btTimer;

  @BindView(R.id.tv_timer)
  AppCompatTextView tvTimer;

  private ObserveNavigationTopCamera observeNavigationTopCamera;
  /**
   * Width animators for the two panels, replaced each time a panel opens or closes; showing one
   * panel cancels the other panel's animator.
   */
  private ValueAnimator valueAnimatorShowFlash;
  private ValueAnimator valueAnimatorShowTimer;

  /**
   * Pixel widths read once in init: the full timer width, the full flash width, and the collapsed
   * width that both panels start and end at.
   */
  private int dimensionPixelOffsetTimer;
  private int dimensionPixelOffsetFlash;
  private int dimensionPixelOffsetStart;


  public void setObserveNavigationTopCamera(
      ObserveNavigationTopCamera observeNavigationTopCamera) {
    this.observeNavigationTopCamera = observeNavigationTopCamera;
  }

  @OnClick({R.id.bt_flash, R.id.bt_timer, R.id.tv_timer, R.id.bt_change_cam, R.id.bt_close})
  public void onClickView(View v) {
    // Every click is passed to DelayViewClick before its id is handled.
    DelayViewClick.get().postDelayView(v);
    switch (v.getId()) {
      case R.id.bt_flash:
        showFlash();
        break;
      case R.id.bt_change_cam:
        // The spin is visual only; the actual camera switch is left to the observer.
        ViewAnimator.animate(btChangeCam).rotation(0, 180).duration(500).start();
        if (observeNavigationTopCamera != null) {
          observeNavigationTopCamera.observeNavigationChangeCamera();
        }
        break;
      case R.id.bt_close:
        if (observeNavigationTopCamera != null) {
          observeNavigationTopCamera.observeNavigationClose();
        }
        break;
      case R.id.bt_timer:
      case R.id.tv_timer:
        showTimer();
        break;
    }
  }

  @OnClick({R.id.bt_flash_auto, R.id.bt_flash_on, R.id.bt_flash_off})
  public void onClickFlashView(View v) {
    DelayViewClick.get().postDelayView(v);
    // The flash panel starts collapsing whichever option was tapped, even if no observer is set.
    animationOutFlash(csLayoutCameraOptionFlash.getLayoutParams());
    switch (v.getId()) {
      case R.id.bt_flash_auto:
        // Both the icon change and the report depend on an observer; without one, the choice is
        // dropped and the icon stays unchanged.
        if (observeNavigationTopCamera != null) {
          btFlash.setImageResource(R.drawable.all_ic_flash_auto);
          observeNavigationTopCamera.observeNavigationChangeFlashCamera("auto");
        }
        break;
      case R.id.bt_flash_off:
        if (observeNavigationTopCamera != null) {
          btFlash.setImageResource(R.drawable.all_ic_flash_off);
          observeNavigationTopCamera.observeNavigationChangeFlashCamera("off");
        }
        break;
      case R.id.bt_flash_on:
        if (observeNavigationTopCamera != null) {
          btFlash.setImageResource(R.drawable.all_ic_flash_on);
          observeNavigationTopCamera.observeNavigationChangeFlashCamera("on");
        }
        break;
    }
  }

  @OnClick({R.id.bt_timer_10s, R.id.bt_timer_5s, R.id.bt_timer_3s, R.id.bt_timer_off})
  public void onClickTimeView(View v) {
    DelayViewClick.get().postDelayView(v);
    // The timer panel closes first, as in onClickFlashView.
    animationOutTimer(csLayoutCameraOptionTimer.getLayoutParams());
    switch (v.getId()) {
      case R.id.bt_timer_3s:
        if (observeNavigationTopCamera != null) {
          tvTimer.setText("3s");
          tvTimer.setVisibility(View.VISIBLE);
          // A non-zero delay shows the seconds label in place of the timer icon; the off case
          // restores the icon and hides the label.
          btTimer.setVisibility(INVISIBLE);
          observeNavigationTopCamera.observeNavigationChangeTimeDelayCaptureCamera(3);
        }
        break;
      case R.id.bt_timer_off:
        if (observeNavigationTopCamera != null) {
          tvTimer.setText("0s");
          btTimer.setVisibility(View.VISIBLE);
          tvTimer.setVisibility(View.GONE);
          observeNavigationTopCamera.observeNavigationChangeTimeDelayCaptureCamera(0);
        }
        break;
      case R.id.bt_timer_5s:
        if (observeNavigationTopCamera != null) {
          tvTimer.setText("5s");
          tvTimer.setVisibility(View.VISIBLE);
          btTimer.setVisibility(INVISIBLE);
          observeNavigationTopCamera.observeNavigationChangeTimeDelayCaptureCamera(5);
        }
        break;
      case R.id.bt_timer_10s:
        if (observeNavigationTopCamera != null) {
          tvTimer.setText("10s");
          tvTimer.setVisibility(View.VISIBLE);
          btTimer.setVisibility(INVISIBLE);
          observeNavigationTopCamera.observeNavigationChangeTimeDelayCaptureCamera(10);
        }
        break;
    }
  }

  public NavigationTopCamera(Context context) {
    super(context);
    init();
  }

  public NavigationTopCamera(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public NavigationTopCamera(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
      init();
  }

  private void init() {
    // Inflated without a parent and then added, so the layout's root becomes a child of this
    // frame; ButterKnife binds the fields against that inflated view.
    View view = inflate(getContext(), R.layout.camera_layout_option, null);
    addView(view);
    ButterKnife.bind(this, view);
    dimensionPixelOffsetTimer = getContext().getResources().getDimensionPixelOffset(R.dimen._220sdp);
    dimensionPixelOffsetFlash = getContext().getResources().getDimensionPixelOffset(R.dimen._140sdp);
    dimensionPixelOffsetStart = getContext().getResources().getDimensionPixelOffset(R.dimen._34sdp);
  }

  /**
   * Toggles the flash panel: if it is visible, the panel collapses; otherwise the flash icon is
   * tinted pink, the timer icon is reset and the panel expands. The timer animator is cancelled so
   * its frames stop resizing the timer panel.
   */
  public void showFlash() {
    if (valueAnimatorShowTimer != null) {
      valueAnimatorShowTimer.cancel();
    }
    ViewGroup.LayoutParams layoutParams = csLayoutCameraOptionFlash.getLayoutParams();
    if (csLayoutCameraOptionFlash.getVisibility() == View.VISIBLE) {
      animationOutFlash(layoutParams);
    } else {
      setTintColor(btFlash, R.color.pink);
      setTintColor(btTimer, R.color.black);
      animationInFlash(layoutParams);
    }
  }

  /**
   * Mirror of showFlash for the timer panel, cancelling the flash animator.
   */
  public void showTimer() {
    if (valueAnimatorShowFlash != null) {
      valueAnimatorShowFlash.cancel();
    }
    ViewGroup.LayoutParams layoutParams = csLayoutCameraOptionTimer.getLayoutParams();
    if (csLayoutCameraOptionTimer.getVisibility() == View.VISIBLE) {
      animationOutTimer(layoutParams);
    } else {
      setTintColor(btTimer, R.color.pink);
      setTintColor(btFlash, R.color.black);
      animationInTimer(layoutParams);
    }
  }

  /**
   * The panel becomes visible at the collapsed width and slides down from 30 px above while fading
   * in over 350 ms. After a 300 ms delay, its width grows over 500 ms, for example from the _34sdp
   * width to the _140sdp width.
   */
  private void animationInFlash(ViewGroup.LayoutParams layoutParams) {
    csLayoutCameraOptionFlash.setVisibility(VISIBLE);
    // Hiding the timer panel makes any running timer animator cancel itself on its next frame.
    csLayoutCameraOptionTimer.setVisibility(GONE);
    layoutParams.width = dimensionPixelOffsetStart;
    csLayoutCameraOptionFlash.setLayoutParams(layoutParams);
    ViewAnimator.animate(csLayoutCameraOptionFlash)
        .translationY(-30, 0)
        .duration(350)
        .alpha(0f, 1f)
        .start();
    valueAnimatorShowFlash = ValueAnimator.ofInt(dimensionPixelOffsetStart, dimensionPixelOffsetFlash);
    valueAnimatorShowFlash.addUpdateListener(valueAnimator -> {
      // If the panel has been hidden in the meantime, for example by the timer panel opening, the
      // animator stops instead of resizing a view that is gone.
      if (csLayoutCameraOptionFlash.getVisibility() == GONE) {
        valueAnimatorShowFlash.cancel();
        return;
      }
      layoutParams.width = (Integer) valueAnimator.getAnimatedValue();
      csLayoutCameraOptionFlash.setLayoutParams(layoutParams);
    });
    valueAnimatorShowFlash.setDuration(500);
    valueAnimatorShowFlash.setStartDelay(300);
    valueAnimatorShowFlash.start();
  }

  private void animationOutFlash(ViewGroup.LayoutParams layoutParams) {
    setTintColor(btFlash, R.color.black);
    // Shrinks from the full flash width back to the collapsed width over 500 ms, whatever width
    // the panel had reached.
    valueAnimatorShowFlash = ValueAnimator.ofInt(dimensionPixelOffsetFlash, dimensionPixelOffsetStart);
    valueAnimatorShowFlash.addUpdateListener(valueAnimator -> {
      if (csLayoutCameraOptionFlash.getVisibility() == GONE) {
        valueAnimatorShowFlash.cancel();
        return;
      }
      int size = (Integer) valueAnimator.getAnimatedValue();
      layoutParams.width = size;
      csLayoutCameraOptionFlash.setLayoutParams(layoutParams);
      // When the width reaches the collapsed size, the panel fades out and slides up 30 px over
      // 350 ms, and only then is it set to GONE.
      if (size == dimensionPixelOffsetStart) {
        ViewAnimator.animate(csLayoutCameraOptionFlash)
            .alpha(1f, 0f)
            .translationY(0, -30)
            .duration(350)
            .onStop(() -> csLayoutCameraOptionFlash.setVisibility(GONE))
            .start();
      }
    });
    valueAnimatorShowFlash.setDuration(500);
    valueAnimatorShowFlash.start();
  }

  /**
   * Same sequence as animationInFlash, applied to the timer panel and growing to the _220sdp
   * width.
   */
  private void animationInTimer(ViewGroup.LayoutParams layoutParams) {
    csLayoutCameraOptionTimer.setVisibility(VISIBLE);
    csLayoutCameraOptionFlash.setVisibility(View.GONE);
    layoutParams.width = dimensionPixelOffsetStart;
    csLayoutCameraOptionTimer.setLayoutParams(layoutParams);
    ViewAnimator.animate(csLayoutCameraOptionTimer)
        .translationY(-30, 0)
        .duration(350)
        .alpha(0f, 1f)
        .start();
    valueAnimatorShowTimer = ValueAnimator.ofInt(dimensionPixelOffsetStart, dimensionPixelOffsetTimer);
    valueAnimatorShowTimer.addUpdateListener(valueAnimator -> {
      if (csLayoutCameraOptionTimer.getVisibility() == GONE) {
        valueAnimatorShowTimer.cancel();
        return;
      }
      layoutParams.width = (Integer) valueAnimator.getAnimatedValue();
      csLayoutCameraOptionTimer.setLayoutParams(layoutParams);
    });
    valueAnimatorShowTimer.setDuration(500);
    valueAnimatorShowTimer.setStartDelay(300);
    valueAnimatorShowTimer.start();
  }

  private void animationOutTimer(ViewGroup.LayoutParams layoutParams) {
    setTintColor(btTimer, R.color.black);
    // Reverse of animationInTimer: collapses from the full timer width and hides the panel after
    // the fade, as in animationOutFlash.
    valueAnimatorShowTimer = ValueAnimator.ofInt(dimensionPixelOffsetTimer, dimensionPixelOffsetStart);
    valueAnimatorShowTimer.addUpdateListener(valueAnimator -> {
      if (csLayoutCameraOptionTimer.getVisibility() == GONE) {
        valueAnimatorShowTimer.cancel();
        return;
      }
      int size = (Integer) valueAnimator.getAnimatedValue();
      layoutParams.width = size;
      csLayoutCameraOptionTimer.setLayoutParams(layoutParams);
      if (size == dimensionPixelOffsetStart) {
        ViewAnimator.animate(csLayoutCameraOptionTimer)
            .alpha(1f, 0f)
            .translationY(0, -30)
            .duration(350)
            .onStop(() -> csLayoutCameraOptionTimer.setVisibility(GONE))
            .start();
      }
    });
    valueAnimatorShowTimer.setDuration(500);
    valueAnimatorShowTimer.start();
  }

  /**
   * SRC_IN keeps the icon's shape and replaces its color with the resolved color resource; pink
   * marks the button of the open panel and black marks the others.
   */
  public void setTintColor(AppCompatImageView appCompatImageView, int idColor) {
    CLog.d("setTintColor");
    appCompatImageView.setColorFilter(ContextCompat.getColor(getContext(), idColor), PorterDuff.Mode.SRC_IN);
  }
}
