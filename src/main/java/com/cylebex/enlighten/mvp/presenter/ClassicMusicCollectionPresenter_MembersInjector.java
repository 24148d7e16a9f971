/*
 * Sets the mModel field of an existing ClassicMusicCollectionPresenter from a model provider. It
 * does this either through injectMembers on an instance or through the static injectMModel, which
 * the factory also calls after construction.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.ClassicMusicCollectionModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ClassicMusicCollectionPresenter_MembersInjector
    implements MembersInjector<ClassicMusicCollectionPresenter> {
  /**
   * Queried on every injectMembers call; no model is cached here.
   */
  public final Provider<ClassicMusicCollectionModel> modelProvider;

  public ClassicMusicCollectionPresenter_MembersInjector(
      Provider<ClassicMusicCollectionModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<ClassicMusicCollectionPresenter> create(
      Provider<ClassicMusicCollectionModel> modelProvider) {
    return new ClassicMusicCollectionPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(ClassicMusicCollectionPresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  /**
   * The annotation string names the exact field this method writes, so it must be kept in step if
   * the field is renamed.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.ClassicMusicCollectionPresenter.mModel")
  public static void injectMModel(ClassicMusicCollectionPresenter instance,
      ClassicMusicCollectionModel mModel) {
    // A direct field write, which works because mModel is public; making the field private would
    // break this assignment.
    instance.mModel = mModel;
  }
}
