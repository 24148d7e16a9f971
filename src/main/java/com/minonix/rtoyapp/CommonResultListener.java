package com.minonix.rtoyapp;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * ResultListener that hands on the answer's "data" part read as T (by the type argument the
 * subclass gives; a String or an untyped listener gets the data text). A failed request or data
 * that cannot be read as T reports onResultFailed(errorCode).
 */
public abstract class CommonResultListener<T> implements ResultListener {

    public abstract void onResultSuccess(T t);

    public abstract void onResultFailed(int errorCode);

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(ResultSupport result) {
        Object data = result == null ? null : result.getModel("data");
        Type type = dataType();
        if (data == null || type == null || type == Object.class || type == String.class) {
            onResultSuccess((T) data);
            return;
        }
        if (!(data instanceof String) || TextUtils.isEmpty((String) data)) {
            onResultSuccess((T) data);
            return;
        }
        T value;
        try {
            value = new Gson().fromJson((String) data, type);
        } catch (RuntimeException e) {
            onResultFailed(-1);
            return;
        }
        onResultSuccess(value);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        onResultFailed(errorCode);
    }

    private Type dataType() {
        Class<?> c = getClass();
        while (c != null && c.getSuperclass() != CommonResultListener.class) {
            c = c.getSuperclass();
        }
        if (c == null) {
            return null;
        }
        Type sup = c.getGenericSuperclass();
        if (sup instanceof ParameterizedType) {
            return ((ParameterizedType) sup).getActualTypeArguments()[0];
        }
        return null;
    }
}
