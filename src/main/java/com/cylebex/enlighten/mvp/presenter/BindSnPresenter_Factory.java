/*
 * Builds BindSnPresenter instances for Dagger. get() constructs one with new, whose constructor
 * already injects from the component, and then assigns the model from the provider. create wraps a
 * provider, and newBindSnPresenter skips the provider step.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.BindSnModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindSnPresenter_Factory implements Factory<BindSnPresenter> {
  private final Provider<BindSnModel> modelProvider;

  public BindSnPresenter_Factory(Provider<BindSnModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public BindSnPresenter get() {
    return provideInstance(modelProvider);
  }

  public static BindSnPresenter provideInstance(Provider<BindSnModel> modelProvider) {
    BindSnPresenter instance = new BindSnPresenter();
    // The members injector's method is named injectMModel; it assigns the same model field that
    // the constructor injection sets.
    BindSnPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static BindSnPresenter_Factory create(Provider<BindSnModel> modelProvider) {
    return new BindSnPresenter_Factory(modelProvider);
  }

  public static BindSnPresenter newBindSnPresenter() {
    return new BindSnPresenter();
  }
}
