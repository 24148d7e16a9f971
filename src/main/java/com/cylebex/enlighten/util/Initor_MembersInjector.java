/*
 * Fills the three presenter fields of an Initor from Provider instances given at construction.
 * injectMembers calls get() once on each provider per call and assigns the results in a fixed
 * order: local media, then book category, then the play-history report presenter. Each static
 * inject method sets one field directly and needs no injector instance. create is a static
 * equivalent of the constructor.
 */
package com.cylebex.enlighten.util;

import com.cylebex.enlighten.mvp.presenter.BookCategoryPresenter;
import com.cylebex.enlighten.mvp.presenter.LocalMediaPresenter;
import com.cylebex.enlighten.mvp.presenter.PcPlayHistroyReportPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * As a Dagger MembersInjector it only sets fields on an Initor the caller has already built; it
 * never creates one.
 */
@QualifierMetadata
@DaggerGenerated
public final class Initor_MembersInjector implements MembersInjector<Initor> {
  public final Provider<LocalMediaPresenter> localMediaPresenterProvider;

  public final Provider<BookCategoryPresenter> bookCategoryPresenterProvider;

  public final Provider<PcPlayHistroyReportPresenter> pcPlayHistroyReportPresenterProvider;

  public Initor_MembersInjector(Provider<LocalMediaPresenter> localMediaPresenterProvider,
      Provider<BookCategoryPresenter> bookCategoryPresenterProvider,
      Provider<PcPlayHistroyReportPresenter> pcPlayHistroyReportPresenterProvider) {
    this.localMediaPresenterProvider = localMediaPresenterProvider;
    this.bookCategoryPresenterProvider = bookCategoryPresenterProvider;
    this.pcPlayHistroyReportPresenterProvider = pcPlayHistroyReportPresenterProvider;
  }

  public static MembersInjector<Initor> create(
      Provider<LocalMediaPresenter> localMediaPresenterProvider,
      Provider<BookCategoryPresenter> bookCategoryPresenterProvider,
      Provider<PcPlayHistroyReportPresenter> pcPlayHistroyReportPresenterProvider) {
    return new Initor_MembersInjector(localMediaPresenterProvider, bookCategoryPresenterProvider, pcPlayHistroyReportPresenterProvider);
  }

  @Override
  public void injectMembers(Initor instance) {
    // A Provider may hand out a new or a shared presenter depending on its binding, so injecting
    // the same Initor again can replace earlier field values.
    injectLocalMediaPresenter(instance, localMediaPresenterProvider.get());
    injectBookCategoryPresenter(instance, bookCategoryPresenterProvider.get());
    injectPcPlayHistroyReportPresenter(instance, pcPlayHistroyReportPresenterProvider.get());
  }

  /**
   * The field path in each of these annotations records which Initor field the static method
   * targets.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.util.Initor.localMediaPresenter")
  public static void injectLocalMediaPresenter(Initor instance,
      LocalMediaPresenter localMediaPresenter) {
    instance.localMediaPresenter = localMediaPresenter;
  }

  @InjectedFieldSignature("com.cylebex.enlighten.util.Initor.bookCategoryPresenter")
  public static void injectBookCategoryPresenter(Initor instance,
      BookCategoryPresenter bookCategoryPresenter) {
    instance.bookCategoryPresenter = bookCategoryPresenter;
  }

  @InjectedFieldSignature("com.cylebex.enlighten.util.Initor.pcPlayHistroyReportPresenter")
  public static void injectPcPlayHistroyReportPresenter(Initor instance,
      PcPlayHistroyReportPresenter pcPlayHistroyReportPresenter) {
    instance.pcPlayHistoryReportPresenter = pcPlayHistroyReportPresenter;
  }
}
