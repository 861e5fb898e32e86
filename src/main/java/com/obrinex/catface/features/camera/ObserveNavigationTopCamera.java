/*
 * Callback contract for changes made in the top camera bar: flash mode, close, camera switch and
 * capture delay.
 */
package com.obrinex.catface.features.camera;

public interface ObserveNavigationTopCamera {

    void observeNavigationChangeFlashCamera(String mode);

    void observeNavigationClose();

    void observeNavigationChangeCamera();

    void observeNavigationChangeTimeDelayCaptureCamera(int time);

}
