/*
 * Injects a HomeModel into an existing HomePresenter. injectMembers takes one model from the
 * Provider on each call and passes it to injectMModel.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.HomeModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<HomeModel> model;

  public HomePresenter_MembersInjector(Provider<HomeModel> model) {
    this.model = model;
  }

  public static MembersInjector<HomePresenter> create(Provider<HomeModel> model) {
    return new HomePresenter_MembersInjector(model);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    injectMModel(instance, model.get());
  }

  public static void injectMModel(HomePresenter instance, HomeModel mModel) {
    // Goes through the presenter's setMModel setter rather than writing a field, so any logic in
    // that setter runs during injection.
    instance.setMModel(mModel);
  }
}
