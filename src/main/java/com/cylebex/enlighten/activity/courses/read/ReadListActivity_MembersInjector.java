/*
 * Sets ReadListActivity's bookPresenter field from a Provider. injectMembers asks the provider for
 * a presenter on each call and passes it to the static injectBookPresenter, which only assigns the
 * field. create builds an injector around a given provider.
 */
package com.cylebex.enlighten.activity.courses.read;

import com.cylebex.enlighten.mvp.presenter.BookPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ReadListActivity_MembersInjector implements MembersInjector<ReadListActivity> {
  /**
   * Queried once per injectMembers call. Whether it returns a shared or a new presenter depends on
   * how the provider is bound.
   */
  public final Provider<BookPresenter> bookPresenterProvider;

  public ReadListActivity_MembersInjector(Provider<BookPresenter> bookPresenterProvider) {
    this.bookPresenterProvider = bookPresenterProvider;
  }

  public static MembersInjector<ReadListActivity> create(Provider<BookPresenter> bookPresenterProvider) {
    return new ReadListActivity_MembersInjector(bookPresenterProvider);
  }

  @Override
  public void injectMembers(ReadListActivity instance) {
    injectBookPresenter(instance, bookPresenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.read.ReadListActivity.bookPresenter")
  public static void injectBookPresenter(
      ReadListActivity instance, BookPresenter bookPresenter) {
    instance.bookPresenter = bookPresenter;
  }
}
