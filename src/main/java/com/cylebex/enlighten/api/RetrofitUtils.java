/*
 * Lazily builds one shared Retrofit setup and exposes its ApiService. The private constructor
 * configures an OkHttp builder with 30-second timeouts, connection retry and the interceptor
 * chain, and builds a Gson with a fixed date pattern and null serialization. It then calls
 * switchToRelease, which stores the ApiService in a static field. Both accessors use
 * double-checked locking on the volatile instance, so the constructor runs at most once.
 */
package com.cylebex.enlighten.api;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class RetrofitUtils {
	public volatile static RetrofitUtils instance = null;
	public static ApiService apiService;

	public Retrofit retrofit;
	public OkHttpClient.Builder clientBuilder;
	public Gson gson;

	private RetrofitUtils() {
		clientBuilder = new OkHttpClient.Builder();
		clientBuilder.connectTimeout(30, TimeUnit.SECONDS);
		clientBuilder.readTimeout(30, TimeUnit.SECONDS);
		clientBuilder.writeTimeout(30, TimeUnit.SECONDS);
		clientBuilder.retryOnConnectionFailure(true);
		clientBuilder.addInterceptor(new UserAgentInterceptor()); //自定义的heade
		// Network interceptors run after all application interceptors, so Stetho sees the request
		// after the signing, gzip, bury and upload-redirect steps.
		clientBuilder.addNetworkInterceptor(new StethoInterceptor());
		clientBuilder.addInterceptor(new SignInterceptor());
		clientBuilder.addInterceptor(new GzipRequestInterceptor());
		clientBuilder.addInterceptor(new BuryInterceptor());
		// Replaces the whole URL with the api.upload.url property only when that property is set
		// and the request URL starts with UrlConfig.UPLOAD_URL; other requests pass through
		// unchanged.
		clientBuilder.addInterceptor(chain -> chain.proceed(System.getProperty("api.upload.url") != null && chain.request().url().toString().startsWith(UrlConfig.UPLOAD_URL) ? chain.request().newBuilder().url(System.getProperty("api.upload.url")).build() : chain.request())); // the upload host, as the api.upload.url setting names it
		gson = new GsonBuilder()
				.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
				.serializeNulls()
				.create();
		switchToRelease();
	}

	/**
	 * Builds a new OkHttpClient from the shared builder on each call; the base URL comes from the
	 * api.base.url property, with a built-in default.
	 */
	public void switchToRelease(){
		retrofit = new Retrofit.Builder()
				.client(clientBuilder.build())
				.baseUrl(System.getProperty("api.base.url", "https://app.cylebex-online.com/"))
				.addConverterFactory(ResponseConverterFactory.create(gson))
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
				.build();
		apiService = retrofit.create(ApiService.class);
	}

	public static ApiService getDefaultApi() {
		if (instance == null) {
			synchronized (RetrofitUtils.class) {
				if (instance == null) {
					instance = new RetrofitUtils();
				}
			}
		}
		return apiService;
	}

	public static RetrofitUtils getInstance(){
		if (instance == null) {
			synchronized (RetrofitUtils.class) {
				if (instance == null) {
					instance = new RetrofitUtils();
				}
			}
		}
		return instance;
	}
}
