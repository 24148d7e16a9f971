/*
 * Builds ParentClassPresenter instances for the dependency graph. get and provideInstance make a
 * new presenter on every call. They first run its constructor and then assign model from the
 * stored provider, so the provider's model replaces whatever the constructor's own injection set.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.ParentClassModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParentClassPresenter_Factory implements Factory<ParentClassPresenter> {
  private final Provider<ParentClassModel> modelProvider;

  public ParentClassPresenter_Factory(Provider<ParentClassModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public ParentClassPresenter get() {
    return provideInstance(modelProvider);
  }

  public static ParentClassPresenter provideInstance(Provider<ParentClassModel> modelProvider) {
    ParentClassPresenter instance = new ParentClassPresenter();
    ParentClassPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static ParentClassPresenter_Factory create(Provider<ParentClassModel> modelProvider) {
    return new ParentClassPresenter_Factory(modelProvider);
  }

  /**
   * Runs only the constructor. model then depends solely on the component injection done inside
   * it.
   */
  public static ParentClassPresenter newParentClassPresenter() {
    return new ParentClassPresenter();
  }
}
