/*
 * Sets ParentClassDetailActivity's two presenter fields from providers. create wraps the
 * providers, and injectMembers asks each one for an instance and assigns it through the static
 * per-field setters. This has to run before the activity's attachView call, which uses
 * parentClassDetailPresenter.
 */
package com.cylebex.enlighten.activity.content.parentclass;

import com.cylebex.enlighten.mvp.presenter.ParentClassDetailPresenter;
import com.cylebex.enlighten.mvp.presenter.VipParentingDetailPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ParentClassDetailActivity_MembersInjector implements MembersInjector<ParentClassDetailActivity> {
  public final Provider<ParentClassDetailPresenter> parentClassDetailPresenterProvider;

  public final Provider<VipParentingDetailPresenter> vipParentingDetailPresenterProvider;

  public ParentClassDetailActivity_MembersInjector(
      Provider<ParentClassDetailPresenter> parentClassDetailPresenterProvider,
      Provider<VipParentingDetailPresenter> vipParentingDetailPresenterProvider) {
    this.parentClassDetailPresenterProvider = parentClassDetailPresenterProvider;
    this.vipParentingDetailPresenterProvider = vipParentingDetailPresenterProvider;
  }

  public static MembersInjector<ParentClassDetailActivity> create(
      Provider<ParentClassDetailPresenter> parentClassDetailPresenterProvider,
      Provider<VipParentingDetailPresenter> vipParentingDetailPresenterProvider) {
    return new ParentClassDetailActivity_MembersInjector(parentClassDetailPresenterProvider, vipParentingDetailPresenterProvider);
  }

  /**
   * Calls get() on each provider once per injection, so whether the activity shares a presenter
   * instance depends on the providers' scope.
   */
  @Override
  public void injectMembers(ParentClassDetailActivity instance) {
    injectParentClassDetailPresenter(instance, parentClassDetailPresenterProvider.get());
    injectPresenter(instance, vipParentingDetailPresenterProvider.get());
  }

  /**
   * A static setter can be used without an injector instance; the annotation names the field it
   * fills.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.activity.content.parentclass.ParentClassDetailActivity.parentClassDetailPresenter")
  public static void injectParentClassDetailPresenter(ParentClassDetailActivity instance,
      ParentClassDetailPresenter parentClassDetailPresenter) {
    instance.parentClassDetailPresenter = parentClassDetailPresenter;
  }

  /**
   * Fills the field named presenter; in the activity that presenter is used only for
   * recordPlayCount.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.activity.content.parentclass.ParentClassDetailActivity.presenter")
  public static void injectPresenter(ParentClassDetailActivity instance,
      VipParentingDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
