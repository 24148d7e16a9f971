// Stand-in for okhttputils (not served by the registry): only the members this app calls.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

/** Builds a GET request for one URL. */
public class GetBuilder {
    private String url;

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RequestCall build() {
        return new RequestCall(new okhttp3.Request.Builder().url(url).get().build());
    }
}
