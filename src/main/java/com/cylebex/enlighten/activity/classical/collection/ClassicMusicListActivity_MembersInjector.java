/*
 * Fills the activity's presenter field from a Provider so it can be injected with Dagger.
 * injectMembers asks the provider for a presenter on each call and assigns it through the static
 * helper, which can also be called directly with an existing instance.
 */
package com.cylebex.enlighten.activity.classical.collection;

import com.cylebex.enlighten.mvp.presenter.ClassicMusicCollectionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassicMusicListActivity_MembersInjector implements MembersInjector<ClassicMusicListActivity> {
  private final Provider<ClassicMusicCollectionPresenter> presenterProvider;

  public ClassicMusicListActivity_MembersInjector(
      Provider<ClassicMusicCollectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ClassicMusicListActivity> create(
      Provider<ClassicMusicCollectionPresenter> presenterProvider) {
    return new ClassicMusicListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ClassicMusicListActivity instance) {
    // Each call gets a presenter from the provider, so scoping decides whether it is shared or
    // new.
    injectClassicMusicCollectionPresenter(instance, presenterProvider.get());
  }

  public static void injectClassicMusicCollectionPresenter(ClassicMusicListActivity instance,
      ClassicMusicCollectionPresenter classicMusicCollectionPresenter) {
    // Direct field assignment, which is why the presenter field in the activity is not private.
    instance.presenter = classicMusicCollectionPresenter;
  }
}
