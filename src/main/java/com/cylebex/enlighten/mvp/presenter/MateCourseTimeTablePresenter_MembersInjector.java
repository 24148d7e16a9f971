/*
 * Assigns a MateCourseTimeTableModel to the mModel field of a given MateCourseTimeTablePresenter.
 * create wraps a provider in an injector, and injectMembers resolves the provider and hands the
 * value to injectMModel.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.MateCourseTimeTableModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MateCourseTimeTablePresenter_MembersInjector implements MembersInjector<MateCourseTimeTablePresenter> {
  public final Provider<MateCourseTimeTableModel> modelProvider;

  public MateCourseTimeTablePresenter_MembersInjector(Provider<MateCourseTimeTableModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<MateCourseTimeTablePresenter> create(
      Provider<MateCourseTimeTableModel> modelProvider) {
    return new MateCourseTimeTablePresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(MateCourseTimeTablePresenter instance) {
    // Each call resolves the provider again, so injecting the same presenter twice may leave it
    // holding a different model instance than before.
    injectMModel(instance, modelProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.MateCourseTimeTablePresenter.mModel")
  public static void injectMModel(MateCourseTimeTablePresenter instance,
      MateCourseTimeTableModel mModel) {
    instance.mModel = mModel;
  }
}
