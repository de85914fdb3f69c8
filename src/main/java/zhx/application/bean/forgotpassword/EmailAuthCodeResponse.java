/*
 * Returns the id of the newly sent email code, which stays null until setEmailAuthCodeID runs.
 */
package zhx.application.bean.forgotpassword;

/**
 * 重发邮箱验证码（RESEND_EMAIL_AUTHCODE）的返回
 */
public class EmailAuthCodeResponse {

    private String emailAuthCodeID;

    public String getEmailAuthCodeID() {
        return emailAuthCodeID;
    }

    public void setEmailAuthCodeID(String emailAuthCodeID) {
        this.emailAuthCodeID = emailAuthCodeID;
    }
}
