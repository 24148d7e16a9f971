/*
 * Supplies ReadingClubFragment's presenter field for Dagger. create wraps a presenter provider,
 * and each injectMembers call takes one presenter from that provider and writes it into the
 * fragment's homePresenter field through injectHomePresenter, which can also be called directly
 * with a ready presenter.
 */
package com.cylebex.enlighten.fragment.courses.reading;

import com.cylebex.enlighten.mvp.presenter.ReadingClubHomePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ReadingClubFragment_MembersInjector implements MembersInjector<ReadingClubFragment> {
  public final Provider<ReadingClubHomePresenter> homePresenterProvider;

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
    // Calls the provider's get on every injection; whether this yields a new presenter depends on
    // how the provider is scoped.
    injectHomePresenter(instance, homePresenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.fragment.courses.reading.ReadingClubFragment.homePresenter")
  public static void injectHomePresenter(ReadingClubFragment instance,
      ReadingClubHomePresenter homePresenter) {
    instance.homePresenter = homePresenter;
  }
}
