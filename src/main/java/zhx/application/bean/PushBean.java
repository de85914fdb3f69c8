/*
 * Holds the title and three identifiers of a push message, each read and written directly through
 * its getter and setter; unlike most beans here it is not Serializable.
 */
package zhx.application.bean;

/**
 * 推送消息
 */
public class PushBean {

    /**
     * Callers branch on the exact title text, so any other wording falls into the final catch-all
     * case.
     */
    private String title; // "客票服务" / "服务公告" / 其他
    private String messageId;
    private String orderNo;
    /**
     * Like orderNo, a string that stays null when the message does not carry it.
     */
    private String announcementId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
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
}
