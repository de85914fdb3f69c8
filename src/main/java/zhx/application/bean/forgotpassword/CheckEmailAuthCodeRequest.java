/*
 * Bundles the three values the email code check needs, all passed to the only constructor, so a
 * caller must supply every one at construction. Setters still allow later changes.
 */
package zhx.application.bean.forgotpassword;

/**
 * 校验邮箱验证码（CHECK_AUTHCODE）的请求
 */
public class CheckEmailAuthCodeRequest {

    private String temporaryToken;
    /**
     * Sent alongside emailAuthCode; the bean keeps them as separate strings and checks neither.
     */
    private String emailAuthCodeID;
    private String emailAuthCode;

    public CheckEmailAuthCodeRequest(String temporaryToken, String emailAuthCodeID, String emailAuthCode) {
        this.temporaryToken = temporaryToken;
        this.emailAuthCodeID = emailAuthCodeID;
        this.emailAuthCode = emailAuthCode;
    }

    public String getTemporaryToken() {
        return temporaryToken;
    }

    public void setTemporaryToken(String temporaryToken) {
        this.temporaryToken = temporaryToken;
    }

    public String getEmailAuthCodeID() {
        return emailAuthCodeID;
    }

    public void setEmailAuthCodeID(String emailAuthCodeID) {
        this.emailAuthCodeID = emailAuthCodeID;
    }

    public String getEmailAuthCode() {
        return emailAuthCode;
    }

    public void setEmailAuthCode(String emailAuthCode) {
        this.emailAuthCode = emailAuthCode;
    }
}
