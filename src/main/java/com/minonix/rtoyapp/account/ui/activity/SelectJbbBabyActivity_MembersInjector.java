/*
 * Supplies SelectJbbBabyActivity with its BindSnPresenter: injectMembers asks the provider for an
 * instance on each call and writes it straight into the activity's package-visible field.
 */
package com.minonix.rtoyapp.account.ui.activity;

import com.cylebex.enlighten.mvp.presenter.BindSnPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectJbbBabyActivity_MembersInjector
    implements MembersInjector<SelectJbbBabyActivity> {
  private final Provider<BindSnPresenter> bindSnPresenterProvider;

  public SelectJbbBabyActivity_MembersInjector(Provider<BindSnPresenter> bindSnPresenterProvider) {
    this.bindSnPresenterProvider = bindSnPresenterProvider;
  }

  public static MembersInjector<SelectJbbBabyActivity> create(
      Provider<BindSnPresenter> bindSnPresenterProvider) {
    return new SelectJbbBabyActivity_MembersInjector(bindSnPresenterProvider);
  }

  @Override
  public void injectMembers(SelectJbbBabyActivity instance) {
    // Each call fetches from the provider, so whether repeated injections share one presenter
    // depends on the provider's scope.
    injectBindSnPresenter(instance, bindSnPresenterProvider.get());
  }

  public static void injectBindSnPresenter(SelectJbbBabyActivity instance,
      BindSnPresenter bindSnPresenter) {
    instance.bindSnPresenter = bindSnPresenter;
  }
}
