/*
 * Sets ReadListActivity's presenter field to a BookPresenter taken from a Provider each time
 * injectMembers runs. The static injectBookPresenter writes the field directly, so that field must
 * stay non-private and in this package.
 */
package com.cylebex.enlighten.activity.read;

import com.cylebex.enlighten.mvp.presenter.BookPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadListActivity_MembersInjector implements MembersInjector<ReadListActivity> {
  private final Provider<BookPresenter> bookPresenterProvider;

  public ReadListActivity_MembersInjector(Provider<BookPresenter> bookPresenterProvider) {
    this.bookPresenterProvider = bookPresenterProvider;
  }

  public static MembersInjector<ReadListActivity> create(
      Provider<BookPresenter> bookPresenterProvider) {
    return new ReadListActivity_MembersInjector(bookPresenterProvider);
  }

  @Override
  public void injectMembers(ReadListActivity instance) {
    injectBookPresenter(instance, bookPresenterProvider.get());
  }

  public static void injectBookPresenter(ReadListActivity instance, BookPresenter bookPresenter) {
    instance.presenter = bookPresenter;
  }
}
