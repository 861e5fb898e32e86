package com.obrinex.catface.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope được sử dụng để ghi nhớ các thành phần / mô-đun phụ tồn tại trong Activity trong suốt quá trình xoay vòng màn hình.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ConfigPersistent {}
