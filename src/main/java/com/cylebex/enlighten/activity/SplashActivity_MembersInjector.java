/*
 * Injects the splash screen's two presenter fields from Dagger providers. injectMembers asks each
 * provider for an instance on every call and passes it to a static setter. The static setters can
 * also be called on their own. The create factory only forwards its providers to the constructor.
 */
package com.cylebex.enlighten.activity;

import com.cylebex.enlighten.mvp.presenter.OpenScreenAdPresenter;
import com.cylebex.enlighten.mvp.presenter.PersonPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<PersonPresenter> personPresenterProvider;

  private final Provider<OpenScreenAdPresenter> openScreenAdPresenterProvider;

  public SplashActivity_MembersInjector(Provider<PersonPresenter> personPresenterProvider,
      Provider<OpenScreenAdPresenter> openScreenAdPresenterProvider) {
    this.personPresenterProvider = personPresenterProvider;
    this.openScreenAdPresenterProvider = openScreenAdPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<PersonPresenter> personPresenterProvider,
      Provider<OpenScreenAdPresenter> openScreenAdPresenterProvider) {
    return new SplashActivity_MembersInjector(personPresenterProvider, openScreenAdPresenterProvider);
  }

  /**
   * The person presenter is set first, then the ad presenter; whether get returns a new or a
   * shared instance depends on each provider's scope.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    injectPersonPresenter(instance, personPresenterProvider.get());
    injectMOpenScreenAdPresenter(instance, openScreenAdPresenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.SplashActivity.personPresenter")
  public static void injectPersonPresenter(SplashActivity instance,
      PersonPresenter personPresenter) {
    instance.personPresenter = personPresenter;
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.SplashActivity.mOpenScreenAdPresenter")
  public static void injectMOpenScreenAdPresenter(SplashActivity instance,
      OpenScreenAdPresenter mOpenScreenAdPresenter) {
    // Writes the openScreenAdPresenter field that SplashActivity declares.
    instance.openScreenAdPresenter = mOpenScreenAdPresenter;
  }
}
