/*
 * Dagger Factory for BabyPresenter: get runs the no-argument constructor through newInstance and
 * then sets mModel from the provider via BabyPresenter_MembersInjector. Because that constructor
 * also calls into MainApplication, newInstance depends on the application instance being
 * available.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.BabyModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BabyPresenter_Factory implements Factory<BabyPresenter> {
  private final Provider<BabyModel> modelProvider;

  public BabyPresenter_Factory(Provider<BabyModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public BabyPresenter get() {
    BabyPresenter instance = newInstance();
    BabyPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static BabyPresenter_Factory create(Provider<BabyModel> modelProvider) {
    return new BabyPresenter_Factory(modelProvider);
  }

  public static BabyPresenter newInstance() {
    return new BabyPresenter();
  }
}
