/*
 * Sets the model field of an existing VipCartoonDetailPresenter. injectMembers reads one model
 * from the stored provider and passes it to the static injectModel, the same step
 * VipCartoonDetailPresenter_Factory.get() runs after construction.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.VipCartoonDetailModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VipCartoonDetailPresenter_MembersInjector implements MembersInjector<VipCartoonDetailPresenter> {
  public final Provider<VipCartoonDetailModel> modelProvider;

  public VipCartoonDetailPresenter_MembersInjector(
      Provider<VipCartoonDetailModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  /**
   * Returns a new injector around the given provider, which is not called until injectMembers
   * runs.
   */
  public static MembersInjector<VipCartoonDetailPresenter> create(
      Provider<VipCartoonDetailModel> modelProvider) {
    return new VipCartoonDetailPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(VipCartoonDetailPresenter instance) {
    injectModel(instance, modelProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.VipCartoonDetailPresenter.model")
  public static void injectModel(VipCartoonDetailPresenter instance,
      VipCartoonDetailModel model) {
    // Assigns the public model field with no null check; a later call replaces an earlier value.
    instance.model = model;
  }
}
