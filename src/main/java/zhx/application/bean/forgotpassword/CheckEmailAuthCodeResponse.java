/*
 * Carries the check's outcome as a string. The class never compares it, so callers test its value
 * themselves.
 */
package zhx.application.bean.forgotpassword;

/**
 * 校验邮箱验证码（CHECK_AUTHCODE）的返回
 */
public class CheckEmailAuthCodeResponse {

    private String success; // "success"

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
