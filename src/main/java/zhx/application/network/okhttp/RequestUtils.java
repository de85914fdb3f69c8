/*
 * Sends GET or POST requests on a background thread, adding device, push-client and access-token
 * headers. The public requestPost and requestGet pass a type tag to request, which reads the
 * stored AccessToken on the calling thread. It then starts a new thread that runs the
 * five-argument overload. That overload checks the stored DeviceToken, looks up the push client
 * id, builds the call and hands the caller's BeanCallBack to execute.
 */
package zhx.application.network.okhttp;

import android.os.Looper;
import android.text.TextUtils;

import com.igexin.sdk.PushManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import okhttp3.MediaType;

import zhx.application.global.BeanCallBack;
import zhx.application.global.MyApplication;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

public class RequestUtils {

	public static <T> void requestPost(final String url,final String req,
			final BeanCallBack<T> callBack) {
		request(REQUEST_POST, url,req, callBack);
	}
	public static <T> void requestGet(final String url,final String req,
									    final BeanCallBack<T> callBack) {
		request(REQUEST_GET, url, req,callBack);
	}
	
	private static final String REQUEST_POST="post";
	private static final String REQUEST_GET="get";
	
	private static <T> void request(String requestType,final String url,
			final String json, final BeanCallBack<T> callBack) {
		// The token is read before the thread starts, so the worker uses the value stored at call
		// time.
		String acccessToken = SharedPrefUtils.getString("AccessToken", "");
		
		new Thread(()		//java8语法
				-> 
				{request(requestType,url,json,acccessToken,callBack);}).start();
	}

	/**
	 * 以okhttp将数据再发送到服务器
	 */
	private static <T> void request(String requestType,String url, String json,
				String acccessToken, BeanCallBack<T> callBack) {
			MyApplication application = MyApplication.getInstance();
			String deviceToken = SharedPrefUtils.getString(application,
					"DeviceToken", "");

			String clientId="";
			
			// Only a 32-character token lets the request go ahead; otherwise a toast is shown and
			// nothing is sent. Looper.prepare is needed because this runs on a plain worker
			// thread, and a Toast needs a Looper there.
			if (deviceToken == null || deviceToken.length() != 32) {// 如果DeviceToken错误，则不访问接口
				Looper.prepare();
				ToastUtil.showShort(MyApplication.getInstance(),
						"获取设备信息失败，请重新启动应用。");
				Looper.loop();
				return;
			}
			String cid = PushManager.getInstance().getClientid(
					MyApplication.getInstance());
			if (!TextUtils.isEmpty(cid)) {
				clientId = cid;
			}
			
			// Any type other than REQUEST_POST, including REQUEST_GET, takes the GET branch below.
			if(TextUtils.equals(requestType, REQUEST_POST))
			{
				
				PostStringBuilder builder=OkHttpUtils.postString().url(url);
				
				builder.addHeader("DeviceToken", deviceToken);
				
				if (clientId != null) {
					builder.addHeader("clientid", clientId);
				}
				
				// 如果accessToken存在，则添加到头信息中
				if (acccessToken != null) {
					builder.addHeader("AccessToken",acccessToken);
				}
				
				// The body is sent as UTF-8 JSON, and the url is also used as the request tag.
				builder.mediaType(MediaType.parse("application/json; charset=utf-8")).
					content(json).tag(url).build().execute(callBack);
			}
			else
			{
				GetBuilder builder=OkHttpUtils.get().url(url);
				builder.addHeader("DeviceToken", deviceToken);
				
				if (clientId != null) {
					builder.addHeader(
							"clientid", clientId);
				}
				
				// 如果accessToken存在，则添加到头信息中
				if (acccessToken != null) {
					builder.addHeader("AccessToken",acccessToken);
				}
				builder.addHeader("clientid", clientId).build()
				.execute(callBack);
			}
		}
}
