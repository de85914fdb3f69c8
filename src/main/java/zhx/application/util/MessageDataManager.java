/*
 * Saves each message in a MessageHttpBean through the ImeTripMessageDao singleton. A null context,
 * bean or message list does nothing. Null messages and messages without a msgId are skipped. A
 * SQLException on one message is logged and the loop goes on, so one failed row does not block the
 * rest.
 */
package zhx.application.util;

import android.content.Context;
import android.util.Log;

import java.sql.SQLException;

import zhx.application.bean.ImeTripMessage;
import zhx.application.bean.MessageHttpBean;
import zhx.application.db.dao.ImeTripMessageDao;

/**
 * 消息列表接口返回的消息写入本地消息库（已有的消息保留已读状态，新消息为未读）
 */
public class MessageDataManager {
    private static final String TAG = "MessageDataManager";

    private MessageDataManager() {
    }

    public static void createMessageHttpBean(Context context, MessageHttpBean bean) {
        if (context == null || bean == null || bean.getMessages() == null) {
            return;
        }
        ImeTripMessageDao dao = ImeTripMessageDao.getInstance(context);
        for (ImeTripMessage message : bean.getMessages()) {
            if (message == null || message.getMsgId() == null) {
                continue;
            }
            // The try sits inside the loop so that each message succeeds or fails on its own.
            try {
                dao.save(message);
            } catch (SQLException e) {
                Log.w(TAG, "cannot save message " + message.getMsgId() + ": " + e.getMessage());
            }
        }
    }
}
