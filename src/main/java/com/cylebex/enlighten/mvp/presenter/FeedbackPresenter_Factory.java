/*
 * Builds FeedbackPresenter for Dagger. get constructs the presenter, then sets mModel from
 * modelProvider, fetching one model on each get call. newInstance constructs without setting
 * mModel.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.FeedbackModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  public final Provider<FeedbackModel> modelProvider;

  public FeedbackPresenter_Factory(Provider<FeedbackModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public FeedbackPresenter get() {
    FeedbackPresenter instance = newInstance();
    // The field is set after the constructor returns, so the constructor itself cannot rely on
    // this assignment.
    FeedbackPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static FeedbackPresenter_Factory create(Provider<FeedbackModel> modelProvider) {
    return new FeedbackPresenter_Factory(modelProvider);
  }

  public static FeedbackPresenter newInstance() {
    return new FeedbackPresenter();
  }
}
