/*
 * Builds ParentQuestionPresenter objects on demand. get makes a bare instance with the no-argument
 * constructor, then sets its model through the members injector's static injectMModel, using a
 * value from modelProvider. Each get call returns a new presenter; the constructor and create only
 * store the provider.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.ParentQuestionModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ParentQuestionPresenter_Factory
    implements Factory<ParentQuestionPresenter> {
  public final Provider<ParentQuestionModel> modelProvider;

  public ParentQuestionPresenter_Factory(Provider<ParentQuestionModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public ParentQuestionPresenter get() {
    ParentQuestionPresenter instance = newInstance();
    // Injection has to follow construction because injectMModel writes into the object created on
    // the line above.
    ParentQuestionPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static ParentQuestionPresenter_Factory create(
      Provider<ParentQuestionModel> modelProvider) {
    return new ParentQuestionPresenter_Factory(modelProvider);
  }

  public static ParentQuestionPresenter newInstance() {
    return new ParentQuestionPresenter();
  }
}
