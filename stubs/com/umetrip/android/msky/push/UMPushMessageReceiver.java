// Stand-in for the Umetrip push SDK (com.umetrip.android.msky.push): the broadcast receiver the app extends.
// A broadcast with action ACTION_MESSAGE_ARRIVED or ACTION_NOTIFICATION_CLICKED and the extras
// "msgId", "title", "extraParams" (JSON text) becomes a UMPushMessage handed to the subclass.
package com.umetrip.android.msky.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UMPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_MESSAGE_ARRIVED = "com.umetrip.android.msky.push.MESSAGE_ARRIVED";
    public static final String ACTION_NOTIFICATION_CLICKED = "com.umetrip.android.msky.push.NOTIFICATION_CLICKED";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        JSONObject extraParams = null;
        String extra = intent.getStringExtra("extraParams");
        if (extra != null) {
            try {
                extraParams = new JSONObject(extra);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        UMPushMessage msg = new UMPushMessage(intent.getStringExtra("msgId"), intent.getStringExtra("title"),
                extraParams);
        if (ACTION_NOTIFICATION_CLICKED.equals(action)) {
            onNotificationClicked(context, msg);
        } else if (ACTION_MESSAGE_ARRIVED.equals(action)) {
            onMessageReceived(context, msg);
        }
    }

    protected abstract void onMessageReceived(Context context, UMPushMessage msg);

    protected abstract void onNotificationClicked(Context context, UMPushMessage msg);
}
