/*
 * Request for the ticket verification call, carrying the passenger name, the check number and the
 * token from the slider captcha. It is Serializable, so it can be placed in a Bundle or an Intent
 * extra.
 */
package zhx.application.bean.verifyticket;

import java.io.Serializable;

/**
 * 机票查验（V2_GP_ELE_TICKET）的请求
 */
public class VerifyTicketRequest implements Serializable {

    private String passengerName;
    private String eleTktNo; // 查验单号
    /**
     * Comes from the slider captcha, so build this request only after the captcha has produced a
     * token.
     */
    private String captchaToken; // 滑动验证码 token

    public VerifyTicketRequest(String passengerName, String eleTktNo, String captchaToken) {
        this.passengerName = passengerName;
        this.eleTktNo = eleTktNo;
        this.captchaToken = captchaToken;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public String getEleTktNo() {
        return eleTktNo;
    }

    public void setEleTktNo(String eleTktNo) {
        this.eleTktNo = eleTktNo;
    }

    public String getCaptchaToken() {
        return captchaToken;
    }

    public void setCaptchaToken(String captchaToken) {
        this.captchaToken = captchaToken;
    }
}
