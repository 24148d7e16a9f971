/*
 * Fills the activity's presenter field from a Provider. create wraps the provider in a new
 * injector. injectMembers asks the provider for a presenter on every call and passes it to the
 * static helper, which assigns the field directly, so the helper can also be used without an
 * injector instance.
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
public final class ClassicMusicListActivity_MembersInjector implements MembersInjector<ClassicMusicListActivity> {
  public final Provider<ClassicMusicCollectionPresenter> classicMusicCollectionPresenterProvider;

  public ClassicMusicListActivity_MembersInjector(
      Provider<ClassicMusicCollectionPresenter> classicMusicCollectionPresenterProvider) {
    this.classicMusicCollectionPresenterProvider = classicMusicCollectionPresenterProvider;
  }

  public static MembersInjector<ClassicMusicListActivity> create(
      Provider<ClassicMusicCollectionPresenter> classicMusicCollectionPresenterProvider) {
    return new ClassicMusicListActivity_MembersInjector(classicMusicCollectionPresenterProvider);
  }

  @Override
  public void injectMembers(ClassicMusicListActivity instance) {
    // Whether repeated injections share one presenter depends on the provider's scoping, not on
    // this class.
    injectClassicMusicCollectionPresenter(instance, classicMusicCollectionPresenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.classical.collection.ClassicMusicListActivity.classicMusicCollectionPresenter")
  public static void injectClassicMusicCollectionPresenter(
      ClassicMusicListActivity instance, ClassicMusicCollectionPresenter classicMusicCollectionPresenter) {
    // A direct field write; the field is public, so no reflection is involved.
    instance.classicMusicCollectionPresenter = classicMusicCollectionPresenter;
  }
}
