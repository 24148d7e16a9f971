/*
 * Sets the model field of a BindSnPresenter. injectMembers takes one value from the provider on
 * each call and passes it to the static injectMModel, which the factory also calls.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.BindSnModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindSnPresenter_MembersInjector implements MembersInjector<BindSnPresenter> {
  private final Provider<BindSnModel> modelProvider;

  public BindSnPresenter_MembersInjector(Provider<BindSnModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<BindSnPresenter> create(Provider<BindSnModel> modelProvider) {
    return new BindSnPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(BindSnPresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class must stay in the presenter's package.
   */
  public static void injectMModel(BindSnPresenter instance, BindSnModel model) {
    instance.model = model;
  }
}
