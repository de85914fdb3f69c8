/*
 * Wraps only the temporary token for a resend request. Declaring this constructor removes the
 * no-argument one, so the token must be given.
 */
package zhx.application.bean.forgotpassword;

/**
 * 重发邮箱验证码（RESEND_EMAIL_AUTHCODE）的请求
 */
public class EmailAuthCodeRequest {

    private String temporaryToken;

    public EmailAuthCodeRequest(String temporaryToken) {
        this.temporaryToken = temporaryToken;
    }

    public String getTemporaryToken() {
        return temporaryToken;
    }

    public void setTemporaryToken(String temporaryToken) {
        this.temporaryToken = temporaryToken;
    }
}
