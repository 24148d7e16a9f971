/*
 * Sets the mModel field of an already built MonthAgeIntroPresenter. injectMembers takes one model
 * from the stored provider per call and delegates to the static injectMModel, which the matching
 * factory also calls after construction.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.MonthAgeIntroModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MonthAgeIntroPresenter_MembersInjector implements MembersInjector<MonthAgeIntroPresenter> {
  public final Provider<MonthAgeIntroModel> modelProvider;

  public MonthAgeIntroPresenter_MembersInjector(Provider<MonthAgeIntroModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(MonthAgeIntroPresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  public static MembersInjector<MonthAgeIntroPresenter> create(
      Provider<MonthAgeIntroModel> modelProvider) {
    return new MonthAgeIntroPresenter_MembersInjector(modelProvider);
  }

  /**
   * The annotation records the fully qualified target field. The assignment is direct, so mModel
   * has to stay visible within this package.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.MonthAgeIntroPresenter.mModel")
  public static void injectMModel(MonthAgeIntroPresenter instance, MonthAgeIntroModel mModel) {
    instance.mModel = mModel;
  }
}
