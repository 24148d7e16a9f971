/*
 * Dagger factory that builds WebCachePresenter instances and sets their model from a Provider. get
 * delegates to provideInstance, which constructs the presenter and then assigns the model through
 * the members injector. The model assigned here therefore replaces any value the constructor's own
 * injection set.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.WebCacheModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebCachePresenter_Factory implements Factory<WebCachePresenter> {
  private final Provider<WebCacheModel> modelProvider;

  public WebCachePresenter_Factory(Provider<WebCacheModel> modelProvider) {  
    this.modelProvider = modelProvider;
  }

  @Override
  public WebCachePresenter get() {  
    return provideInstance(modelProvider);
  }

  public static WebCachePresenter provideInstance(Provider<WebCacheModel> modelProvider) {
    WebCachePresenter instance = new WebCachePresenter();
    WebCachePresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static WebCachePresenter_Factory create(Provider<WebCacheModel> modelProvider) {  
    return new WebCachePresenter_Factory(modelProvider);
  }

  /**
   * Builds a presenter without the second assignment, leaving only what the constructor's own
   * injection sets.
   */
  public static WebCachePresenter newWebCachePresenter() {  
    return new WebCachePresenter();
  }
}
