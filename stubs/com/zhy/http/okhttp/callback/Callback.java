// Stand-in for the okhttputils library (com.zhy.http.okhttp): a small working replacement over okhttp3.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Result handler of a request. parseNetworkResponse runs on the network thread; the on* methods
 * and inProgress on the main thread.
 */
public abstract class Callback<T> {

    /** Called on the main thread before the request goes out. */
    public void onBefore(Request request, int id) {
    }

    /** Called on the main thread after onResponse or onError. */
    public void onAfter(int id) {
    }

    /** Download/upload progress (0..1) on the main thread. */
    public void inProgress(float progress, long total, int id) {
    }

    /** Whether the reply goes to parseNetworkResponse; if not, to onError with the body as message. */
    public boolean validateReponse(Response response, int id) {
        return response.isSuccessful();
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
