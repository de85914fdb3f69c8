/*
 * Request body for mailing the ticket check sheet: the constructor sets passenger name, check
 * number and target address together, and the setters allow later changes.
 */
package zhx.application.bean.sharemail;

/**
 * 邮件发送查验单（GP_SHARE_TICKET）的请求
 */
public class ShareMailRequest {

    private String passengerName;
    private String eleTktNo; // 查验单号
    private String email;

    /**
     * No argument checks are made; null or empty values are stored as given.
     */
    public ShareMailRequest(String passengerName, String eleTktNo, String email) {
        this.passengerName = passengerName;
        this.eleTktNo = eleTktNo;
        this.email = email;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
