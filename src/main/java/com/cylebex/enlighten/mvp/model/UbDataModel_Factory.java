/*
 * Dagger-style factory for UbDataModel. create() hands out one shared factory, while get(),
 * provideInstance() and newUbDataModel() each build a fresh model whose constructor injects
 * itself.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.Factory;

public final class UbDataModel_Factory implements Factory<UbDataModel> {
    private static final UbDataModel_Factory INSTANCE = new UbDataModel_Factory();

    @Override
    public UbDataModel get() {
        return provideInstance();
    }

    public static UbDataModel provideInstance() {
        return new UbDataModel();
    }

    public static UbDataModel_Factory create() {
        return INSTANCE;
    }

    public static UbDataModel newUbDataModel() {
        return new UbDataModel();
    }
}
