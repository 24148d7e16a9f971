/*
 * Dagger members injector for ReadDetailActivity: it holds one provider per injected presenter
 * and, on injectMembers, takes a presenter from each and stores it in the activity's fields. The
 * static create and inject methods let generated components build it or set single fields
 * directly.
 */
package com.cylebex.enlighten.activity.courses.read;

import com.cylebex.enlighten.mvp.presenter.BookPunchPresenter;
import com.cylebex.enlighten.mvp.presenter.GetReadDetailInfoPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ReadDetailActivity_MembersInjector implements MembersInjector<ReadDetailActivity> {
  /**
   * Each get() follows the provider's scope, so an unscoped binding gives a new presenter on every
   * injection.
   */
  public final Provider<GetReadDetailInfoPresenter> presenterProvider;

  public final Provider<BookPunchPresenter> bookPunchPresenterProvider;

  public ReadDetailActivity_MembersInjector(
      Provider<GetReadDetailInfoPresenter> presenterProvider,
      Provider<BookPunchPresenter> bookPunchPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.bookPunchPresenterProvider = bookPunchPresenterProvider;
  }

  public static MembersInjector<ReadDetailActivity> create(
      Provider<GetReadDetailInfoPresenter> presenterProvider,
      Provider<BookPunchPresenter> bookPunchPresenterProvider) {
    return new ReadDetailActivity_MembersInjector(presenterProvider, bookPunchPresenterProvider);
  }

  @Override
  public void injectMembers(ReadDetailActivity instance) {
    // Order is fixed: the read detail presenter is set before the book punch presenter.
    injectPresenter(instance, presenterProvider.get());
    injectBookPunchPresenter(instance, bookPunchPresenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.read.ReadDetailActivity.presenter")
  public static void injectPresenter(ReadDetailActivity instance,
      GetReadDetailInfoPresenter presenter) {
    // Writes the field directly, so it must be accessible from this package.
    instance.readDetailPresenter = presenter;
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.read.ReadDetailActivity.bookPunchPresenter")
  public static void injectBookPunchPresenter(ReadDetailActivity instance,
      BookPunchPresenter bookPunchPresenter) {
    instance.bookPunchPresenter = bookPunchPresenter;
  }
}
