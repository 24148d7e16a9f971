/*
 * Injects a MusicModel into a MusicPresenter's model field. The constructor stores a provider.
 * Each injectMembers call then asks that provider for a model and writes it through the static
 * injectMModel, which can also be called directly with an existing model.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.MusicModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicPresenter_MembersInjector implements MembersInjector<MusicPresenter> {
  private final Provider<MusicModel> modelProvider;

  public MusicPresenter_MembersInjector(Provider<MusicModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<MusicPresenter> create(Provider<MusicModel> modelProvider) {
    return new MusicPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(MusicPresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  /**
   * Plain field assignment: it overwrites any model already set, and a null argument is stored as
   * given.
   */
  public static void injectMModel(MusicPresenter instance, MusicModel mModel) {
    instance.model = mModel;
  }
}
