/*
 * Fills FeedbackActivity's presenter field from a Provider, taking a value from the provider on
 * each injectMembers call. The constructor and create only store the provider. The static
 * injectFeedbackPresenter does the field assignment and can be called directly when a presenter is
 * already in hand.
 */
package com.cylebex.enlighten.activity.me.setting;

import com.cylebex.enlighten.mvp.presenter.FeedbackPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  public final Provider<FeedbackPresenter> feedbackPresenterProvider;

  public FeedbackActivity_MembersInjector(Provider<FeedbackPresenter> feedbackPresenterProvider) {
    this.feedbackPresenterProvider = feedbackPresenterProvider;
  }

  public static MembersInjector<FeedbackActivity> create(
      Provider<FeedbackPresenter> feedbackPresenterProvider) {
    return new FeedbackActivity_MembersInjector(feedbackPresenterProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    // Whether each call yields a new presenter or a shared one is decided by the provider, not by
    // this class.
    injectFeedbackPresenter(instance, feedbackPresenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.me.setting.FeedbackActivity.feedbackPresenter")
  public static void injectFeedbackPresenter(FeedbackActivity instance,
      FeedbackPresenter feedbackPresenter) {
    instance.feedbackPresenter = feedbackPresenter;
  }
}
