/*
 * Shows a dialog for an incoming push message. If the user chooses to view it, the matching stored
 * trip message is marked read and MessageDetailActivity opens with a URL that depends on the
 * message title. showPushDialog posts its work to the Activity's UI thread, so it can be called
 * from any thread. showMsgDetail runs from the dialog's left button after the dialog is dismissed.
 * Only two title values lead anywhere; any other title does nothing.
 */
package zhx.application.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import zhx.application.activity.MessageDetailActivity;
import zhx.application.bean.ImeTripMessage;
import zhx.application.bean.PushBean;
import zhx.application.db.dao.ImeTripMessageDao;
import zhx.application.global.GlobalConstants;
import zhx.application.view.CustomDialog;

/**
 * 通用对话框工具类
 */
public class DialogCommonUtils
{
    /**
     * 弹出对话框
     *
     * @param context 为Activity
     * @param pushBean 推送消息
     */
    public static void showPushDialog(final Activity context,final PushBean pushBean)
    {

        // Creating and showing the dialog must happen on the main thread, so the work is posted
        // with runOnUiThread.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final CustomDialog customDialog = new CustomDialog(context);
                customDialog.setTitle(pushBean.getTitle() + "提示");
                customDialog.setMessage("您有一条新的消息");
                customDialog.setLeftOnclickListener("查看详情", new CustomDialog.onLeftOnclickListener() {
                    @Override
                    public void onLeftClick() {
                        // The dialog is dismissed before navigating, so it does not stay over the
                        // Activity being left.
                        customDialog.dismiss();
                        showMsgDetail(context,pushBean);
                    }
                });
                customDialog.setRightOnclickListener("取消", new CustomDialog.onRightOnclickListener() {
                    @Override
                    public void onRightClick() {
                        customDialog.dismiss();
                    }
                });
                customDialog.show();
            }
        });
    }

    /*
    *  查看通知详情
     */

    private static void showMsgDetail(Context context,PushBean pushBean)
    {
        // The push title alone selects which detail page opens.
        if (pushBean.getTitle().equals("客票服务"))
        {


            try
            {
                String orderNo = pushBean.getOrderNo();
                String messageId = pushBean.getMessageId();
                // The first three characters of the push message id are dropped to get the id
                // stored in the local message table. An id shorter than three characters throws,
                // the exception is swallowed below, and nothing opens.
                String id = messageId.substring(3);

                // 修改已读状态
                ImeTripMessage tripMessage = ImeTripMessageDao.getInstance(context).queryByMsgId(id);
                if (tripMessage != null)
                {
                    tripMessage.setIsRead(1);
                    ImeTripMessageDao.getInstance(context).getImeTripMessageDao().update(tripMessage);
                }

                // The query string carries the device and access tokens read from shared
                // preferences plus the order number. It is passed as the "data" extra, separate
                // from the login URL.
                String params = "deviceToken=" + SharedPrefUtils.getString(context, "DeviceToken", "") + "&accessToken=" + SharedPrefUtils.getString(context, "AccessToken", "") + "&serviceType=orderDetail&arg0=" + orderNo;
                String url = GlobalConstants.H5_Login();
                Intent intent = new Intent(context, MessageDetailActivity.class);
                // Needed because startActivity is called on a Context that may not be an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", url);
                intent.putExtra("data", params);
                context.startActivity(intent);
            }
            catch (Exception ex)
            {
                // 忽略异常
            }

        }
        else if (pushBean.getTitle().equals("服务公告"))
        {

            try
            {
                String announcementId = pushBean.getAnnouncementId();
                String messageId = pushBean.getMessageId();
                // Same id derivation as the ticket branch, used to mark the stored message read.
                String id = messageId.substring(3);


                ImeTripMessage tripMessage = ImeTripMessageDao.getInstance(context).queryByMsgId(id);
                if (tripMessage != null)
                {
                    tripMessage.setIsRead(1);
                    ImeTripMessageDao.getInstance(context).getImeTripMessageDao().update(tripMessage);
                }

                String data = "";
                data = "announcementId=" + announcementId;

                // Unlike the ticket branch, the announcement id is appended to the URL itself, and
                // no "data" extra is sent.
                String url = GlobalConstants.HELP_CENTER_DETAIL() + "?" + data;
                Intent tIntent = new Intent(context, MessageDetailActivity.class);
                tIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                tIntent.putExtra("url", url);
                context.startActivity(tIntent);
            }
            catch (Exception ex)
            {
                // 忽略异常
            }

        }
    }


}
