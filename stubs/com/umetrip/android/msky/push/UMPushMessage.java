// Stand-in for the Umetrip push SDK (com.umetrip.android.msky.push): one push message.
package com.umetrip.android.msky.push;

import org.json.JSONObject;

public class UMPushMessage {

    private final String msgId;
    private final String title;
    private final JSONObject extraParams;

    public UMPushMessage(String msgId, String title, JSONObject extraParams) {
        this.msgId = msgId;
        this.title = title;
        this.extraParams = extraParams != null ? extraParams : new JSONObject();
    }

    public String getMsgId() {
        return msgId;
    }

    public String getTitle() {
        return title;
    }

    /** The message's extra data, a JSON object (the app reads its "pm" field). */
    public JSONObject getExtraParams() {
        return extraParams;
    }
}
