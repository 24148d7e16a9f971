/*
 * Sets BabyPresenter's mModel field from a provider. injectMembers pulls one model per call and
 * passes it to injectMModel, which assigns the package-private field directly.
 * BabyPresenter_Factory also calls injectMModel itself after construction.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.BabyModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BabyPresenter_MembersInjector implements MembersInjector<BabyPresenter> {
  private final Provider<BabyModel> modelProvider;

  public BabyPresenter_MembersInjector(Provider<BabyModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<BabyPresenter> create(Provider<BabyModel> modelProvider) {
    return new BabyPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(BabyPresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  /**
   * The annotation names the exact field this method assigns, mModel.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.BabyPresenter.mModel")
  public static void injectMModel(BabyPresenter instance, BabyModel mModel) {
    instance.mModel = mModel;
  }
}
