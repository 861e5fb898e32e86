/*
 * Turns horizontal fling gestures into observer callbacks. A fling that travels more than 100 px
 * along x and moves faster than 100 px/s horizontally reports a direction; any other fling is left
 * unhandled.
 */
package com.obrinex.catface.features.camera;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class GestureViewFilter extends GestureDetector.SimpleOnGestureListener {

  private ObserveGesture observeGesture;
  private int SWIPE_THRESHOL = 100;
  private int SWIPE_VELOCITY_THRESHOL = 100;

  public static GestureViewFilter create() {
    return new GestureViewFilter();
  }

  public GestureViewFilter setObserveGesture(ObserveGesture observeGesture) {
    this.observeGesture = observeGesture;
    return this;
  }

  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

    // A left-to-right move, for example from x 50 to x 200 at velocity 300, reports
    // observeEndToStart; the reverse move reports observeStartToEnd.
    if (e2.getX() - e1.getX() > SWIPE_THRESHOL
        && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOL) {
      if (observeGesture != null) {
        observeGesture.observeEndToStart();
      }
      return true;
    }
    if (e1.getX() - e2.getX() > SWIPE_THRESHOL
        && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOL){
      if (observeGesture != null) {
        observeGesture.observeStartToEnd();
      }
      return true;
    }

    // Returning false lets other handlers see the event.
    return false;
  }

  public interface ObserveGesture {

    void observeStartToEnd();

    void observeEndToStart();
  }
}
