/*
 * Supplies ListenRecentlyPresenter objects. get creates one through the no-argument constructor
 * and then assigns its model field from modelProvider via
 * ListenRecentlyPresenter_MembersInjector.injectModel. The factory keeps no instance, so each get
 * call returns a fresh presenter and queries the provider again. create wraps the provider in a
 * new factory, and newInstance leaves out the field assignment.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.ListenRecentlyModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ListenRecentlyPresenter_Factory implements Factory<ListenRecentlyPresenter> {
  public final Provider<ListenRecentlyModel> modelProvider;

  public ListenRecentlyPresenter_Factory(Provider<ListenRecentlyModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public ListenRecentlyPresenter get() {
    ListenRecentlyPresenter instance = newInstance();
    ListenRecentlyPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static ListenRecentlyPresenter_Factory create(
      Provider<ListenRecentlyModel> modelProvider) {
    return new ListenRecentlyPresenter_Factory(modelProvider);
  }

  public static ListenRecentlyPresenter newInstance() {
    return new ListenRecentlyPresenter();
  }
}
