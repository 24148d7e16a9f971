/*
 * Fills CreateBabyActivity's two @Inject presenter fields from Dagger providers. injectMembers
 * calls get() on each provider and assigns the results through the static helpers. Those helpers
 * write the fields directly, which works only because the fields are package-visible rather than
 * private. CreateBabyActivity.initViews reaches this through the base component's inject call, and
 * it needs the fields filled before its attachView calls.
 */
package com.cylebex.enlighten.activity.login;

import com.cylebex.enlighten.mvp.presenter.DynPermissionPresenter;
import com.cylebex.enlighten.mvp.presenter.PersonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateBabyActivity_MembersInjector implements MembersInjector<CreateBabyActivity> {
    private final Provider<PersonPresenter> personPresenterProvider;
    private final Provider<DynPermissionPresenter> dynPermissionPresenterProvider;

    /**
     * Only stores the providers without calling them, so no presenter is obtained until
     * injectMembers runs.
     */
    public CreateBabyActivity_MembersInjector(Provider<PersonPresenter> personPresenterProvider, Provider<DynPermissionPresenter> dynPermissionPresenterProvider) {
        this.personPresenterProvider = personPresenterProvider;
        this.dynPermissionPresenterProvider = dynPermissionPresenterProvider;
    }

    /**
     * Factory form of the constructor; both take the two providers in the same order.
     */
    public static MembersInjector<CreateBabyActivity> create(Provider<PersonPresenter> personPresenterProvider, Provider<DynPermissionPresenter> dynPermissionPresenterProvider) {
        return new CreateBabyActivity_MembersInjector(personPresenterProvider, dynPermissionPresenterProvider);
    }

    @Override
    public void injectMembers(CreateBabyActivity instance) {
        // Calls get() on every injection, so each call receives whatever each provider returns at
        // that moment: PersonPresenter first, then DynPermissionPresenter.
        injectPersonPresenter(instance, personPresenterProvider.get());
        injectDynPermissionPresenter(instance, dynPermissionPresenterProvider.get());
    }

    /**
     * Static so it can assign a single field without a provider.
     */
    public static void injectPersonPresenter(CreateBabyActivity instance, PersonPresenter personPresenter) {
        instance.personPresenter = personPresenter;
    }

    public static void injectDynPermissionPresenter(CreateBabyActivity instance, DynPermissionPresenter dynPermissionPresenter) {
        instance.dynPermissionPresenter = dynPermissionPresenter;
    }
}
