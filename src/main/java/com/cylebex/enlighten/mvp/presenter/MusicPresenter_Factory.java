/*
 * Creates MusicPresenter instances. provideInstance constructs the presenter and then sets its
 * model from modelProvider; get delegates with the stored provider, and create wraps a provider.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.MusicModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MusicPresenter_Factory implements Factory<MusicPresenter> {
  private final Provider<MusicModel> modelProvider;

  public MusicPresenter_Factory(Provider<MusicModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public MusicPresenter get() {
    return provideInstance(modelProvider);
  }

  public static MusicPresenter provideInstance(Provider<MusicModel> modelProvider) {
    MusicPresenter instance = new MusicPresenter();
    // Replaces the model that the constructor injected through the application component with the
    // one from modelProvider.
    MusicPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static MusicPresenter_Factory create(Provider<MusicModel> modelProvider) {
    return new MusicPresenter_Factory(modelProvider);
  }

  /**
   * Relies only on the constructor's own injection; no provider is consulted.
   */
  public static MusicPresenter newMusicPresenter() {
    return new MusicPresenter();
  }
}
