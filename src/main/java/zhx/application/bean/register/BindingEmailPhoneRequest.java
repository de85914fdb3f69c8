/*
 * Holds a code check for either email or mobile. authCodeType names the channel, and the bean has
 * a separate id and code field for each channel. Nothing here ties the filled pair to the type, so
 * a request with type "email" but only the mobile fields filled still builds. The unused pair is
 * never cleared.
 */
package zhx.application.bean.register;

/**
 * 校验手机/邮箱验证码（CHECK_CODE）的请求
 */
public class BindingEmailPhoneRequest {

    private String personalToken;
    private String authCodeType; // "email" / "mobile"
    /**
     * The email pair, an id and a code, kept as two separate strings.
     */
    private String emailAuthCodeID;
    private String emailAuthCode;
    /**
     * The mobile pair, kept apart from the email pair so one request object can carry either.
     */
    private String mobileAuthCodeID;
    private String mobileAuthCode;

    public String getPersonalToken() {
        return personalToken;
    }

    public void setPersonalToken(String personalToken) {
        this.personalToken = personalToken;
    }

    public String getAuthCodeType() {
        return authCodeType;
    }

    public void setAuthCodeType(String authCodeType) {
        this.authCodeType = authCodeType;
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

    public String getMobileAuthCodeID() {
        return mobileAuthCodeID;
    }

    public void setMobileAuthCodeID(String mobileAuthCodeID) {
        this.mobileAuthCodeID = mobileAuthCodeID;
    }

    public String getMobileAuthCode() {
        return mobileAuthCode;
    }

    public void setMobileAuthCode(String mobileAuthCode) {
        this.mobileAuthCode = mobileAuthCode;
    }
}
