/*
 * Fills three presenter fields of ReadDetailActivity from Providers. injectMembers takes one value
 * from each provider in a fixed order (detail info, ub, book punch) and hands it to a static
 * setter. Those setters write the fields directly, so the fields must stay non-private and in this
 * package.
 */
package com.cylebex.enlighten.activity.read;

import com.cylebex.enlighten.mvp.presenter.BookPunchPresenter;
import com.cylebex.enlighten.mvp.presenter.GetReadDetailInfoPresenter;
import com.cylebex.enlighten.mvp.presenter.UbPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadDetailActivity_MembersInjector implements MembersInjector<ReadDetailActivity> {
  private final Provider<GetReadDetailInfoPresenter> getReadDetailInfoPresenterProvider;

  private final Provider<UbPresenter> ubPresenterProvider;

  private final Provider<BookPunchPresenter> bookPunchPresenterProvider;

  /**
   * Keeps each provider as given. No values are fetched until injectMembers runs.
   */
  public ReadDetailActivity_MembersInjector(
      Provider<GetReadDetailInfoPresenter> getReadDetailInfoPresenterProvider,
      Provider<UbPresenter> ubPresenterProvider,
      Provider<BookPunchPresenter> bookPunchPresenterProvider) {
    this.getReadDetailInfoPresenterProvider = getReadDetailInfoPresenterProvider;
    this.ubPresenterProvider = ubPresenterProvider;
    this.bookPunchPresenterProvider = bookPunchPresenterProvider;
  }

  public static MembersInjector<ReadDetailActivity> create(
      Provider<GetReadDetailInfoPresenter> getReadDetailInfoPresenterProvider,
      Provider<UbPresenter> ubPresenterProvider,
      Provider<BookPunchPresenter> bookPunchPresenterProvider) {
    return new ReadDetailActivity_MembersInjector(getReadDetailInfoPresenterProvider, ubPresenterProvider, bookPunchPresenterProvider);
  }

  @Override
  public void injectMembers(ReadDetailActivity instance) {
    // Each call fetches new values, so injecting twice can replace presenters the activity already
    // holds.
    injectPresenter(instance, getReadDetailInfoPresenterProvider.get());
    injectUbPresenter(instance, ubPresenterProvider.get());
    injectBookPunchPresenter(instance, bookPunchPresenterProvider.get());
  }

  /**
   * Despite the method name, this sets readDetailPresenter, the field for the read-detail info
   * presenter.
   */
  public static void injectPresenter(ReadDetailActivity instance,
      GetReadDetailInfoPresenter presenter) {
    instance.readDetailPresenter = presenter;
  }

  public static void injectUbPresenter(ReadDetailActivity instance, UbPresenter ubPresenter) {
    instance.ubPresenter = ubPresenter;
  }

  public static void injectBookPunchPresenter(ReadDetailActivity instance,
      BookPunchPresenter bookPunchPresenter) {
    instance.bookPunchPresenter = bookPunchPresenter;
  }
}
