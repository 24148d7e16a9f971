/*
 * Builds UploadImagePresenter objects. get() makes a bare instance through newInstance(), whose
 * constructor already requests injection from the application component, then sets its model from
 * the stored provider via UploadImagePresenter_MembersInjector.injectMModel.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.UploadImageModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UploadImagePresenter_Factory implements Factory<UploadImagePresenter> {
  public final Provider<UploadImageModel> modelProvider;

  public UploadImagePresenter_Factory(Provider<UploadImageModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public UploadImagePresenter get() {
    UploadImagePresenter instance = newInstance();
    // A model is drawn from the provider on every get() and assigned to the field, overwriting
    // whatever the constructor's injection placed there.
    UploadImagePresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static UploadImagePresenter_Factory create(
      Provider<UploadImageModel> modelProvider) {
    return new UploadImagePresenter_Factory(modelProvider);
  }

  public static UploadImagePresenter newInstance() {
    return new UploadImagePresenter();
  }
}
