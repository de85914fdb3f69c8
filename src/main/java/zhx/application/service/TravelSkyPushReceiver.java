/*
 * Handles push messages. An arriving message is logged and announced on EventBus, and a tapped
 * notification first refreshes the message list and then opens a detail screen. queryHttp fetches
 * the list with the stored DeviceToken, hands the response to MessageDataManager, and then calls
 * showMsgDetail, which chooses a screen by the message title. Ticket-service and announcement
 * messages open MessageDetailActivity with a web url built from the pm extra, and any other title
 * opens the flight detail screen through flightDetailIntent. Every branch also marks the stored
 * ImeTripMessage with the push's message id as read.
 */
package zhx.application.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.umetrip.android.msky.push.UMPushMessage;
import com.umetrip.android.msky.push.UMPushMessageReceiver;
import com.zhy.http.okhttp.OkHttpUtils;

import java.sql.SQLException;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import zhx.application.activity.MessageDetailActivity;
import zhx.application.bean.ImeTripMessage;
import zhx.application.bean.MessageHttpBean;
import zhx.application.db.dao.ImeTripMessageDao;
import zhx.application.eventbus.EventCenter;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.umesdk.FlightDetailActivityMine;
import zhx.application.util.MessageDataManager;
import zhx.application.util.SharedPrefUtils;

public class TravelSkyPushReceiver extends UMPushMessageReceiver {

	/**
	 * These are bundle keys for the flight detail screen; flightDetailIntent fills all of them
	 * except AIRPORT_CODE.
	 */
	public static final String APP_ID = "app_id";
	public static final String APP_KEY = "app_key";
	public static final String THIRD_USER_ID = "third_user_id";
	public static final String AIRPORT_CODE = "airport_code";
	public static final String L_ZH = "l_zh";
	public static final String F_DATE = "flight_date";
	public static final String F_NUM = "flight_num";
	public static final String DEP_CODE = "dep_code";
	public static final String DES_CODE = "des_code";

	@Override
	protected void onMessageReceived(final Context context, final UMPushMessage msg) {
		Log.d("TravelSkyPushReceiver", "消息到达: "+ msg.getExtraParams().toString());
		// The event carries GlobalConstants.MESSAGEEVENT and this receiver, not the message
		// content itself.
		EventBus.getDefault().post(new EventCenter<TravelSkyPushReceiver>(GlobalConstants.MESSAGEEVENT, this));
	}

	@Override
	protected void onNotificationClicked(final Context context, final UMPushMessage msg) {
		Log.d("TravelSkyPushReceiver", "消息点击: "+ msg.getExtraParams().toString());
		 queryHttp(context, msg);
	}

	public void queryHttp(final Context context,final UMPushMessage msg) {
		String token = SharedPrefUtils.getString(context, "DeviceToken", "");
		String url = GlobalConstants.QUERYMSGLIST();
		OkHttpUtils
				.get()
				.url(url)
				.addHeader("DeviceToken", token)
				.build()
				.execute(new BeanCallBack<MessageHttpBean>()
				{

					@Override
					public void onError(Call call, Exception e, int id) {
						e.getMessage();
					}

					@Override
					public void onResponse(MessageHttpBean response, int id) {
						// The list is saved before showMsgDetail runs, so the following lookup by
						// message id can find this push's stored entry.
						MessageDataManager.createMessageHttpBean(context, response);
						showMsgDetail(context, msg);
					}
				});
	}

	/**
	 * 航班动态的航班详情页；pm 为推送附带的航班信息（flightNo、flightDate、deptCode、destCode），消息中心打开同一页
	 */
	public static Intent flightDetailIntent(Context context, String pm) throws JSONException {
		// Every backslash is removed before parsing, so an escaped value such as
		// {\"flightNo\":\"X\"} becomes {"flightNo":"X"}. All four keys must be present, because
		// getString throws JSONException for a missing key.
		String n = pm.replaceAll("\\\\", "");
		JSONObject nObject = new JSONObject(n);
		String f_num = nObject.getString("flightNo");
		String f_date = nObject.getString("flightDate");
		String airportCode = nObject.getString("deptCode");
		String destcode = nObject.getString("destCode");
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		intent.setClass(context, FlightDetailActivityMine.class);
		String token = SharedPrefUtils.getString(context, "DeviceToken", "");
		bundle.putString(TravelSkyPushReceiver.APP_ID, "YOUR_UME_APP_ID");
		bundle.putString(TravelSkyPushReceiver.APP_KEY, "YOUR_UME_APP_KEY");
		bundle.putString(TravelSkyPushReceiver.THIRD_USER_ID, token);
		bundle.putString(TravelSkyPushReceiver.F_DATE, f_date);
		bundle.putString(TravelSkyPushReceiver.F_NUM, f_num);
		bundle.putString(TravelSkyPushReceiver.DEP_CODE, airportCode);
		bundle.putString(TravelSkyPushReceiver.DES_CODE, destcode);
		bundle.putInt(TravelSkyPushReceiver.L_ZH, 0);
		intent.putExtras(bundle);
		return intent;
	}

