/*
 * Dagger-generated injector for X5WebViewActivity. It keeps one provider per injected dependency.
 * injectMembers takes one instance from each provider and writes it into the activity, always in
 * the order person presenter, web view presenter, then permission presenter. The static inject
 * methods perform single assignments, so they can also be called one at a time.
 */
package com.cylebex.enlighten.activity.common;

import com.cylebex.enlighten.mvp.presenter.DynPermissionPresenter;
import com.cylebex.enlighten.mvp.presenter.PersonPresenter;
import com.cylebex.enlighten.mvp.presenter.X5WebViewPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class X5WebViewActivity_MembersInjector implements MembersInjector<X5WebViewActivity> {
  /**
   * Each provider is queried on every injectMembers call; the component's scoping decides whether
   * the instances are shared.
   */
  public final Provider<PersonPresenter> personPresenterProvider;

  public final Provider<X5WebViewPresenter> mPresenterProvider;

  public final Provider<DynPermissionPresenter> dynPermissionPresenterProvider;

  public X5WebViewActivity_MembersInjector(
      Provider<PersonPresenter> personPresenterProvider,
      Provider<X5WebViewPresenter> mPresenterProvider,
      Provider<DynPermissionPresenter> dynPermissionPresenterProvider) {
    this.personPresenterProvider = personPresenterProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.dynPermissionPresenterProvider = dynPermissionPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<X5WebViewActivity> create(
      Provider<PersonPresenter> personPresenterProvider,
      Provider<X5WebViewPresenter> mPresenterProvider,
      Provider<DynPermissionPresenter> dynPermissionPresenterProvider) {
    return new X5WebViewActivity_MembersInjector(personPresenterProvider, mPresenterProvider, dynPermissionPresenterProvider);
  }

  @Override
  public void injectMembers(X5WebViewActivity instance) {
    // The instance's fields must be visible to this package, since they are assigned directly
    // rather than through setters.
    injectPersonPresenter(instance, personPresenterProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectDynPermissionPresenter(instance, dynPermissionPresenterProvider.get());
  }

  /**
   * The annotation records the activity field that this method fills.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.activity.common.X5WebViewActivity.personPresenter")
  public static void injectPersonPresenter(X5WebViewActivity instance,
      PersonPresenter personPresenter) {
    instance.personPresenter = personPresenter;
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.common.X5WebViewActivity.mPresenter")
  public static void injectMPresenter(X5WebViewActivity instance,
      X5WebViewPresenter mPresenter) {
    // The value goes into the activity's webViewPresenter field, while the signature above names
    // mPresenter.
    instance.webViewPresenter = mPresenter;
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.common.X5WebViewActivity.dynPermissionPresenter")
  public static void injectDynPermissionPresenter(X5WebViewActivity instance,
      DynPermissionPresenter dynPermissionPresenter) {
    instance.dynPermissionPresenter = dynPermissionPresenter;
  }
}
