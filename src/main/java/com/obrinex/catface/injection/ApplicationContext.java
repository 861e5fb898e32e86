/*
 * Declares a runtime-retained qualifier annotation; AppComponent uses it to mark its exported
 * Context.
 */
package com.obrinex.catface.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {}
