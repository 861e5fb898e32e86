package com.obrinex.cameracatface;

/**
 * Callbacks for image capture, each receiving a message, an error message or a save path.
 */
public interface ObserveCamera {
  void onProcessImage(String message);
  void onError(String error);
  void onComplete(String pathSave);
}
