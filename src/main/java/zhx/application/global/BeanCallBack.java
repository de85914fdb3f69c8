/*
 * Turns an HTTP response into the type named by the concrete subclass's type argument. A non-2xx
 * reply throws with the body text as its message. Otherwise a String argument returns the raw
 * body, and any other argument is deserialized from JSON.
 */
package zhx.application.global;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

import zhx.application.util.JsonUtil;

public abstract class BeanCallBack<T>
        extends com.zhy.http.okhttp.callback.Callback<T> {


    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        if (!response.isSuccessful()) {
            String errorMsg = response.body() != null ? response.body().string() : "";
            throw new Exception(errorMsg);
        }
        //获取泛型类型
        Type clsType = this.getClass().getGenericSuperclass();
        // Only a direct subclass that names its argument, such as new BeanCallBack<String>(){...},
        // yields a ParameterizedType; otherwise the Response itself is returned cast to T.
        if (clsType instanceof ParameterizedType) {
            Type type = ((ParameterizedType) clsType).getActualTypeArguments()[0];
            if (type == String.class) {
                //如果直接返回String
                return (T) response.body().string();
            } else {
                String json = response.body().string();

                T object = JsonUtil.deserialize(json, type);
                return object;
            }
        }
        return (T) response;
    }

    @Override
    public boolean validateReponse(Response response, int id) {
        return true;
    }

}
