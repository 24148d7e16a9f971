/*
 * Creates MyListenDataPresenter instances for injection. get builds a new presenter through
 * newInstance, then hands a model from the provider to the members injector's static injectModel,
 * so each call yields a separate, fully injected presenter.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.MyListenDataModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyListenDataPresenter_Factory implements Factory<MyListenDataPresenter> {
  /**
   * One model is fetched from this provider per get call.
   */
  public final Provider<MyListenDataModel> modelProvider;

  public MyListenDataPresenter_Factory(Provider<MyListenDataModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public MyListenDataPresenter get() {
    MyListenDataPresenter instance = newInstance();
    MyListenDataPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static MyListenDataPresenter_Factory create(Provider<MyListenDataModel> modelProvider) {
    return new MyListenDataPresenter_Factory(modelProvider);
  }

  /**
   * Calls the no-argument constructor only. The model is set afterwards in get.
   */
  public static MyListenDataPresenter newInstance() {
    return new MyListenDataPresenter();
  }
}
