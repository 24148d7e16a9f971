/*
 * Puts a LessonModel into the public mModel field of a LessonPresenter. injectMembers requests a
 * model from modelProvider on each call and hands it to the static injectMModel, the same helper
 * the factory uses after construction. The annotation on injectMModel records the field's full
 * name. Sharing of one model across presenters depends only on the provider.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.LessonModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LessonPresenter_MembersInjector
    implements MembersInjector<LessonPresenter> {
  public final Provider<LessonModel> modelProvider;

  public LessonPresenter_MembersInjector(Provider<LessonModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(LessonPresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  public static MembersInjector<LessonPresenter> create(Provider<LessonModel> modelProvider) {
    return new LessonPresenter_MembersInjector(modelProvider);
  }

  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.LessonPresenter.mModel")
  public static void injectMModel(LessonPresenter instance, LessonModel mModel) {
    instance.mModel = mModel;
  }
}
