/*
 * Sets the model field of an already constructed MyListenDataPresenter. injectMembers takes one
 * MyListenDataModel from the provider on each call and passes it to the static injectModel, which
 * the factory also calls after construction.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.MyListenDataModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MyListenDataPresenter_MembersInjector implements MembersInjector<MyListenDataPresenter> {
  public final Provider<MyListenDataModel> modelProvider;

  public MyListenDataPresenter_MembersInjector(Provider<MyListenDataModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(MyListenDataPresenter instance) {
    injectModel(instance, modelProvider.get());
  }

  public static MembersInjector<MyListenDataPresenter> create(
      Provider<MyListenDataModel> modelProvider) {
    return new MyListenDataPresenter_MembersInjector(modelProvider);
  }

  /**
   * The field is written directly, so model must stay accessible from this package for this to
   * compile.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.MyListenDataPresenter.model")
  public static void injectModel(MyListenDataPresenter instance, MyListenDataModel model) {
    instance.model = model;
  }
}
