/*
 * Supplies a ClassicalThemeListActivity with its two presenters by taking one instance from each
 * Provider and writing it straight into the activity's fields. The providers are fixed at
 * construction, either directly or through create. injectMembers must run before the activity uses
 * either presenter field.
 */
package com.cylebex.enlighten.activity.courses.classical;

import com.cylebex.enlighten.mvp.presenter.CmPresenter;
import com.cylebex.enlighten.mvp.presenter.GetCertificatePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ClassicalThemeListActivity_MembersInjector implements MembersInjector<ClassicalThemeListActivity> {
  public final Provider<CmPresenter> cmPresenterProvider;

  public final Provider<GetCertificatePresenter> presenterProvider;

  public ClassicalThemeListActivity_MembersInjector(Provider<CmPresenter> cmPresenterProvider,
      Provider<GetCertificatePresenter> presenterProvider) {
    this.cmPresenterProvider = cmPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ClassicalThemeListActivity instance) {
    injectCmPresenter(instance, cmPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<ClassicalThemeListActivity> create(
      Provider<CmPresenter> cmPresenterProvider,
      Provider<GetCertificatePresenter> presenterProvider) {
    return new ClassicalThemeListActivity_MembersInjector(cmPresenterProvider, presenterProvider);
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.classical.ClassicalThemeListActivity.cmPresenter")
  public static void injectCmPresenter(ClassicalThemeListActivity instance,
      CmPresenter cmPresenter) {
    instance.cmPresenter = cmPresenter;
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.classical.ClassicalThemeListActivity.presenter")
  public static void injectPresenter(ClassicalThemeListActivity instance,
      GetCertificatePresenter presenter) {
    instance.certificatePresenter = presenter;
  }
}
