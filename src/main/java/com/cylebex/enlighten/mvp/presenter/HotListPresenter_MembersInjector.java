/*
 * Assigns a HotListModel to the public model field of a HotListPresenter. injectMembers takes a
 * fresh value from modelProvider each time and delegates to the static injectModel, which the
 * factory calls directly after building the presenter. The annotation on injectModel records the
 * full name of the field being set. Whether presenters share a model is decided by the provider.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.HotListModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class HotListPresenter_MembersInjector
    implements MembersInjector<HotListPresenter> {
  public final Provider<HotListModel> modelProvider;

  public HotListPresenter_MembersInjector(Provider<HotListModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(HotListPresenter instance) {
    injectModel(instance, modelProvider.get());
  }

  public static MembersInjector<HotListPresenter> create(Provider<HotListModel> modelProvider) {
    return new HotListPresenter_MembersInjector(modelProvider);
  }

  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.HotListPresenter.model")
  public static void injectModel(HotListPresenter instance, HotListModel model) {
    instance.model = model;
  }
}
