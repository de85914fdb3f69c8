/*
 * Single result flag for the mail request, where only "1" counts as sent.
 */
package zhx.application.bean.sharemail;

/**
 * 邮件发送查验单（GP_SHARE_TICKET）的返回
 */
public class ShareMailResponse {

    private String result; // "1" 已发送

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
