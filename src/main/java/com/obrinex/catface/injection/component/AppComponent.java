package com.obrinex.catface.injection.component;

import android.app.Application;
import android.content.Context;

import com.obrinex.catface.data.PreferenceHelper;
import com.obrinex.catface.injection.ApplicationContext;
import com.obrinex.catface.injection.module.AppModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Một nguồn gốc Singleton Component có chức năng là xuất các phụ thuộc {@link ApplicationContext}
 * và các đối tượng toàn cục khác.
 */
@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {

  // Only these three bindings are visible to components that depend on this one, such as
  // ConfigPersistentComponent.
  @ApplicationContext Context context();
  Application application();
  PreferenceHelper getPrefs();
}
