package com.obrinex.catface.injection.component;

import com.obrinex.catface.injection.ConfigPersistent;
import com.obrinex.catface.injection.module.ActivityModule;
import com.obrinex.catface.injection.module.FragmentModule;

import dagger.Component;

/**
 * Một nguồn gốc Component nhận biết các Component có phạm vi.
 */
@ConfigPersistent
@Component(dependencies = AppComponent.class)
public interface ConfigPersistentComponent {

  /**
   * Each call builds a fresh subcomponent around the given module; nothing is cached between
   * calls.
   */
  ActivityComponent activityComponent(ActivityModule activityModule);

  FragmentComponent fragmentComponent(FragmentModule fragmentModule);

}
