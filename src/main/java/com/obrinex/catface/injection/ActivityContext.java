/*
 * Declares a runtime-retained qualifier annotation that tells apart bindings of the same type.
 */
package com.obrinex.catface.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityContext {}
