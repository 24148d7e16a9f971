/*
 * Assigns a LocalMediaModel to the mModel field of an already built LocalMediaPresenter.
 * injectMembers takes a value from the provider on every call and passes it to the static
 * injectMModel, which the factory calls as well.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.LocalMediaModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class LocalMediaPresenter_MembersInjector
    implements MembersInjector<LocalMediaPresenter> {
  public final Provider<LocalMediaModel> modelProvider;

  public LocalMediaPresenter_MembersInjector(Provider<LocalMediaModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(LocalMediaPresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  public static MembersInjector<LocalMediaPresenter> create(
      Provider<LocalMediaModel> modelProvider) {
    return new LocalMediaPresenter_MembersInjector(modelProvider);
  }

  /**
   * Assigns the field directly, so mModel must stay non-private; the annotation names the field
   * this method fills.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.LocalMediaPresenter.mModel")
  public static void injectMModel(LocalMediaPresenter instance, LocalMediaModel mModel) {
    instance.mModel = mModel;
  }
}
