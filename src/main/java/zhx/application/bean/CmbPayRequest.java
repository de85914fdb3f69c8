/*
 * Carries the single code field sent in the insurance payment request body.
 */
package zhx.application.bean;

/**
 * 招行保险支付（CMB_INSURANCE_PAY）的请求
 */
public class CmbPayRequest {

    private String code; // 招行一网通支付回传的 code

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
