/*
 * Shared result holder for several provider calls: success is signalled by the code "0", and
 * resultMsg carries the accompanying message text.
 */
package zhx.application.bean.serviceproviders;

/**
 * 服务商接口的通用返回（验证码、快捷登录、提交评价）
 */
public class PhoneCodeResponse {

    private String resultCode; // "0" 成功
    private String resultMsg;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
