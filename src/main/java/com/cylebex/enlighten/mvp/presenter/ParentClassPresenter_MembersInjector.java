/*
 * Assigns a ParentClassModel to a ParentClassPresenter's model field. injectMembers asks the
 * stored provider for a new value on each call, while the static injectMModel takes an explicit
 * model. The factory calls injectMModel directly right after constructing a presenter.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.ParentClassModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParentClassPresenter_MembersInjector implements MembersInjector<ParentClassPresenter> {
  private final Provider<ParentClassModel> modelProvider;

  public ParentClassPresenter_MembersInjector(Provider<ParentClassModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<ParentClassPresenter> create(Provider<ParentClassModel> modelProvider) {
    return new ParentClassPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(ParentClassPresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  /**
   * Writes straight into the package-visible field. A second call replaces the earlier model.
   */
  public static void injectMModel(ParentClassPresenter instance, ParentClassModel mModel) {
    instance.model = mModel;
  }
}
