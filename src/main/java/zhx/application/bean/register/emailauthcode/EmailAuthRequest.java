/*
 * Asks for a code to be sent by email or by mobile. authCodeType picks the channel, and both the
 * email and mobile fields are present so one class serves either.
 */
package zhx.application.bean.register.emailauthcode;

/**
 * 发送验证码（GETNOTECODEP）的请求
 */
public class EmailAuthRequest {

    /**
     * The bean does not require email for type "email" or mobile for type "mobile", so callers
     * fill the one that matches authCodeType.
     */
    private String email;
    private String mobile;
    private String personalToken;
    private String authCodeType; // "email" / "mobile"

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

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
}
