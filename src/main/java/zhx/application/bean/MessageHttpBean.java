/*
 * Wraps the message list response; the list stays null when the response has no messages field.
 */
package zhx.application.bean;

import java.util.List;

/**
 * 消息列表接口（QUERYMSGLIST）的返回
 */
public class MessageHttpBean {

    private List<ImeTripMessage> messages;

    public List<ImeTripMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<ImeTripMessage> messages) {
        this.messages = messages;
    }
}
