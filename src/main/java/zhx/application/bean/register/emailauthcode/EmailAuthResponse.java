/*
 * Returns the id of the sent email code and the address it went to, with the same shape as
 * PhoneAuthResponse for the mobile case.
 */
package zhx.application.bean.register.emailauthcode;

/**
 * 发送邮箱验证码（GETNOTECODEP）的返回
 */
public class EmailAuthResponse {

    private String emailAuthCodeID;
    private String email;

    public String getEmailAuthCodeID() {
        return emailAuthCodeID;
    }

    public void setEmailAuthCodeID(String emailAuthCodeID) {
        this.emailAuthCodeID = emailAuthCodeID;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
