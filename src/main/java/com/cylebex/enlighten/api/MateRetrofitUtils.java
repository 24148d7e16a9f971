/*
 * Builds and holds one shared Retrofit client for the mate API. The private constructor sets up an
 * OkHttp builder with 30-second timeouts, retry on connection failure and four interceptors. It
 * then creates a Gson with a fixed date pattern that also writes nulls, and calls switchToRelease,
 * which builds Retrofit and stores the service proxy in the static apiService. getInstance and
 * getDefaultApi both create the singleton lazily under a class lock. The SSL helpers build a TLS
 * socket factory and a hostname verifier that defer to the platform defaults.
 */
package com.cylebex.enlighten.api;

import android.annotation.SuppressLint;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class MateRetrofitUtils {
    /**
     * Kept as a builder so that switchToRelease can build a fresh client from it each time it
     * rebuilds Retrofit.
     */
    public OkHttpClient.Builder clientBuilder;
    public Gson gson;
    public Retrofit retrofit;
    public static volatile MateRetrofitUtils instance = null;
    public static MateApiService apiService=null;
    private MateRetrofitUtils() {
        //构建这个创建出来的okhttpClient。
        // 在这里可以给其添加拦截器、证书认证、超时时间等等参数。
        clientBuilder = new OkHttpClient.Builder();
        // The connect, read and write limits each apply separately, so a whole call can take
        // longer than 30 seconds.
        clientBuilder.connectTimeout(30, TimeUnit.SECONDS);
        clientBuilder.readTimeout(30, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(30, TimeUnit.SECONDS);
        clientBuilder.retryOnConnectionFailure(true);
        // Application interceptors run in the order added: user agent, then sign, then bury. The
        // Stetho network interceptor runs after all of them, closer to the wire, so it sees
        // requests as those three have changed them.
        clientBuilder.addInterceptor(new UserAgentInterceptor());
        clientBuilder.addNetworkInterceptor(new StethoInterceptor());
        clientBuilder.addInterceptor(new SignInterceptor());
        clientBuilder.addInterceptor(new BuryInterceptor());
        // The pattern is year-month-day, a literal T, hour:minute:second, then a numeric zone
        // offset such as +0800. serializeNulls writes null fields as explicit JSON nulls instead
        // of dropping them.
        gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").serializeNulls().create();
        // This must come last, because switchToRelease reads both clientBuilder and gson.
        switchToRelease();
    }

    /**
     * Returns null if any step throws, since the exception is only printed; callers have to handle
     * a null factory.
     */
    public static SSLSocketFactory createSslSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered; server chains are checked
            // by TrustAllCerts.
            sc.init(null,  new TrustManager[] { new TrustAllCerts() }, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ssfFactory;
    }

    /**
     * Accepts a host only when the platform's default hostname verifier accepts it.
     */
    public static class TrustAllHostnameVerifier implements HostnameVerifier {
        @SuppressLint("BadHostnameVerifier")
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    /**
     * Every check is handed to the platform's default X509 trust manager, so chains pass or fail
     * exactly as the system trust store decides.
     */
    @SuppressLint("TrustAllX509TrustManager")
    public static class TrustAllCerts implements X509TrustManager {
        /**
         * Resolved when each instance is constructed; if that lookup fails, the
         * IllegalStateException propagates out of the constructor.
         */
        private final X509TrustManager delegate = defaultTrustManager();

        /**
         * A null KeyStore makes the factory load the system's default trust store, and the first
         * X509 manager found is returned. An init failure, or no X509 manager at all, ends in
         * IllegalStateException.
         */
        private static X509TrustManager defaultTrustManager() {
            try {
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init((KeyStore) null);
                for (TrustManager tm : tmf.getTrustManagers()) {
                    if (tm instanceof X509TrustManager) {
                        return (X509TrustManager) tm;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
            throw new IllegalStateException("No default X509TrustManager available");
        }

        @SuppressLint("TrustAllX509TrustManager")
        @Override
        public void checkClientTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
            delegate.checkClientTrusted(chain, authType);
        }

        @SuppressLint("TrustAllX509TrustManager")
        @Override
        public void checkServerTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
            delegate.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return delegate.getAcceptedIssuers();
        }
    }
    public static MateApiService getDefaultApi() {
        // Double-checked lazy creation; the volatile instance field keeps other threads from
        // seeing a partly built object.
        if (instance == null) {
            synchronized (MateRetrofitUtils.class) {
                if (instance == null) instance = new MateRetrofitUtils();
            }
        }

        // The constructor sets apiService through switchToRelease, so it is already assigned once
        // instance exists.
        return apiService;
    }

    public static MateRetrofitUtils getInstance() {
        if (instance == null) {
            synchronized (MateRetrofitUtils.class) {
                if (instance == null) instance = new MateRetrofitUtils();
            }
        }
        return instance;
    }

    /**
     * Replaces both retrofit and the static apiService; callers still holding an earlier proxy
     * keep using the earlier client.
     */
    public void switchToRelease() {
        // If the system property api.mate.base.url is set, it overrides the configured base URL.
        // Retrofit rejects a base URL whose path does not end with a slash.
        retrofit = new Retrofit.Builder()
                .client(clientBuilder.build())
                .baseUrl(System.getProperty("api.mate.base.url", MateUrlConfig.MATE_BASE_URL))
                .addConverterFactory(ResponseConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        apiService = retrofit.create(MateApiService.class);
    }
}
