/*
 * Builds TimetableModePresenter objects for the Dagger graph. get() creates a bare instance
 * through newInstance(), then hands it, along with one model from the stored provider, to
 * TimetableModePresenter_MembersInjector, which writes the model field.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.TimetableModeModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimetableModePresenter_Factory implements Factory<TimetableModePresenter> {
  public final Provider<TimetableModeModel> modelProvider;

  public TimetableModePresenter_Factory(Provider<TimetableModeModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public TimetableModePresenter get() {
    TimetableModePresenter instance = newInstance();
    // The model is fetched from the provider on every get() call, so each presenter receives
    // whatever that provider yields at that moment.
    TimetableModePresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static TimetableModePresenter_Factory create(
      Provider<TimetableModeModel> modelProvider) {
    return new TimetableModePresenter_Factory(modelProvider);
  }

  public static TimetableModePresenter newInstance() {
    return new TimetableModePresenter();
  }
}
