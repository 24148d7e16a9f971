/*
 * Fills the two presenter fields of a ClassicalThemeListActivity from Dagger providers. A
 * component builds the injector with create, passing both providers, and then calls injectMembers
 * on an existing activity. The static inject methods do the plain field writes, so they can also
 * be called on their own. The activity's cmPresenter and certificatePresenter fields must stay
 * non-private for these writes to compile.
 */
package com.cylebex.enlighten.activity.classical;

import com.cylebex.enlighten.mvp.presenter.CmPresenter;
import com.cylebex.enlighten.mvp.presenter.GetCertificatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassicalThemeListActivity_MembersInjector implements MembersInjector<ClassicalThemeListActivity> {
  private final Provider<CmPresenter> cmPresenterProvider;

  private final Provider<GetCertificatePresenter> getCertificatePresenterProvider;

  public ClassicalThemeListActivity_MembersInjector(Provider<CmPresenter> cmPresenterProvider,
      Provider<GetCertificatePresenter> getCertificatePresenterProvider) {
    this.cmPresenterProvider = cmPresenterProvider;
    this.getCertificatePresenterProvider = getCertificatePresenterProvider;
  }

  @Override
  public void injectMembers(ClassicalThemeListActivity instance) {
    // Each call asks both providers for a new value, so their scoping decides whether activities
    // share presenter instances.
    injectCmPresenter(instance, cmPresenterProvider.get());
    injectPresenter(instance, getCertificatePresenterProvider.get());
  }

  public static MembersInjector<ClassicalThemeListActivity> create(
      Provider<CmPresenter> cmPresenterProvider,
      Provider<GetCertificatePresenter> getCertificatePresenterProvider) {
    return new ClassicalThemeListActivity_MembersInjector(
        cmPresenterProvider, getCertificatePresenterProvider);
  }

  public static void injectCmPresenter(ClassicalThemeListActivity instance, CmPresenter cmPresenter) {
    instance.cmPresenter = cmPresenter;
  }

  public static void injectPresenter(ClassicalThemeListActivity instance,
      GetCertificatePresenter certificatePresenter) {
    instance.certificatePresenter = certificatePresenter;
  }
}
