/*
 * Sets FreeMusicPresenter's package-visible model field from a Provider. This happens either
 * through injectMembers or through the static injectMModel, which the factory also calls.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.FreeMusicModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FreeMusicPresenter_MembersInjector implements MembersInjector<FreeMusicPresenter> {
  private final Provider<FreeMusicModel> modelProvider;

  public FreeMusicPresenter_MembersInjector(Provider<FreeMusicModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<FreeMusicPresenter> create(Provider<FreeMusicModel> modelProvider) {
    return new FreeMusicPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(FreeMusicPresenter instance) {
    // Asks the provider again on each call, so each presenter gets whatever instance the provider
    // returns at that moment.
    injectMModel(instance, modelProvider.get());
  }

  public static void injectMModel(FreeMusicPresenter instance, FreeMusicModel model) {
    instance.model = model;
  }
}
