/*
 * Sets the model field of a StickoCoursePresenter through Dagger's MembersInjector contract. The
 * injector keeps a Provider of StickoCourseModel. Each injectMembers call takes one model from
 * that provider and passes it to the static injectMModel, which writes it into the presenter's
 * model field.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.StickoCourseModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class StickoCoursePresenter_MembersInjector implements MembersInjector<StickoCoursePresenter> {
  public final Provider<StickoCourseModel> modelProvider;

  public StickoCoursePresenter_MembersInjector(Provider<StickoCourseModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<StickoCoursePresenter> create(
      Provider<StickoCourseModel> modelProvider) {
    return new StickoCoursePresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(StickoCoursePresenter instance) {
    // The provider is asked again on every call, so each injected presenter gets whatever the
    // provider returns at that moment.
    injectMModel(instance, modelProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.StickoCoursePresenter.mModel")
  public static void injectMModel(StickoCoursePresenter instance, StickoCourseModel mModel) {
    // Another class assigns this field directly, so model must not be made private.
    instance.model = mModel;
  }
}
