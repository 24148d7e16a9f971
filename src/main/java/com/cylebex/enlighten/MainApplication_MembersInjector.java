/*
 * Fills the two presenter fields of a MainApplication from Dagger providers. injectMembers takes
 * one instance from each provider and hands it to a static helper, the share presenter first and
 * then the local media presenter. The helpers write straight into the fields, so those fields
 * cannot be private in MainApplication. Callers that already hold instances can use the helpers
 * directly.
 */
package com.cylebex.enlighten;

import com.cylebex.enlighten.mvp.presenter.LocalMediaPresenter;
import com.cylebex.enlighten.mvp.presenter.SharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainApplication_MembersInjector implements MembersInjector<MainApplication> {
  private final Provider<SharePresenter> sharePresenterProvider;

  private final Provider<LocalMediaPresenter> localMediaPresenterProvider;

  public MainApplication_MembersInjector(
      Provider<SharePresenter> sharePresenterProvider,
      Provider<LocalMediaPresenter> localMediaPresenterProvider) {
    this.sharePresenterProvider = sharePresenterProvider;
    this.localMediaPresenterProvider = localMediaPresenterProvider;
  }

  /**
   * Static factory with the same result as the constructor, so the provider order must match it.
   */
  public static MembersInjector<MainApplication> create(
      Provider<SharePresenter> sharePresenterProvider,
      Provider<LocalMediaPresenter> localMediaPresenterProvider) {
    return new MainApplication_MembersInjector(sharePresenterProvider, localMediaPresenterProvider);
  }

  @Override
  public void injectMembers(MainApplication instance) {
    injectSharePresenter(instance, sharePresenterProvider.get());
    injectLocalMediaPresenter(instance, localMediaPresenterProvider.get());
  }

  public static void injectSharePresenter(
      MainApplication instance, SharePresenter sharePresenter) {
    instance.sharePresenter = sharePresenter;
  }

  public static void injectLocalMediaPresenter(
      MainApplication instance, LocalMediaPresenter localMediaPresenter) {
    instance.localMediaPresenter = localMediaPresenter;
  }
}
