package com.cylebex.enlighten.mvp.model;

import dagger.internal.Factory;

public final class WebCacheModel_Factory implements Factory<WebCacheModel> {
  private static final WebCacheModel_Factory INSTANCE = new WebCacheModel_Factory();

  @Override
  public WebCacheModel get() {
    return provideInstance();
  }

  public static WebCacheModel provideInstance() {
    return new WebCacheModel();
  }

  public static WebCacheModel_Factory create() {
    return INSTANCE;
  }

  public static WebCacheModel newWebCacheModel() {
    return new WebCacheModel();
  }
}
