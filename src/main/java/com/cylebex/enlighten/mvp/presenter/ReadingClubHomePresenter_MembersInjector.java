/*
 * Assigns a ReadingClubHomeModel to the mModel field of an existing ReadingClubHomePresenter.
 * injectMembers takes one model from the provider per call and delegates to the static
 * injectMModel. ReadingClubHomePresenter_Factory also calls that method right after constructing a
 * presenter.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.ReadingClubHomeModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ReadingClubHomePresenter_MembersInjector
    implements MembersInjector<ReadingClubHomePresenter> {
  public final Provider<ReadingClubHomeModel> modelProvider;

  public ReadingClubHomePresenter_MembersInjector(Provider<ReadingClubHomeModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(ReadingClubHomePresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  public static MembersInjector<ReadingClubHomePresenter> create(
      Provider<ReadingClubHomeModel> modelProvider) {
    return new ReadingClubHomePresenter_MembersInjector(modelProvider);
  }

  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.ReadingClubHomePresenter.mModel")
  public static void injectMModel(
      ReadingClubHomePresenter instance, ReadingClubHomeModel mModel) {
    // Plain field write with no null check, so a null model from the provider is stored as null
    // and an earlier value is overwritten.
    instance.mModel = mModel;
  }
}
