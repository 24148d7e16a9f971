/*
 * Supplies RobooCheckInfoPresenter instances. get() delegates to provideInstance, which constructs
 * a presenter and sets its model from the Provider through the members injector's static
 * injectModel. newRobooCheckInfoPresenter skips the provider entirely.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.RobooCheckModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RobooCheckInfoPresenter_Factory implements Factory<RobooCheckInfoPresenter> {
  private final Provider<RobooCheckModel> model;

  public RobooCheckInfoPresenter_Factory(Provider<RobooCheckModel> model) {
    this.model = model;
  }

  @Override
  public RobooCheckInfoPresenter get() {
    return provideInstance(model);
  }

  public static RobooCheckInfoPresenter provideInstance(Provider<RobooCheckModel> model) {
    RobooCheckInfoPresenter instance = new RobooCheckInfoPresenter();
    // Runs after the constructor's component injection, so the model from the provider is the one
    // kept.
    RobooCheckInfoPresenter_MembersInjector.injectModel(instance, model.get());
    return instance;
  }

  public static RobooCheckInfoPresenter_Factory create(Provider<RobooCheckModel> model) {
    return new RobooCheckInfoPresenter_Factory(model);
  }

  /**
   * Returns a presenter whose model comes only from its constructor's component call.
   */
  public static RobooCheckInfoPresenter newRobooCheckInfoPresenter() {
    return new RobooCheckInfoPresenter();
  }
}
