/*
 * Fills MyCourseListActivity's injected presenter field. create wraps a presenter provider, and
 * injectMembers takes one instance from that provider and passes it to the static
 * injectMPresenter. injectMPresenter assigns mPresenter directly, so the field cannot be private.
 */
package com.cylebex.enlighten.activity.courses;

import com.cylebex.enlighten.mvp.presenter.MyCourseListPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MyCourseListActivity_MembersInjector
        implements MembersInjector<MyCourseListActivity> {
    public final Provider<MyCourseListPresenter> presenterProvider;

    public MyCourseListActivity_MembersInjector(Provider<MyCourseListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MyCourseListActivity> create(
            Provider<MyCourseListPresenter> presenterProvider) {
        return new MyCourseListActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MyCourseListActivity instance) {
        // Whether get returns a new or a shared presenter is decided by the provider, not by this
        // class.
        injectMPresenter(instance, presenterProvider.get());
    }

    @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.MyCourseListActivity.mPresenter")
    public static void injectMPresenter(MyCourseListActivity instance, MyCourseListPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
