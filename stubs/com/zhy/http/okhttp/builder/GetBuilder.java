// Stand-in for the okhttputils library (com.zhy.http.okhttp): a small working replacement over okhttp3.
package com.zhy.http.okhttp.builder;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * GET request; params go into the query string.
 */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    private final Map<String, String> params = new LinkedHashMap<>();

    /**
     * Adds these pairs to any params set earlier, whereas okhttputils' GetBuilder replaces its
     * whole params map with the one passed.
     */
    public GetBuilder params(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    public GetBuilder addParams(String key, String value) {
        params.put(key, value);
        return this;
    }

    @Override
    protected String requestUrl() {
        String base = super.requestUrl();
        if (params.isEmpty()) {
            return base;
        }
        HttpUrl httpUrl = HttpUrl.parse(base);
        if (httpUrl == null) {
            throw new IllegalArgumentException("unexpected url: " + base);
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build().toString();
    }

    @Override
    protected void setMethod(Request.Builder builder) {
        builder.get();
    }
}
