/*
 * Bridges the payment web page to the app by turning calls from its scripts into EventBus events.
 * Both bridge methods build a map with the same four keys, go_intent, payType, payResult and
 * bankDataResp, and hand it to post. post wraps the map in an EventCenter tagged with PAY_EVENT
 * and publishes it on the main thread, so subscribers always receive it there.
 */
package zhx.application.webviewjs;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import zhx.application.eventbus.EventCenter;
import zhx.application.util.JsonUtil;

/**
 * 支付页面（H5）的 JavaScript 接口，注册名 "control"。
 * 结果以 EventBus 事件 EventCenter&lt;Map&gt; 在主线程发出，数据键：
 * go_intent（"orderintent" 表示转到订单列表）、payType、payResult（"success" 表示已支付）、
 * bankDataResp（银行返回，JSON：respCode、respMsg）。
 * 银行支付 SDK 不在本工程内：发起的支付一律答复未支付。
 */
public class PayInterface {
    private static final String TAG = "PayInterface";
    /** 支付页事件码 */
    private static final int PAY_EVENT = 0x2001;

    /**
     * Used only by post to reach the UI thread; may be null, in which case post falls back to the
     * main Looper.
     */
    private final Activity mActivity;

    public PayInterface(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * 发起支付
     *
     * @param payType 支付方式，如 "CMBCHINA"
     * @param data    支付请求数据（银行下单返回）
     */
    @JavascriptInterface
    public void payReq(String payType, String data) {
        Log.i(TAG, "payReq " + payType);
        // The bank reply is serialized by JsonUtil, so bankDataResp holds a JSON string rather
        // than a map, and the data argument is not read.
        Map<String, String> bankResp = new HashMap<>();
        bankResp.put("respCode", "-1");
        bankResp.put("respMsg", "支付未完成");
        Map<String, Object> event = new HashMap<>();
        event.put("go_intent", "pay");
        // A null payType becomes an empty string, so subscribers can read the key without a null
        // check.
        event.put("payType", payType == null ? "" : payType);
        event.put("payResult", "fail");
        event.put("bankDataResp", JsonUtil.serialize(bankResp));
        post(event);
    }

    /**
     * 页面要求跳转，如 "orderintent" 转到订单列表
     */
    @JavascriptInterface
    public void goIntent(String intent) {
        Map<String, Object> event = new HashMap<>();
        // The other three keys get empty strings, so every event carries all four keys whichever
        // method sent it.
        event.put("go_intent", intent == null ? "" : intent);
        event.put("payType", "");
        event.put("payResult", "");
        event.put("bankDataResp", "");
        post(event);
    }

    /**
     * WebView runs JavascriptInterface methods on a background thread, so the event is moved to
     * the main thread here before EventBus delivers it.
     */
    private void post(final Map<String, Object> event) {
        Runnable task = () -> EventBus.getDefault().post(new EventCenter<>(PAY_EVENT, event));
        if (mActivity != null) {
            mActivity.runOnUiThread(task);
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
