/*
 * Declares the Dagger subcomponent that does member injection for each screen activity listed
 * below. It is scoped @PerActivity and built with ActivityModule. An activity gets it through
 * ConfigPersistentComponent.activityComponent and passes itself to the matching inject overload.
 * In the implementation shown, only MainActivity, GalleryActivity and SaveListActivity receive a
 * presenter, and the other overloads return without doing anything.
 */
package com.obrinex.catface.injection.component;

import com.obrinex.catface.HomeActivity;
import com.obrinex.catface.features.camera.CameraActivity;
import com.obrinex.catface.features.detail.DetailImageActivity;
import com.obrinex.catface.features.editupdate.EditUpdateActivity;
import com.obrinex.catface.features.gallery.GalleryActivity;
import com.obrinex.catface.features.main.MainActivity;
import com.obrinex.catface.features.previewcameracatface.PreviewCameraActivity;
import com.obrinex.catface.features.purchase.PurchaseActivity;
import com.obrinex.catface.features.savelist.SaveListActivity;
import com.obrinex.catface.features.setting.SettingActivity;
import com.obrinex.catface.features.share.ShareActivity;
import com.obrinex.catface.features.splash.SplashActivity;
import com.obrinex.catface.injection.PerActivity;
import com.obrinex.catface.injection.module.ActivityModule;

import dagger.Subcomponent;

/**
 * DI component cho 1 instance của Activity.
 */
@PerActivity
@Subcomponent(modules = ActivityModule.class)
public interface ActivityComponent {

  // Activities
  void inject(HomeActivity activity);
  /**
   * The overload is chosen by the argument's static type, so a subclass of one of these activities
   * reaches the method for the type it is declared as.
   */
  void inject(CameraActivity activity);
  void inject(DetailImageActivity activity);
  void inject(EditUpdateActivity activity);
  void inject(GalleryActivity activity);
  void inject(MainActivity activity);
  void inject(PreviewCameraActivity activity);
  void inject(PurchaseActivity activity);
  void inject(SaveListActivity activity);
  void inject(SettingActivity activity);
  void inject(ShareActivity activity);
  void inject(SplashActivity activity);

}
