package com.obrinex.catface.injection.component;

import com.obrinex.catface.injection.PerFragment;
import com.obrinex.catface.injection.module.FragmentModule;

import dagger.Subcomponent;

/**
 * DI Component dành cho một Fragment
 */
@PerFragment
@Subcomponent(modules = FragmentModule.class)
public interface FragmentComponent {
}
