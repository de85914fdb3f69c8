/*
 * Returns the id of the sent mobile code and the mobile number as strings, both null until set.
 */
package zhx.application.bean.register;

/**
 * 发送手机验证码（GETNOTECODEP）的返回
 */
public class PhoneAuthResponse {

    private String mobileAuthCodeID;
    private String mobile;

    public String getMobileAuthCodeID() {
        return mobileAuthCodeID;
    }

    public void setMobileAuthCodeID(String mobileAuthCodeID) {
        this.mobileAuthCodeID = mobileAuthCodeID;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
