/*
 * Sets the WebCachePresenter and PersonPresenter fields of a WebViewActivity from two Providers
 * given at construction. injectMembers draws one value from each provider per call, web cache
 * first, then person. Each value goes to a static per-field setter, and either setter can also be
 * called alone to fill just that field.
 */
package com.cylebex.enlighten.activity.common;

import com.cylebex.enlighten.mvp.presenter.PersonPresenter;
import com.cylebex.enlighten.mvp.presenter.WebCachePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  /**
   * Both providers are final and fixed for this injector's lifetime; every activity it injects
   * draws from the same pair.
   */
  private final Provider<WebCachePresenter> webCachePresenterProvider;

  private final Provider<PersonPresenter> personPresenterProvider;

  public WebViewActivity_MembersInjector(Provider<WebCachePresenter> webCachePresenterProvider,
      Provider<PersonPresenter> personPresenterProvider) {
    this.webCachePresenterProvider = webCachePresenterProvider;
    this.personPresenterProvider = personPresenterProvider;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<WebCachePresenter> webCachePresenterProvider,
      Provider<PersonPresenter> personPresenterProvider) {
    return new WebViewActivity_MembersInjector(webCachePresenterProvider, personPresenterProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // Fresh get() calls happen on each injection, so sharing a presenter across activities depends
    // entirely on how the providers are scoped.
    injectWebCachePresenter(instance, webCachePresenterProvider.get());
    injectPersonPresenter(instance, personPresenterProvider.get());
  }

  public static void injectWebCachePresenter(WebViewActivity instance,
      WebCachePresenter webCachePresenter) {
    instance.webCachePresenter = webCachePresenter;
  }

  public static void injectPersonPresenter(WebViewActivity instance,
      PersonPresenter personPresenter) {
    instance.personPresenter = personPresenter;
  }
}
