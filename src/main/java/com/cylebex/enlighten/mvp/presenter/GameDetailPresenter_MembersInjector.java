/*
 * Sets the model dependency on an existing GameDetailPresenter. injectMembers reads one
 * GameDetailModel from modelProvider and passes it to the static injectMModel, which the factory
 * also calls directly; the static method writes the presenter's model field.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.GameDetailModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GameDetailPresenter_MembersInjector implements MembersInjector<GameDetailPresenter> {
  public final Provider<GameDetailModel> modelProvider;

  public GameDetailPresenter_MembersInjector(Provider<GameDetailModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  // Wraps the provider; each injectMembers call asks it for a model again.
  public static MembersInjector<GameDetailPresenter> create(
      Provider<GameDetailModel> modelProvider) {
    return new GameDetailPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(GameDetailPresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.GameDetailPresenter.mModel")
  public static void injectMModel(GameDetailPresenter instance, GameDetailModel mModel) {
    instance.model = mModel;
  }
}
