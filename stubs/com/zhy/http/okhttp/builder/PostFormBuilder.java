// Stand-in for the okhttputils library (com.zhy.http.okhttp): a small working replacement over okhttp3.
package com.zhy.http.okhttp.builder;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * POST of a form; the app sets no fields, so the form is empty.
 */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    @Override
    protected void setMethod(Request.Builder builder) {
        builder.post(new FormBody.Builder().build());
    }
}
