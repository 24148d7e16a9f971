/*
 * Assigns the mModel field of a ClassicalMusicDetailPresenter from a provider, either for a given
 * instance through injectMembers or through the static injectMModel, which the factory calls right
 * after construction.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.ClassicalMusicDetailNetModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ClassicalMusicDetailPresenter_MembersInjector
    implements MembersInjector<ClassicalMusicDetailPresenter> {
  /**
   * A fresh get() is made for each injection; nothing is stored between calls.
   */
  public final Provider<ClassicalMusicDetailNetModel> modelProvider;

  public ClassicalMusicDetailPresenter_MembersInjector(
      Provider<ClassicalMusicDetailNetModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<ClassicalMusicDetailPresenter> create(
      Provider<ClassicalMusicDetailNetModel> modelProvider) {
    return new ClassicalMusicDetailPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(ClassicalMusicDetailPresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  /**
   * The string ties this method to the exact field it fills and must match that field's name.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.ClassicalMusicDetailPresenter.mModel")
  public static void injectMModel(ClassicalMusicDetailPresenter instance,
      ClassicalMusicDetailNetModel mModel) {
    // Relies on mModel being public; restricting the field's access would stop this write from
    // compiling.
    instance.mModel = mModel;
  }
}
