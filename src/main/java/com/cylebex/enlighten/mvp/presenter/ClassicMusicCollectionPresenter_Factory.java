/*
 * Supplies ClassicMusicCollectionPresenter instances to the dependency graph. get() builds one
 * through the no-argument constructor and then sets its mModel from the provider. Because that
 * constructor already injects itself through the application component, mModel is assigned there
 * first and then replaced by the provider's value.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.ClassicMusicCollectionModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClassicMusicCollectionPresenter_Factory
    implements Factory<ClassicMusicCollectionPresenter> {
  /**
   * Queried once per get() call, so each presenter receives whatever the provider yields at that
   * moment.
   */
  public final Provider<ClassicMusicCollectionModel> modelProvider;

  public ClassicMusicCollectionPresenter_Factory(
      Provider<ClassicMusicCollectionModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public ClassicMusicCollectionPresenter get() {
    ClassicMusicCollectionPresenter instance = newInstance();
    ClassicMusicCollectionPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static ClassicMusicCollectionPresenter_Factory create(
      Provider<ClassicMusicCollectionModel> modelProvider) {
    return new ClassicMusicCollectionPresenter_Factory(modelProvider);
  }

  /**
   * Runs only the constructor. A caller that uses newInstance alone gets just the model the
   * constructor's own injection supplies.
   */
  public static ClassicMusicCollectionPresenter newInstance() {
    return new ClassicMusicCollectionPresenter();
  }
}
