/*
 * Supplies ClassicalMusicDetailPresenter instances to the dependency graph. get() constructs one,
 * which already injects itself through the application component, and then overwrites its mModel
 * with the value from the provider.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.ClassicalMusicDetailNetModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClassicalMusicDetailPresenter_Factory
    implements Factory<ClassicalMusicDetailPresenter> {
  /**
   * Called once for every presenter that get() builds.
   */
  public final Provider<ClassicalMusicDetailNetModel> modelProvider;

  public ClassicalMusicDetailPresenter_Factory(
      Provider<ClassicalMusicDetailNetModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public ClassicalMusicDetailPresenter get() {
    ClassicalMusicDetailPresenter instance = newInstance();
    ClassicalMusicDetailPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static ClassicalMusicDetailPresenter_Factory create(
      Provider<ClassicalMusicDetailNetModel> modelProvider) {
    return new ClassicalMusicDetailPresenter_Factory(modelProvider);
  }

  public static ClassicalMusicDetailPresenter newInstance() {
    // Bypasses the provider, leaving mModel as set by the constructor's own injection.
    return new ClassicalMusicDetailPresenter();
  }
}
