/*
 * Fills PersonInfoActivity's two presenter fields from providers. injectMembers takes one instance
 * from each provider on every call and sets personPresenter first, then dynPermissionPresenter,
 * through static setters that can also be called one at a time. Both fields stay null until
 * injection runs, which is why the activity attaches its presenters only after its inject call.
 */
package com.cylebex.enlighten.activity.me;

import com.cylebex.enlighten.mvp.presenter.DynPermissionPresenter;
import com.cylebex.enlighten.mvp.presenter.PersonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonInfoActivity_MembersInjector implements MembersInjector<PersonInfoActivity> {
    private final Provider<PersonPresenter> personPresenterProvider;

    private final Provider<DynPermissionPresenter> dynPermissionPresenterProvider;

    public PersonInfoActivity_MembersInjector(Provider<PersonPresenter> personPresenterProvider, Provider<DynPermissionPresenter> dynPermissionPresenterProvider) {
        this.personPresenterProvider = personPresenterProvider;
        this.dynPermissionPresenterProvider = dynPermissionPresenterProvider;
    }

    public static MembersInjector<PersonInfoActivity> create(Provider<PersonPresenter> personPresenterProvider, Provider<DynPermissionPresenter> dynPermissionPresenterProvider) {
        return new PersonInfoActivity_MembersInjector(personPresenterProvider, dynPermissionPresenterProvider);
    }

    @Override
    public void injectMembers(PersonInfoActivity instance) {
        // Each get() result goes straight into the activity's field; this class keeps no copy.
        injectPersonPresenter(instance, personPresenterProvider.get());
        injectDynPermissionPresenter(instance, dynPermissionPresenterProvider.get());
    }

    /**
     * A direct field write. It needs the field to be non-private and in this package.
     */
    public static void injectPersonPresenter(PersonInfoActivity instance, PersonPresenter personPresenter) {
        instance.personPresenter = personPresenter;
    }

    public static void injectDynPermissionPresenter(PersonInfoActivity instance, DynPermissionPresenter dynPermissionPresenter) {
        instance.dynPermissionPresenter = dynPermissionPresenter;
    }
}
