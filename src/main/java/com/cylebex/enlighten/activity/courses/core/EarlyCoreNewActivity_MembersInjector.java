/*
 * Fills the two injected presenter fields of EarlyCoreNewActivity. create wraps two providers
 * without calling them. injectMembers asks each provider for a value and writes it through the
 * static setters, presenter first and then dynPermissionPresenter. The static setters assign the
 * activity's fields directly, so those fields must stay non-private and reachable from this
 * package.
 */
package com.cylebex.enlighten.activity.courses.core;

import com.cylebex.enlighten.mvp.presenter.DynPermissionPresenter;
import com.cylebex.enlighten.mvp.presenter.PcHomePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class EarlyCoreNewActivity_MembersInjector
    implements MembersInjector<EarlyCoreNewActivity> {
  public final Provider<PcHomePresenter> presenterProvider;

  public final Provider<DynPermissionPresenter> dynPermissionPresenterProvider;

  public EarlyCoreNewActivity_MembersInjector(
      Provider<PcHomePresenter> presenterProvider,
      Provider<DynPermissionPresenter> dynPermissionPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.dynPermissionPresenterProvider = dynPermissionPresenterProvider;
  }

  @Override
  public void injectMembers(EarlyCoreNewActivity instance) {
    // Every call fetches from the providers again, so whether two injections share one presenter
    // depends on the providers' scope.
    injectPresenter(instance, presenterProvider.get());
    injectDynPermissionPresenter(instance, dynPermissionPresenterProvider.get());
  }

  /**
   * Equivalent to the constructor; the providers are only stored here and first called in
   * injectMembers.
   */
  public static MembersInjector<EarlyCoreNewActivity> create(
      Provider<PcHomePresenter> presenterProvider,
      Provider<DynPermissionPresenter> dynPermissionPresenterProvider) {
    return new EarlyCoreNewActivity_MembersInjector(
        presenterProvider, dynPermissionPresenterProvider);
  }

  @InjectedFieldSignature(
      "com.cylebex.enlighten.activity.courses.core.EarlyCoreNewActivity.dynPermissionPresenter")
  public static void injectDynPermissionPresenter(
      EarlyCoreNewActivity instance, DynPermissionPresenter dynPermissionPresenter) {
    // Whatever the provider returned is stored as is, with no check.
    instance.dynPermissionPresenter = dynPermissionPresenter;
  }

  @InjectedFieldSignature(
      "com.cylebex.enlighten.activity.courses.core.EarlyCoreNewActivity.presenter")
  public static void injectPresenter(
      EarlyCoreNewActivity instance, PcHomePresenter presenter) {
    instance.presenter = presenter;
  }
}
