/*
 * Injects a RobooCheckModel into a RobooCheckInfoPresenter that already exists. injectMembers
 * takes one model from the Provider on each call and passes it to the static injectModel, which
 * the factory also calls.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.RobooCheckModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RobooCheckInfoPresenter_MembersInjector
    implements MembersInjector<RobooCheckInfoPresenter> {
  private final Provider<RobooCheckModel> model;

  public RobooCheckInfoPresenter_MembersInjector(Provider<RobooCheckModel> model) {
    this.model = model;
  }

  public static MembersInjector<RobooCheckInfoPresenter> create(Provider<RobooCheckModel> model) {
    return new RobooCheckInfoPresenter_MembersInjector(model);
  }

  @Override
  public void injectMembers(RobooCheckInfoPresenter instance) {
    injectModel(instance, model.get());
  }

  public static void injectModel(RobooCheckInfoPresenter instance, RobooCheckModel mModel) {
    // Writes the package-private field directly, so this class must stay in the presenter's
    // package.
    instance.model = mModel;
  }
}
