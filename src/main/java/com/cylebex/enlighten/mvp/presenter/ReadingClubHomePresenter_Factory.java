/*
 * Builds ReadingClubHomePresenter instances for Dagger. get constructs one with the no-argument
 * constructor, then sets its model field through
 * ReadingClubHomePresenter_MembersInjector.injectMModel using a model from the provider.
 * newInstance only constructs, leaving the field for the caller to fill.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.ReadingClubHomeModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReadingClubHomePresenter_Factory implements Factory<ReadingClubHomePresenter> {
  public final Provider<ReadingClubHomeModel> modelProvider;

  public ReadingClubHomePresenter_Factory(Provider<ReadingClubHomeModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public ReadingClubHomePresenter get() {
    ReadingClubHomePresenter instance = new ReadingClubHomePresenter();
    // Field injection runs after construction, so the model is still unset while the constructor
    // body runs.
    ReadingClubHomePresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static ReadingClubHomePresenter_Factory create(Provider<ReadingClubHomeModel> modelProvider) {
    return new ReadingClubHomePresenter_Factory(modelProvider);
  }

  /** Proxies {@link ReadingClubHomePresenter#ReadingClubHomePresenter()}. */
  public static ReadingClubHomePresenter newInstance() {
    return new ReadingClubHomePresenter();
  }
}
