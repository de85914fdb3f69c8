// Stand-in for the okhttputils library (com.zhy.http.okhttp): a small working replacement over okhttp3.
package com.zhy.http.okhttp.builder;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * DELETE request, with an optional body.
 */
public class DeleteBuilder extends OkHttpRequestBuilder<DeleteBuilder> {

    private RequestBody requestBody;

    public DeleteBuilder requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    @Override
    protected void setMethod(Request.Builder builder) {
        if (requestBody != null) {
            builder.delete(requestBody);
        } else {
            builder.delete();
        }
    }
}
