/*
 * Sets the activity's presenter field from a Provider. create() builds an injector around the
 * provider. Each injectMembers call asks the provider for a presenter and assigns it through
 * injectClassicMusicCollectionPresenter, which writes the package-private field directly.
 */
package com.cylebex.enlighten.activity.classical.collection;

import com.cylebex.enlighten.mvp.presenter.ClassicMusicCollectionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassicMusicVideoListActivity_MembersInjector implements MembersInjector<ClassicMusicVideoListActivity> {
  private final Provider<ClassicMusicCollectionPresenter> classicMusicCollectionPresenterProvider;

  public ClassicMusicVideoListActivity_MembersInjector(
      Provider<ClassicMusicCollectionPresenter> classicMusicCollectionPresenterProvider) {
    this.classicMusicCollectionPresenterProvider = classicMusicCollectionPresenterProvider;
  }

  public static MembersInjector<ClassicMusicVideoListActivity> create(
      Provider<ClassicMusicCollectionPresenter> classicMusicCollectionPresenterProvider) {
    return new ClassicMusicVideoListActivity_MembersInjector(classicMusicCollectionPresenterProvider);
  }

  @Override
  public void injectMembers(ClassicMusicVideoListActivity instance) {
    injectClassicMusicCollectionPresenter(instance, classicMusicCollectionPresenterProvider.get());
  }

  public static void injectClassicMusicCollectionPresenter(
      ClassicMusicVideoListActivity instance,
      ClassicMusicCollectionPresenter classicMusicCollectionPresenter) {
    instance.presenter = classicMusicCollectionPresenter;
  }
}
