/*
 * Gathers the identity data for the registration check through one constructor that takes all
 * seven values in field order. Every value is a string, so argument order is the only guard
 * against mixing up, say, certNo and certType. IdentityInfoResponse carries the reply for the same
 * call.
 */
package zhx.application.bean.register.identity;

/**
 * 注册：身份信息验证（REGISTER_IDENTITY）的请求
 */
public class IdentityInfoRequest {

    private String surname; // 中文姓
    private String givenName; // 中文名
    /**
     * The bean does not check it against certType, so its format is whatever the caller passes.
     */
    private String certNo; // 证件号
    private String certType; // 证件类型
    /**
     * Stored beside the certificate fields, and the bean does not relate the card code to them.
     */
    private String bankCode; // 发卡行代码（cardbin）
    /**
     * The constructor still takes an argument for it, so callers must fill the slot even when
     * nothing is sent.
     */
    private String extInfo; // 注册时不传
    private String captchaToken; // 滑动验证码 token

    /**
     * Assigns each argument to the field of the same name without checks, so a null argument is
     * stored as null.
     */
    public IdentityInfoRequest(String surname, String givenName, String certNo, String certType, String bankCode, String extInfo, String captchaToken) {
        this.surname = surname;
        this.givenName = givenName;
        this.certNo = certNo;
        this.certType = certType;
        this.bankCode = bankCode;
        this.extInfo = extInfo;
        this.captchaToken = captchaToken;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getCertType() {
        return certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public String getCaptchaToken() {
        return captchaToken;
    }

    public void setCaptchaToken(String captchaToken) {
        this.captchaToken = captchaToken;
    }
}
