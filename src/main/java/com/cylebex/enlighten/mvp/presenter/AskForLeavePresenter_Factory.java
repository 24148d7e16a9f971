/*
 * Dagger Factory that builds an AskForLeavePresenter in two steps: the no-argument constructor,
 * then assignment of the model field from the stored provider through the members injector. get
 * fetches a model from the provider on each call, so each new presenter receives whatever that
 * provider returns at that moment.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.AskForLeaveModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AskForLeavePresenter_Factory implements Factory<AskForLeavePresenter> {
  private final Provider<AskForLeaveModel> modelProvider;

  public AskForLeavePresenter_Factory(Provider<AskForLeaveModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public AskForLeavePresenter get() {
    AskForLeavePresenter instance = newInstance();
    AskForLeavePresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static AskForLeavePresenter_Factory create(Provider<AskForLeaveModel> modelProvider) {
    return new AskForLeavePresenter_Factory(modelProvider);
  }

  public static AskForLeavePresenter newInstance() {
    return new AskForLeavePresenter();
  }
}
