/*
 * Writes a YouzanModel into a YouzanPresenter's model field. injectMembers takes the value from
 * the stored provider each time it runs. The static injectMModel lets a caller such as the factory
 * pass the model directly.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.YouzanModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YouzanPresenter_MembersInjector implements MembersInjector<YouzanPresenter> {
  private final Provider<YouzanModel> modelProvider;

  public YouzanPresenter_MembersInjector(Provider<YouzanModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<YouzanPresenter> create(Provider<YouzanModel> modelProvider) {
    return new YouzanPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(YouzanPresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  /**
   * Direct assignment that replaces any earlier model, including one set by the constructor's
   * component injection.
   */
  public static void injectMModel(YouzanPresenter instance, YouzanModel mModel) {
    instance.model = mModel;
  }
}
