/*
 * Keeps the Context passed at construction in the protected context field for PlusBaseService
 * implementations.
 */
package com.minonix.rtoyapp.base;

import android.content.Context;

public abstract class AbstractServiceImpl implements PlusBaseService {
    public static final String TAG = "AbstractServiceImpl";
    protected Context context;

    public AbstractServiceImpl(Context context) {
        this.context = context;
    }
}
