/*
 * Injects a MainModel into a MainPresenter that already exists. injectMembers takes one model from
 * the Provider on each call and passes it to the static injectMModel, which the factory also uses.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.MainModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<MainModel> model;

  public MainPresenter_MembersInjector(Provider<MainModel> model) {
    this.model = model;
  }

  public static MembersInjector<MainPresenter> create(Provider<MainModel> model) {
    return new MainPresenter_MembersInjector(model);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    injectMModel(instance, model.get());
  }

  public static void injectMModel(MainPresenter instance, MainModel mModel) {
    // Writes the package-private model field directly, so this class must stay in the presenter's
    // package.
    instance.model = mModel;
  }
}
