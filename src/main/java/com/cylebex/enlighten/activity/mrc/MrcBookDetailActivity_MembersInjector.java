/*
 * Sets three presenter fields of a MrcBookDetailActivity from Dagger Providers. The constructor,
 * reached directly or through create, stores one provider per field. Each injectMembers call pulls
 * one instance from each provider and passes it to a matching static setter that assigns the
 * package-visible field. The static setters can also be called on their own to set a single field
 * without touching the others.
 */
package com.cylebex.enlighten.activity.mrc;

import com.cylebex.enlighten.mvp.presenter.GetMrcLessonDetailPresenter;
import com.cylebex.enlighten.mvp.presenter.ListenRecentlyPresenter;
import com.cylebex.enlighten.mvp.presenter.ReadingClubHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrcBookDetailActivity_MembersInjector
    implements MembersInjector<MrcBookDetailActivity> {
  private final Provider<GetMrcLessonDetailPresenter> presenterProvider;

  private final Provider<ListenRecentlyPresenter> listenRecentlyPresenterProvider;

  private final Provider<ReadingClubHomePresenter> readingClubHomePresenterProvider;

  public MrcBookDetailActivity_MembersInjector(
      Provider<GetMrcLessonDetailPresenter> presenterProvider,
      Provider<ListenRecentlyPresenter> listenRecentlyPresenterProvider,
      Provider<ReadingClubHomePresenter> readingClubHomePresenterProvider) {
    // Providers are stored rather than presenter instances, so every injectMembers call asks each
    // provider again.
    this.presenterProvider = presenterProvider;
    this.listenRecentlyPresenterProvider = listenRecentlyPresenterProvider;
    this.readingClubHomePresenterProvider = readingClubHomePresenterProvider;
  }

  public static MembersInjector<MrcBookDetailActivity> create(
      Provider<GetMrcLessonDetailPresenter> presenterProvider,
      Provider<ListenRecentlyPresenter> listenRecentlyPresenterProvider,
      Provider<ReadingClubHomePresenter> readingClubHomePresenterProvider) {
    return new MrcBookDetailActivity_MembersInjector(
        presenterProvider, listenRecentlyPresenterProvider, readingClubHomePresenterProvider);
  }

  @Override
  public void injectMembers(MrcBookDetailActivity instance) {
    // get() is called once per field on each injection, in a fixed order: the lesson detail
    // presenter, then the recently-listened presenter, then the reading club presenter.
    injectPresenter(instance, presenterProvider.get());
    injectListenRecentlyPresenter(instance, listenRecentlyPresenterProvider.get());
    injectReadingClubHomePresenter(instance, readingClubHomePresenterProvider.get());
  }

  public static void injectPresenter(
      MrcBookDetailActivity instance, GetMrcLessonDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectListenRecentlyPresenter(
      MrcBookDetailActivity instance, ListenRecentlyPresenter listenRecentlyPresenter) {
    instance.listenRecentlyPresenter = listenRecentlyPresenter;
  }

  public static void injectReadingClubHomePresenter(
      MrcBookDetailActivity instance, ReadingClubHomePresenter readingClubHomePresenter) {
    instance.readingClubHomePresenter = readingClubHomePresenter;
  }
}
