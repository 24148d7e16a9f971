/*
 * Sets FeedbackPresenter's mModel field on an existing instance. injectMembers fetches a model
 * from modelProvider on every call and delegates to the static injectMModel, which the factory
 * also calls directly.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.FeedbackModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FeedbackPresenter_MembersInjector implements MembersInjector<FeedbackPresenter> {
  public final Provider<FeedbackModel> modelProvider;

  public FeedbackPresenter_MembersInjector(Provider<FeedbackModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<FeedbackPresenter> create(
      Provider<FeedbackModel> modelProvider) {
    return new FeedbackPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(FeedbackPresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  /**
   * The annotation names the target field and must stay in step with the field in
   * FeedbackPresenter.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.FeedbackPresenter.mModel")
  public static void injectMModel(FeedbackPresenter instance, FeedbackModel mModel) {
    // Direct assignment works only because mModel is public.
    instance.mModel = mModel;
  }
}
