/*
 * Carries the verification result as a raw string and leaves interpreting it to the caller.
 */
package zhx.application.bean.register;

/**
 * 校验手机/邮箱验证码（CHECK_CODE）的返回
 */
public class BindingEmailPhoneResponse {

    private String success;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
