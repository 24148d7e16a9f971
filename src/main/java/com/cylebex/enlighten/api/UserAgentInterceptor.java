package com.cylebex.enlighten.api;

import com.cylebex.enlighten.BuildConfig;
import com.cylebex.enlighten.util.Preferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the app's headers to every request: the signed-in user's token and the app version.
 */
public class UserAgentInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        builder.header("Authorization", Preferences.getToken());
        builder.header("version", BuildConfig.VERSION_NAME);
        return chain.proceed(builder.build());
    }
}
