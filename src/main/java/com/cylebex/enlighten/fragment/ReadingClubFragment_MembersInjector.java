/*
 * Sets a ReadingClubFragment's homePresenter field through Dagger's MembersInjector contract.
 * injectMembers asks the stored provider for a presenter on every call. The static
 * injectHomePresenter only assigns the field, for callers that already hold a presenter.
 */
package com.cylebex.enlighten.fragment;

import com.cylebex.enlighten.mvp.presenter.ReadingClubHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadingClubFragment_MembersInjector implements MembersInjector<ReadingClubFragment> {
  private final Provider<ReadingClubHomePresenter> homePresenterProvider;

  public ReadingClubFragment_MembersInjector(
      Provider<ReadingClubHomePresenter> homePresenterProvider) {
    this.homePresenterProvider = homePresenterProvider;
  }

  public static MembersInjector<ReadingClubFragment> create(
      Provider<ReadingClubHomePresenter> homePresenterProvider) {
    return new ReadingClubFragment_MembersInjector(homePresenterProvider);
  }

  @Override
  public void injectMembers(ReadingClubFragment instance) {
    injectHomePresenter(instance, homePresenterProvider.get());
  }

  public static void injectHomePresenter(ReadingClubFragment instance,
      ReadingClubHomePresenter homePresenter) {
    instance.homePresenter = homePresenter;
  }
}
