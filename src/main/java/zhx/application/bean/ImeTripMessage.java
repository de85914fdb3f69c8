/*
 * Stores one message-centre entry as an ORMLite row in table ime_trip_message, filled from the
 * message list response and read back for display. orderNo, announcementId and pm each carry the
 * extra data for one kind of message, while isRead holds the read state as an int.
 */
package zhx.application.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 消息中心的一条消息（本地数据库表，内容来自消息列表接口）
 */
@DatabaseTable(tableName = "ime_trip_message")
public class ImeTripMessage implements Serializable {

    /**
     * Local key generated by the database on insert. It has no setter and stays 0 on objects that
     * have not been saved yet.
     */
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * Indexed, which speeds up queries that filter on the server message id.
     */
    @DatabaseField(index = true)
    private String msgId; // 消息id
    @DatabaseField
    private String title; // "客票服务" / "服务公告" / 航班动态
    @DatabaseField
    private String content; // 消息内容
    @DatabaseField
    private String sendTime; // 发送时间
    /**
     * Stored as an int column, so read state is compared as 1 or 0 rather than as a boolean.
     */
    @DatabaseField
    private int isRead; // 1 已读 / 0 未读
    @DatabaseField
    private String orderNo; // 客票服务：订单号
    @DatabaseField
    private String announcementId; // 服务公告：公告id

    /**
     * Has no setter, so it is filled only by code that writes the field directly, such as ORMLite
     * loading the row.
     */
    @DatabaseField
    private String pm; // 推送附带的参数（航班动态：flightNo、flightDate、deptCode、destCode）

    public int getId() {
        return id;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getAnnouncementId() {
        return announcementId;
    }

    public void setAnnouncementId(String announcementId) {
        this.announcementId = announcementId;
    }

    public String getPm() {
        return pm;
    }
}
