/*
 * Collects what is sent to verify an account during password recovery: a captcha token, the kind
 * of identifier, and the mobile number or email it refers to. Each field is read and written
 * straight through its getter and setter.
 */
package zhx.application.bean;

/**
 * 找回密码：验证账号（USER_IDENTITY）的请求
 */
public class UserIdentityRequest {

    private String captchaToken;
    /**
     * Selects which of mobile or email applies; the class does not clear the other one.
     */
    private String type; // "mobile" / "email"
    private String mobile;
    private String email;

    public String getCaptchaToken() {
        return captchaToken;
    }

    public void setCaptchaToken(String captchaToken) {
        this.captchaToken = captchaToken;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
