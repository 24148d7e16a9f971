/*
 * Sets the mModel field of an existing CourseModePresenter to a CourseModeModel drawn from a
 * provider. injectMembers draws a value on each call, and injectMModel is the static form the
 * factory uses.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.CourseModeModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CourseModePresenter_MembersInjector implements MembersInjector<CourseModePresenter> {
  public final Provider<CourseModeModel> modelProvider;

  public CourseModePresenter_MembersInjector(Provider<CourseModeModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<CourseModePresenter> create(
      Provider<CourseModeModel> modelProvider) {
    return new CourseModePresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(CourseModePresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  /**
   * Assigns to the field directly, so the field must be visible from this package, and any
   * previous value is overwritten.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.CourseModePresenter.mModel")
  public static void injectMModel(CourseModePresenter instance,
      CourseModeModel mModel) {
    instance.mModel = mModel;
  }
}
