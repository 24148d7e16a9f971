/*
 * Writes a GreenTextModel into the public mModel field of a GreenTextPresenter. injectMembers asks
 * modelProvider for a model on every call and passes it to the static injectMModel, which the
 * factory also calls right after construction. The annotation on that helper records the full name
 * of the field it assigns. Whether two presenters share one model depends on the provider, not on
 * this class.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.GreenTextModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GreenTextPresenter_MembersInjector
    implements MembersInjector<GreenTextPresenter> {
  public final Provider<GreenTextModel> modelProvider;

  public GreenTextPresenter_MembersInjector(Provider<GreenTextModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(GreenTextPresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  public static MembersInjector<GreenTextPresenter> create(Provider<GreenTextModel> modelProvider) {
    return new GreenTextPresenter_MembersInjector(modelProvider);
  }

  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.GreenTextPresenter.mModel")
  public static void injectMModel(GreenTextPresenter instance, GreenTextModel mModel) {
    instance.mModel = mModel;
  }
}
