/*
 * Sets the model of an existing MusicFavoritePresenter. injectMembers fetches one
 * MusicFavoriteModel per call from the stored provider and delegates to the static injectMModel,
 * which the factory also calls right after construction.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.MusicFavoriteModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MusicFavoritePresenter_MembersInjector implements MembersInjector<MusicFavoritePresenter> {
  public final Provider<MusicFavoriteModel> modelProvider;

  public MusicFavoritePresenter_MembersInjector(Provider<MusicFavoriteModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(MusicFavoritePresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  public static MembersInjector<MusicFavoritePresenter> create(
      Provider<MusicFavoriteModel> modelProvider) {
    return new MusicFavoritePresenter_MembersInjector(modelProvider);
  }

  /**
   * The assignment writes the presenter's public model field and replaces any value its
   * constructor obtained.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.MusicFavoritePresenter.mModel")
  public static void injectMModel(MusicFavoritePresenter instance,
      MusicFavoriteModel mModel) {
    instance.model = mModel;
  }
}
