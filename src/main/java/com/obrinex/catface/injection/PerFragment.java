package com.obrinex.catface.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Một phạm vi object chỉ tồn tại trong Fragment
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerFragment {}
