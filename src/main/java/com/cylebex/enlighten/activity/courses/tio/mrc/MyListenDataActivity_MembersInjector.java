/*
 * Dagger member injection for MyListenDataActivity: the Provider given to create or the
 * constructor supplies a MyListenDataPresenter on each injectMembers call, and the static
 * injectPresenter assigns it to the activity's presenter field.
 */
package com.cylebex.enlighten.activity.courses.tio.mrc;

import com.cylebex.enlighten.mvp.presenter.MyListenDataPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MyListenDataActivity_MembersInjector implements MembersInjector<MyListenDataActivity> {
  public final Provider<MyListenDataPresenter> presenterProvider;

  public MyListenDataActivity_MembersInjector(Provider<MyListenDataPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyListenDataActivity> create(
      Provider<MyListenDataPresenter> presenterProvider) {
    return new MyListenDataActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyListenDataActivity instance) {
    // Calls get() once per injection, and this injector caches nothing.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.tio.mrc.MyListenDataActivity.presenter")
  public static void injectPresenter(MyListenDataActivity instance,
      MyListenDataPresenter presenter) {
    // Assigned as given, null included, so the field must be visible within this package.
    instance.presenter = presenter;
  }
}
