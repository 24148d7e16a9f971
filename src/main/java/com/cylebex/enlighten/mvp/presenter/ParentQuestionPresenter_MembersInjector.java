/*
 * Sets the mModel field of an existing ParentQuestionPresenter. The provider given to the
 * constructor or to create is kept for the injector's lifetime. injectMembers fetches one model
 * per call and hands it to the static injectMModel, which the matching factory also calls right
 * after building a presenter.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.ParentQuestionModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ParentQuestionPresenter_MembersInjector implements MembersInjector<ParentQuestionPresenter> {
  public final Provider<ParentQuestionModel> modelProvider;

  public ParentQuestionPresenter_MembersInjector(Provider<ParentQuestionModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<ParentQuestionPresenter> create(
      Provider<ParentQuestionModel> modelProvider) {
    return new ParentQuestionPresenter_MembersInjector(modelProvider);
 }

  @Override
  public void injectMembers(ParentQuestionPresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.ParentQuestionPresenter.mModel")
  public static void injectMModel(
      ParentQuestionPresenter instance, ParentQuestionModel mModel) {
    // Plain field assignment: a second call replaces the earlier model, and a null model is stored
    // as is.
    instance.mModel = mModel;
  }
}
