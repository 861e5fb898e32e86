/*
 * Runs a visible countdown before a capture. start draws the current number centered in the given
 * layout, animates it shrinking and fading for one second, decrements the count, and re-enters
 * itself when the animation stops. Once the count is zero, it notifies the observer and hides the
 * layout. Configure the countdown with setTimeDelay and setObserveCountDownCapture before calling
 * start; stop ends the chain at the next tick.
 */
package com.obrinex.catface.features.camera;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.obrinex.catface.R;
import com.github.florent37.viewanimator.ViewAnimator;

public class CountDownCapture {


  private Activity activity;
  private final RelativeLayout relativeLayout;
  private int timeDelay = 0;
  private boolean runningCountDown = false;

  private ObserveCountDownCapture observeCountDownCapture;

  public CountDownCapture(Activity activity, RelativeLayout relativeLayout) {
    this.activity = activity;
    this.relativeLayout = relativeLayout;
  }

  public static CountDownCapture create(Activity activity, RelativeLayout relativeLayout) {
    return new CountDownCapture(activity, relativeLayout);
  }

  public CountDownCapture setTimeDelay(int timeDelay) {
    this.timeDelay = timeDelay;
    return this;
  }

  public CountDownCapture setObserveCountDownCapture(
      ObserveCountDownCapture observeCountDownCapture) {
    this.observeCountDownCapture = observeCountDownCapture;
    return this;
  }

  /**
   * Returns early if the activity is gone or stop has cleared it, which is how a running countdown
   * ends. With a delay of 3, the ticks show 3, 2 and 1, and the fourth call reaches zero and fires
   * the observer.
   */
  public void start() {
    if (relativeLayout == null || activity == null || activity.isDestroyed() || activity.isFinishing()) {
      return;
    }
    if (timeDelay == 0) {
      if (observeCountDownCapture != null) {
        observeCountDownCapture.observeCountDownCapture();
      }
      relativeLayout.removeAllViews();
      relativeLayout.setVisibility(View.GONE);
      return;
    }
    relativeLayout.setVisibility(View.VISIBLE);

    // The old digit is removed so only the current number is shown.
    relativeLayout.removeAllViews();
    AppCompatTextView appCompatTextView = new AppCompatTextView(activity);
    appCompatTextView.setLayoutParams(
        new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    appCompatTextView.setText(String.valueOf(timeDelay));
    appCompatTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen._36sdp));
    appCompatTextView.setTextColor(activity.getResources().getColor(R.color.white));
    appCompatTextView.setGravity(Gravity.CENTER);
    relativeLayout.addView(appCompatTextView);

    // Each tick re-enters start() when its animation ends, until timeDelay reaches 0
    ViewAnimator.animate(appCompatTextView)
        .alpha(1f, 0.5f)
        .scale(1f, 0f)
        .duration(1000)
        .onStop(this::start)
        .start();
    // Decremented right after the animation starts, so the next re-entry shows the lower number.
    timeDelay--;
  }

  public void stop() {
    activity = null;
  }


  public interface ObserveCountDownCapture {

    void observeStart();

    void observeCountDownCapture();
  }



}
