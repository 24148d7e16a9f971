/*
 * Assigns a LocalCompilationModel to the mModel field of an already built
 * LocalCompilationPresenter. injectMembers takes a value from the provider on every call and
 * passes it to the static injectMModel, which the factory calls as well.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.LocalCompilationModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class LocalCompilationPresenter_MembersInjector
    implements MembersInjector<LocalCompilationPresenter> {
  public final Provider<LocalCompilationModel> modelProvider;

  public LocalCompilationPresenter_MembersInjector(Provider<LocalCompilationModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(LocalCompilationPresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  public static MembersInjector<LocalCompilationPresenter> create(
      Provider<LocalCompilationModel> modelProvider) {
    return new LocalCompilationPresenter_MembersInjector(modelProvider);
  }

  /**
   * Assigns the field directly, so mModel must stay non-private; the annotation names the field
   * this method fills.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.LocalCompilationPresenter.mModel")
  public static void injectMModel(LocalCompilationPresenter instance, LocalCompilationModel mModel) {
    instance.mModel = mModel;
  }
}
