/*
 * Dagger members injector that sets MgfVideoPlayActivity.videoPresenter from a provider.
 */
package com.cylebex.enlighten.activity.courses.magformer;

import com.cylebex.enlighten.mvp.presenter.VideoPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MgfVideoPlayActivity_MembersInjector implements MembersInjector<MgfVideoPlayActivity> {
	public final Provider<VideoPresenter> videoPresenterProvider;

	@SuppressWarnings("unchecked")
	public MgfVideoPlayActivity_MembersInjector(Provider<VideoPresenter> videoPresenterProvider) {
		this.videoPresenterProvider = videoPresenterProvider;
	}

	@SuppressWarnings("unchecked")
	public static MembersInjector<MgfVideoPlayActivity> create(Provider<VideoPresenter> videoPresenterProvider) {
		return new MgfVideoPlayActivity_MembersInjector(videoPresenterProvider);
	}

	@Override
	public void injectMembers(MgfVideoPlayActivity instance) {
		// Calls the provider each time an activity is injected; whether that yields a shared
		// presenter depends on the provider.
		injectVideoPresenter(instance, videoPresenterProvider.get());
	}

	// Marks which field this static setter fills.
	@InjectedFieldSignature("com.cylebex.enlighten.activity.courses.magformer.MgfVideoPlayActivity.videoPresenter")
	public static void injectVideoPresenter(MgfVideoPlayActivity instance, VideoPresenter videoPresenter) {
		instance.videoPresenter = videoPresenter;
	}
}
