/*
 * Provides static helpers that build OkHttpUtils requests and execute them with an HttpCallback.
 * They cover a plain GET, a POST whose body is the given object serialized to JSON, and a DELETE
 * carrying the same kind of JSON body. Status checks, parsing and loading display are left to the
 * callback.
 */
package zhx.application.http;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import zhx.application.util.JsonUtil;

public class HttpUtil {
    public static void get(String url, HttpCallback callback) {
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(callback);
    }

    public static void postJson(String url, Object object, HttpCallback callback) {
        OkHttpUtils.postString()
                .url(url)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(JsonUtil.serialize(object))
                .build()
                .execute(callback);
    }

    public static void deleteJson(String url, Object object, HttpCallback callback) {
        // The delete builder takes a ready RequestBody, so the JSON body is created here with the
        // same UTF-8 JSON media type used by postJson.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JsonUtil.serialize(object));

        OkHttpUtils.delete()
                .url(url)
                .requestBody(body)
                .build()
                .execute(callback);
    }
}
