/*
 * Assigns the model of an existing MyCourseListPresenter. injectMembers takes one
 * MyCourseListModel from the provider per call and passes it to the static injectMModel, which the
 * factory also uses right after construction.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.MyCourseListModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MyCourseListPresenter_MembersInjector implements MembersInjector<MyCourseListPresenter> {
  public final Provider<MyCourseListModel> modelProvider;

  public MyCourseListPresenter_MembersInjector(Provider<MyCourseListModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(MyCourseListPresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  public static MembersInjector<MyCourseListPresenter> create(
      Provider<MyCourseListModel> modelProvider) {
    return new MyCourseListPresenter_MembersInjector(modelProvider);
  }

  /**
   * Writes the presenter's public model field, replacing whatever its constructor injected through
   * the application component.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.MyCourseListPresenter.mModel")
  public static void injectMModel(MyCourseListPresenter instance, MyCourseListModel mModel) {
    instance.model = mModel;
  }
}
