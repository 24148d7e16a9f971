/*
 * Supplies MainPresenter instances. get() delegates to provideInstance, which constructs a
 * presenter and then sets its model from the Provider through
 * MainPresenter_MembersInjector.injectMModel. newMainPresenter only runs the constructor.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.MainModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<MainModel> model;

  public MainPresenter_Factory(Provider<MainModel> model) {
    this.model = model;
  }

  @Override
  public MainPresenter get() {
    return provideInstance(model);
  }

  public static MainPresenter provideInstance(Provider<MainModel> model) {
    MainPresenter instance = new MainPresenter();
    // Runs after the constructor's component injection, so the provider's model is the one the
    // presenter keeps.
    MainPresenter_MembersInjector.injectMModel(instance, model.get());
    return instance;
  }

  public static MainPresenter_Factory create(Provider<MainModel> model) {
    return new MainPresenter_Factory(model);
  }

  /**
   * Skips the provider; the model is whatever the constructor's component call assigns.
   */
  public static MainPresenter newMainPresenter() {
    return new MainPresenter();
  }
}
