/*
 * Builds FreeMusicPresenter instances. provideInstance constructs the presenter and then sets its
 * model from modelProvider; get runs this with the stored provider.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.FreeMusicModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreeMusicPresenter_Factory implements Factory<FreeMusicPresenter> {
  private final Provider<FreeMusicModel> modelProvider;

  public FreeMusicPresenter_Factory(Provider<FreeMusicModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public FreeMusicPresenter get() {
    return provideInstance(modelProvider);
  }

  public static FreeMusicPresenter provideInstance(Provider<FreeMusicModel> modelProvider) {
    FreeMusicPresenter instance = new FreeMusicPresenter();
    // Replaces the model that the constructor's own component injection set, so the model from
    // modelProvider is the one used.
    FreeMusicPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static FreeMusicPresenter_Factory create(Provider<FreeMusicModel> modelProvider) {
    return new FreeMusicPresenter_Factory(modelProvider);
  }

  /**
   * Never consults modelProvider; the presenter keeps only what its constructor injects.
   */
  public static FreeMusicPresenter newFreeMusicPresenter() {
    return new FreeMusicPresenter();
  }
}
