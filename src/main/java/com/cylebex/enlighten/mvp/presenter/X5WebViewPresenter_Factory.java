/*
 * Builds X5WebViewPresenter instances. get uses the no-argument constructor and then assigns
 * mModel from modelProvider through X5WebViewPresenter_MembersInjector.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.X5WebViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class X5WebViewPresenter_Factory implements Factory<X5WebViewPresenter> {
  public final Provider<X5WebViewModel> modelProvider;

  public X5WebViewPresenter_Factory(Provider<X5WebViewModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public X5WebViewPresenter get() {
    X5WebViewPresenter instance = newInstance();
    // The constructor has already run the application component's inject. This line overwrites
    // mModel, so the model from modelProvider is kept.
    X5WebViewPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor. It stores the provider without calling it.
   */
  public static X5WebViewPresenter_Factory create(Provider<X5WebViewModel> modelProvider) {
    return new X5WebViewPresenter_Factory(modelProvider);
  }

  /**
   * Leaves modelProvider untouched, so mModel is whatever the constructor's inject call set.
   */
  public static X5WebViewPresenter newInstance() {
    return new X5WebViewPresenter();
  }
}
