/*
 * Fills the presenter field of a BookShelfFragment from a Dagger provider. The constructor or
 * create stores the provider, and each injectMembers call takes one presenter from it and passes
 * it to the static injectPresenter, which does the plain field write.
 */
package com.cylebex.enlighten.fragment.courses.tio.mrc;

import com.cylebex.enlighten.mvp.presenter.GetMrcBookShelfListPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BookShelfFragment_MembersInjector implements MembersInjector<BookShelfFragment> {
  /**
   * Kept for the injector's lifetime; get is called once per injectMembers call, so whether
   * fragments share one presenter depends on how the provider is bound.
   */
  public final Provider<GetMrcBookShelfListPresenter> presenterProvider;

  public BookShelfFragment_MembersInjector(
      Provider<GetMrcBookShelfListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BookShelfFragment> create(
      Provider<GetMrcBookShelfListPresenter> presenterProvider) {
    return new BookShelfFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BookShelfFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.fragment.courses.tio.mrc.BookShelfFragment.presenter")
  public static void injectPresenter(BookShelfFragment instance,
      GetMrcBookShelfListPresenter presenter) {
    instance.presenter = presenter;
  }
}
