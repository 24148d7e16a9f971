/*
 * Creates VipCartoonDetailPresenter objects. get() builds one through newInstance() and then
 * assigns its model from the stored provider via
 * VipCartoonDetailPresenter_MembersInjector.injectModel, so each call gives a new presenter with a
 * newly provided model.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.VipCartoonDetailModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VipCartoonDetailPresenter_Factory implements Factory<VipCartoonDetailPresenter> {
  public final Provider<VipCartoonDetailModel> modelProvider;

  public VipCartoonDetailPresenter_Factory(Provider<VipCartoonDetailModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public VipCartoonDetailPresenter get() {
    VipCartoonDetailPresenter instance = newInstance();
    VipCartoonDetailPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static VipCartoonDetailPresenter_Factory create(
      Provider<VipCartoonDetailModel> modelProvider) {
    return new VipCartoonDetailPresenter_Factory(modelProvider);
  }

  /**
   * Calls the constructor only; the model from this factory's provider is set afterwards in get().
   */
  public static VipCartoonDetailPresenter newInstance() {
    return new VipCartoonDetailPresenter();
  }
}
