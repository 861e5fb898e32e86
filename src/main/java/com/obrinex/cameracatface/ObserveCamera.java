package com.obrinex.cameracatface;

/**
 * Callbacks for image capture, each receiving a save path or an error message.
 */
public interface ObserveCamera {
  void onProcessImage(String pathSave);
  void onError(String error);
  void onComplete(String pathSave);
}
