/*
 * Sets the activity's presenter field from a Provider during member injection. create wraps a
 * provider in a new injector. injectMembers takes one presenter from the provider on each call and
 * passes it to the static setter, which writes the package-private field directly, so that field
 * cannot be private.
 */
package com.cylebex.enlighten.activity.courses.classical.collection;

import com.cylebex.enlighten.mvp.presenter.ClassicMusicCollectionPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ClassicMusicVideoListActivity_MembersInjector implements MembersInjector<ClassicMusicVideoListActivity> {
  private final Provider<ClassicMusicCollectionPresenter> presenterProvider;

  public ClassicMusicVideoListActivity_MembersInjector(
      Provider<ClassicMusicCollectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ClassicMusicVideoListActivity> create(
      Provider<ClassicMusicCollectionPresenter> presenterProvider) {
    return new ClassicMusicVideoListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ClassicMusicVideoListActivity instance) {
    // get is called again on every injection; whether it returns a shared presenter depends on the
    // provider.
    injectClassicMusicCollectionPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.classical.collection.ClassicMusicVideoListActivity.classicMusicCollectionPresenter")
  public static void injectClassicMusicCollectionPresenter(
      ClassicMusicVideoListActivity instance,
      ClassicMusicCollectionPresenter classicMusicCollectionPresenter) {
    instance.classicMusicCollectionPresenter = classicMusicCollectionPresenter;
  }
}
