/*
 * Fills the presenter's mModel field as Dagger member injection. The factory wraps a model
 * provider, and each injectMembers call asks that provider for a model and writes it into the
 * given presenter through the static helper.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.X5WebViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class X5WebViewPresenter_MembersInjector implements MembersInjector<X5WebViewPresenter> {
  public final Provider<X5WebViewModel> modelProvider;

  public X5WebViewPresenter_MembersInjector(Provider<X5WebViewModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<X5WebViewPresenter> create(
      Provider<X5WebViewModel> modelProvider) {
    return new X5WebViewPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(X5WebViewPresenter instance) {
    // get() runs on every injection, so whether presenters share one model depends on how that
    // provider is scoped.
    injectMModel(instance, modelProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.X5WebViewPresenter.mModel")
  public static void injectMModel(X5WebViewPresenter instance, X5WebViewModel mModel) {
    instance.mModel = mModel;
  }
}
