/*
 * Fetches the device's message list and, once it arrives, saves it and shows a dialog for a push
 * message. queryHttp sends a GET request with the stored DeviceToken header. On success,
 * MessageDataManager stores the response and DialogCommonUtils shows the push dialog on the
 * application's current activity. A failure only shows a short toast with the exception message.
 */
package zhx.application.network.okhttp;

import android.content.Context;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import zhx.application.bean.MessageHttpBean;
import zhx.application.bean.PushBean;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.global.MyApplication;
import zhx.application.util.DialogCommonUtils;
import zhx.application.util.MessageDataManager;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

public class CommonRequestUtils {
	public static void queryHttp(final Context context, final PushBean pushBean) {
		// An empty string is sent as the header value when no token has been stored.
		String token = SharedPrefUtils.getString(context, "DeviceToken", "");
		String url = GlobalConstants.QUERYMSGLIST();
		OkHttpUtils
				.get()
				.url(url)
				.addHeader("DeviceToken", token)
				.build()
				.execute(new BeanCallBack<MessageHttpBean>() {
					@Override
					public void onError(Call call, Exception e, int id) {
						ToastUtil.showShort(context, e.getMessage());
					}

					@Override
					public void onResponse(MessageHttpBean response, int id) {
						MessageDataManager.createMessageHttpBean(context,
								response);
						DialogCommonUtils.showPushDialog(MyApplication.getInstance()
								.getCurrentActivity(), pushBean);
					}
				});
	}
}
