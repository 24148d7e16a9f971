/*
 * Dagger members injector that sets WebCachePresenter's package-visible model field from a
 * Provider. injectMembers asks the provider for a model on each call and delegates to the static
 * injectMModel, which the factory also calls directly.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.WebCacheModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebCachePresenter_MembersInjector implements MembersInjector<WebCachePresenter> {
  private final Provider<WebCacheModel> modelProvider;

  public WebCachePresenter_MembersInjector(Provider<WebCacheModel> modelProvider) {  
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(WebCachePresenter instance) {  
    injectMModel(instance, modelProvider.get());
  }

  public static MembersInjector<WebCachePresenter> create(Provider<WebCacheModel> modelProvider) {  
    return new WebCachePresenter_MembersInjector(modelProvider);
  }

  public static void injectMModel(WebCachePresenter instance, WebCacheModel model) {  
    instance.model = model;
  }
}
