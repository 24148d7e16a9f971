/*
 * Stores a ListenRecentlyModel in the public model field of a ListenRecentlyPresenter.
 * injectMembers fetches a value from modelProvider every time it runs and passes it to the static
 * injectModel, which the factory also calls once it has built the presenter. The annotation on
 * injectModel records the full name of the assigned field. Whether several presenters end up with
 * one shared model is decided by the provider, not here.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.ListenRecentlyModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ListenRecentlyPresenter_MembersInjector
    implements MembersInjector<ListenRecentlyPresenter> {
  public final Provider<ListenRecentlyModel> modelProvider;

  public ListenRecentlyPresenter_MembersInjector(Provider<ListenRecentlyModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(ListenRecentlyPresenter instance) {
    injectModel(instance, modelProvider.get());
  }

  public static MembersInjector<ListenRecentlyPresenter> create(
      Provider<ListenRecentlyModel> modelProvider) {
    return new ListenRecentlyPresenter_MembersInjector(modelProvider);
  }

  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.ListenRecentlyPresenter.model")
  public static void injectModel(ListenRecentlyPresenter instance, ListenRecentlyModel model) {
    instance.model = model;
  }
}
