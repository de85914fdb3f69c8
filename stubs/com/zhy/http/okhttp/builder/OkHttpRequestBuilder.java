// Stand-in for the okhttputils library (com.zhy.http.okhttp): a small working replacement over okhttp3.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * Common part of the request builders: url, headers, tag.
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {

    protected String url;
    protected Object tag;
    protected final Map<String, String> headers = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    public T url(String url) {
        this.url = url;
        return self();
    }

    public T tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public T addHeader(String key, String value) {
        headers.put(key, value);
        return self();
    }

    public RequestCall build() {
        return new RequestCall(this);
    }

    /**
     * Builds the okhttp request; throws IllegalArgumentException for a bad url.
     */
    public Request generateRequest() {
        Request.Builder builder = new Request.Builder().url(requestUrl());
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // An entry with a null key or value is silently dropped here, whereas the real library
            // hands every header to okhttp, which rejects null.
            if (header.getKey() != null && header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        if (tag != null) {
            builder.tag(tag);
        }
        setMethod(builder);
        return builder.build();
    }

    protected String requestUrl() {
        if (url == null) {
            throw new IllegalArgumentException("url can not be null.");
        }
        return url;
    }

    protected abstract void setMethod(Request.Builder builder);
}
