/*
 * Dagger members injector that sets BookShelfFragment's presenter field from a Provider.
 */
package com.cylebex.enlighten.fragment;

import com.cylebex.enlighten.mvp.presenter.GetMrcBookShelfListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookShelfFragment_MembersInjector
    implements MembersInjector<BookShelfFragment> {
  private final Provider<GetMrcBookShelfListPresenter> presenterProvider;

  public BookShelfFragment_MembersInjector(Provider<GetMrcBookShelfListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BookShelfFragment> create(
      Provider<GetMrcBookShelfListPresenter> presenterProvider) {
    return new BookShelfFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BookShelfFragment instance) {
    // Each injection calls get on the provider; whether that yields a new presenter depends on how
    // the provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so the field can be set directly with a given presenter, without a provider.
   */
  public static void injectPresenter(BookShelfFragment instance,
      GetMrcBookShelfListPresenter presenter) {
    instance.presenter = presenter;
  }
}
