/*
 * Implements ConfigPersistentComponent by hand on top of an AppComponent. Callers must first go
 * through builder().appComponent(...).build(), then call activityComponent(module) or
 * fragmentComponent(module), then call inject on the result. Each subcomponent is a new
 * inner-class instance, and the only state they share is the outer appComponent. Activity
 * injection creates a new presenter on every call, and GalleryPresenter additionally receives the
 * Context exported by AppComponent.
 */
package com.obrinex.catface.injection.component;

import com.obrinex.catface.HomeActivity;
import com.obrinex.catface.features.camera.CameraActivity;
import com.obrinex.catface.features.detail.DetailImageActivity;
import com.obrinex.catface.features.editupdate.EditUpdateActivity;
import com.obrinex.catface.features.gallery.GalleryActivity;
import com.obrinex.catface.features.gallery.GalleryActivity_MembersInjector;
import com.obrinex.catface.features.gallery.GalleryPresenter_Factory;
import com.obrinex.catface.features.main.MainActivity;
import com.obrinex.catface.features.main.MainActivity_MembersInjector;
import com.obrinex.catface.features.main.MainPresenter;
import com.obrinex.catface.features.previewcameracatface.PreviewCameraActivity;
import com.obrinex.catface.features.purchase.PurchaseActivity;
import com.obrinex.catface.features.savelist.SaveListActivity;
import com.obrinex.catface.features.savelist.SaveListActivity_MembersInjector;
import com.obrinex.catface.features.savelist.SaveListPresenter;
import com.obrinex.catface.features.setting.SettingActivity;
import com.obrinex.catface.features.share.ShareActivity;
import com.obrinex.catface.features.splash.SplashActivity;
import com.obrinex.catface.injection.module.ActivityModule;
import com.obrinex.catface.injection.module.FragmentModule;

import dagger.internal.Preconditions;

public final class DaggerConfigPersistentComponent implements ConfigPersistentComponent {
  /**
   * Assigned once in initialize. It is read later only by injectGalleryActivity to fetch the
   * Context.
   */
  private AppComponent appComponent;

  private DaggerConfigPersistentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Build has already rejected a null AppComponent, so this field is non-null from construction
   * on.
   */
  @SuppressWarnings("unchecked")
  private void initialize(Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public ActivityComponent activityComponent(ActivityModule activityModule) {
    // Nothing is cached, so two calls give two independent subcomponents that share only
    // appComponent.
    return new ActivityComponentImpl(activityModule);
  }

  @Override
  public FragmentComponent fragmentComponent(FragmentModule fragmentModule) {
    // Creates a new subcomponent on every call, as activityComponent does.
    return new FragmentComponentImpl(fragmentModule);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Fails with IllegalStateException if appComponent(...) was never called on this builder.
     */
    public ConfigPersistentComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerConfigPersistentComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull throws NullPointerException on null, so a null never reaches build. A second
      // call replaces the first value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private final class ActivityComponentImpl implements ActivityComponent {
    private final ActivityModule activityModule;

    private ActivityComponentImpl(ActivityModule activityModule) {

      // A null module is rejected here, when the subcomponent is constructed.
      this.activityModule = Preconditions.checkNotNull(activityModule);
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * No members are injected for this activity type, so the call has no effect. The same holds
     * for every other empty overload below.
     */
    @Override
    public void inject(HomeActivity activity) {

    }

    @Override
    public void inject(CameraActivity activity) {

    }

    @Override
    public void inject(DetailImageActivity activity) {

    }

    @Override
    public void inject(EditUpdateActivity activity) {

    }

    @Override
    public void inject(GalleryActivity activity) {
      injectGalleryActivity(activity);
    }

    @Override
    public void inject(PreviewCameraActivity activity) {

    }

    @Override
    public void inject(PurchaseActivity activity) {

    }

    @Override
    public void inject(SaveListActivity activity) {
        injectSaveListActivity(activity);
    }

    @Override
    public void inject(SettingActivity activity) {

    }

    @Override
    public void inject(ShareActivity activity) {

    }

    @Override
    public void inject(SplashActivity activity) {

    }

    /**
     * Each injection creates a new MainPresenter, so every activity instance gets its own
     * presenter, even within the same subcomponent.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectPresenter(instance, new MainPresenter());
      return instance;
    }

    /**
     * Creates a new SaveListPresenter for each injected instance, as for MainActivity.
     */
    private SaveListActivity injectSaveListActivity(SaveListActivity instance) {
      SaveListActivity_MembersInjector.injectPresenter(instance, new SaveListPresenter());
      return instance;
    }

    private GalleryActivity injectGalleryActivity(GalleryActivity instance) {
      // If AppComponent.context() returns null, checkNotNull throws NullPointerException with the
      // given message before the presenter is built.
      GalleryActivity_MembersInjector.injectPresenter(instance, GalleryPresenter_Factory.newGalleryPresenter(
              Preconditions.checkNotNull(
                      DaggerConfigPersistentComponent.this.appComponent.context(),
                      "Cannot return null from a non-@Nullable component method")));
      return instance;
    }
  }

  private final class FragmentComponentImpl implements FragmentComponent {
    private final FragmentModule fragmentModule;

    private FragmentComponentImpl(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
    }
  }
}
