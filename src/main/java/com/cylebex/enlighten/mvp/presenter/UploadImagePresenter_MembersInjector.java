/*
 * Assigns the model field of an existing UploadImagePresenter. injectMembers takes one model from
 * the stored provider and delegates to the static injectMModel, which the factory also calls when
 * building a presenter.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.UploadImageModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class UploadImagePresenter_MembersInjector implements MembersInjector<UploadImagePresenter> {
  public final Provider<UploadImageModel> modelProvider;

  public UploadImagePresenter_MembersInjector(Provider<UploadImageModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<UploadImagePresenter> create(
      Provider<UploadImageModel> modelProvider) {
    return new UploadImagePresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(UploadImagePresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.UploadImagePresenter.mModel")
  public static void injectMModel(UploadImagePresenter instance, UploadImageModel mModel) {
    // Writes into the presenter's public model field; neither instance nor mModel is checked for
    // null, and a later call replaces an earlier value.
    instance.model = mModel;
  }
}
