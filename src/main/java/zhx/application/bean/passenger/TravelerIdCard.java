/*
 * Serializable record of one identity document held by a traveler: document type, number, issuing
 * place, expiry date and operation date, all kept as text with no checks.
 */
package zhx.application.bean.passenger;

import java.io.Serializable;

public class TravelerIdCard implements Serializable {
    private String travelerId;//乘客id
    private String idCardType;//证件类型
    private String idCardNo;//证件号码
    private String issue;//签发地
    private String expiryDate;//到期时间
    private String optDate;//操作日期
    /**
     * Leaves every field null; the values are then filled in through the setters.
     */
    public TravelerIdCard() {

    }

    /**
     * Sets five fields; optDate is not a parameter and stays null until setOptDate is called.
     */
    public TravelerIdCard(String travelerId,String idCardType,String idCardNo,String issue,String expiryDate){
        this.travelerId = travelerId;
        this.idCardType = idCardType;
        this.idCardNo = idCardNo;
        this.issue = issue;
        this.expiryDate = expiryDate;

    }

    public String getTravelerId() {
        return travelerId;
    }

    public void setTravelerId(String travelerId) {
        this.travelerId = travelerId;
    }

    public String getIdCardType() {
        return idCardType;
    }

    public void setIdCardType(String idCardType) {
        this.idCardType = idCardType;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    /**
     * The expiry date is a raw String, so any date comparison needs the caller to parse it first.
     */
    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getOptDate() {
        return optDate;
    }

    public void setOptDate(String optDate) {
        this.optDate = optDate;
    }

}