	private void showMsgDetail(Context context, UMPushMessage msg) {
		JSONObject jsonObject=null;
		try {
			// If the extras are not valid JSON, jsonObject stays null, and each branch's later
			// getString throws a NullPointerException that its catch prints.
			jsonObject = new JSONObject(msg.getExtraParams().toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Titles are compared exactly; any title other than these two falls through to the flight
		// branch.
		if (msg.getTitle().equals("客票服务")) {
			try {
				// pm is unescaped and parsed the same way as in flightDetailIntent, and only
				// orderNo is read from it.
				String n = jsonObject.getString("pm").replaceAll("\\\\", "");
				JSONObject nObject = new JSONObject(n);
				String orderNo = nObject.getString("orderNo");
				ImeTripMessage imeTripMessage = ImeTripMessageDao.getInstance(context).queryByMsgId(msg.getMsgId());
				// The message is marked read before the page opens, so a failed lookup or update
				// skips opening the page.
				imeTripMessage.setIsRead(1);
				ImeTripMessageDao.getInstance(context).getImeTripMessageDao().update(imeTripMessage);
				StringBuilder buffer = new StringBuilder();
				buffer.append("deviceToken=");
				buffer.append(SharedPrefUtils.getString(context, "DeviceToken", ""));
				buffer.append("&accessToken=");
				buffer.append(SharedPrefUtils.getString(context, "AccessToken", ""));
				buffer.append("&serviceType=orderDetail&arg0=");
				buffer.append(orderNo);
				// For example, orderNo A1 gives
				// H5_Login()?deviceToken=<device>&accessToken=<access>&serviceType=orderDetail&arg0=A1.
				String url = GlobalConstants.H5_Login() + "?" + buffer.toString();
				Intent it = new Intent(context, MessageDetailActivity.class);
				// NEW_TASK lets startActivity work when the context passed in is not an Activity.
				it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				it.putExtra("url", url);
				context.startActivity(it);
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (SQLException e) {
				e.printStackTrace();
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
		} else if (msg.getTitle().equals("服务公告")) {
			try {
				String n = jsonObject.getString("pm").replaceAll("\\\\", "");
				JSONObject nObject = new JSONObject(n);
				String announcementId = nObject.getString("announcementId");
				ImeTripMessage imeTripMessage = ImeTripMessageDao.getInstance(context).queryByMsgId(msg.getMsgId());
				imeTripMessage.setIsRead(1);
				ImeTripMessageDao.getInstance(context).getImeTripMessageDao().update(imeTripMessage);
				String token = SharedPrefUtils.getString(context, "DeviceToken", "");
				StringBuilder buffer = new StringBuilder();
				buffer.append("announcementId=");
				buffer.append(announcementId);
				// The url has one query parameter; for example, announcementId 42 gives
				// HELP_CENTER_DETAIL()?announcementId=42.
				String url = GlobalConstants.HELP_CENTER_DETAIL() + "?" + buffer.toString();
				Intent it = new Intent(context, MessageDetailActivity.class);
				it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				it.putExtra("url", url);
				context.startActivity(it);
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (SQLException e) {
				e.printStackTrace();
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
		} else {
			try {
				Intent intent = flightDetailIntent(context, jsonObject.getString("pm"));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Here the screen opens before the message is marked read, so a failed lookup
				// still leaves the flight page shown.
				context.startActivity(intent);
				ImeTripMessage imeTripMessage = ImeTripMessageDao.getInstance(context).queryByMsgId(msg.getMsgId());
				imeTripMessage.setIsRead(1);
				ImeTripMessageDao.getInstance(context).getImeTripMessageDao().update(imeTripMessage);
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (SQLException e) {
				e.printStackTrace();
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
		}
	}

}
