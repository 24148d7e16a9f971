/*
 * Dagger members injector that fills CourseBuyerShowFragment's presenter field. injectMembers asks
 * presenterProvider for a presenter on each call and passes it to the static injectPresenter,
 * which assigns the field directly.
 */
package com.cylebex.enlighten.fragment;

import com.cylebex.enlighten.mvp.presenter.CourseBuyerShowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseBuyerShowFragment_MembersInjector implements MembersInjector<CourseBuyerShowFragment> {
  private final Provider<CourseBuyerShowPresenter> presenterProvider;

  public CourseBuyerShowFragment_MembersInjector(Provider<CourseBuyerShowPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CourseBuyerShowFragment> create(Provider<CourseBuyerShowPresenter> presenterProvider) {
    return new CourseBuyerShowFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CourseBuyerShowFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CourseBuyerShowFragment instance,
      CourseBuyerShowPresenter presenter) {
    // A plain field write, so presenter must not be private in the fragment.
    instance.presenter = presenter;
  }
}
