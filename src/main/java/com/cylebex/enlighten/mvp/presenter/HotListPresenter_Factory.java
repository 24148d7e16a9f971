/*
 * Supplies HotListPresenter objects. get builds one with the no-argument constructor, then assigns
 * its model field from modelProvider through HotListPresenter_MembersInjector.injectModel. No
 * instance is kept, so every get call creates a presenter and queries the provider once more.
 * create wraps a provider in a new factory, and newInstance returns a presenter without the field
 * write.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.HotListModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HotListPresenter_Factory implements Factory<HotListPresenter> {
  public final Provider<HotListModel> modelProvider;

  public HotListPresenter_Factory(Provider<HotListModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public HotListPresenter get() {
    HotListPresenter instance = newInstance();
    HotListPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static HotListPresenter_Factory create(Provider<HotListModel> modelProvider) {
    return new HotListPresenter_Factory(modelProvider);
  }

  public static HotListPresenter newInstance() {
    return new HotListPresenter();
  }
}
