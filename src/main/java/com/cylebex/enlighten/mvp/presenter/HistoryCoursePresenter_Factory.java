/*
 * Supplies HistoryCoursePresenter instances. get() delegates to provideInstance, which constructs
 * a presenter and then sets its model to one taken from the Provider through the members
 * injector's static injectMModel. newHistoryCoursePresenter skips the provider entirely.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.HistoryCourseModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryCoursePresenter_Factory implements Factory<HistoryCoursePresenter> {
  private final Provider<HistoryCourseModel> model;

  public HistoryCoursePresenter_Factory(Provider<HistoryCourseModel> model) {
    this.model = model;
  }

  @Override
  public HistoryCoursePresenter get() {
    return provideInstance(model);
  }

  public static HistoryCoursePresenter provideInstance(Provider<HistoryCourseModel> model) {
    HistoryCoursePresenter instance = new HistoryCoursePresenter();
    // Runs after the constructor's own component injection, so the provider's model is the one the
    // presenter keeps.
    HistoryCoursePresenter_MembersInjector.injectMModel(instance, model.get());
    return instance;
  }

  public static HistoryCoursePresenter_Factory create(Provider<HistoryCourseModel> model) {
    return new HistoryCoursePresenter_Factory(model);
  }

  /**
   * Returns a presenter without consulting the provider; its model comes only from the
   * constructor's component call.
   */
  public static HistoryCoursePresenter newHistoryCoursePresenter() {
    return new HistoryCoursePresenter();
  }
}
