/*
 * Verification result: a flag tells whether the ticket was found to be a government-business
 * ticket, and title and content carry HTML text for the case where it is not. The other fields
 * hold the passenger, ticket number, cabin and a fare breakdown. It is Serializable, so the whole
 * result can be passed between screens.
 */
package zhx.application.bean.verifyticket;

import java.io.Serializable;

/**
 * 机票查验（V2_GP_ELE_TICKET）的返回
 */
public class VerifyTicketResultModel implements Serializable {

    /**
     * Primitive, so it reads false when the response leaves it out.
     */
    private boolean verifyResult; // true 查验为公务机票
    /**
     * HTML markup, so render it through HTML-aware text handling rather than as plain text.
     */
    private String title; // 非公务机票时的提示标题（HTML）
    private String content; // 非公务机票时的提示内容（HTML）
    private String passengerName;
    private String eletktseq; // 票号
    private String carbin; // 舱位
    /**
     * Fare components such as this one are stored as received; nothing in this class derives one
     * from another.
     */
    private double ticketPrice; // 票价
    private double delFound; // 民航发展基金 CN
    private double fuelSurcharge; // 燃油附加费 YQ
    private double otherTax; // 其他税费
    private double insurance; // 保险
    /**
     * Set only from the response; no code here keeps it equal to the sum of ticketPrice, delFound,
     * fuelSurcharge, otherTax and insurance.
     */
    private double totalPrice;

    public boolean isVerifyResult() {
        return verifyResult;
    }

    public void setVerifyResult(boolean verifyResult) {
        this.verifyResult = verifyResult;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public String getEletktseq() {
        return eletktseq;
    }

    public void setEletktseq(String eletktseq) {
        this.eletktseq = eletktseq;
    }

    public String getCarbin() {
        return carbin;
    }

    public void setCarbin(String carbin) {
        this.carbin = carbin;
    }

    public double getTicketPrice() {
        return ticketPrice;
    }

    public void setTicketPrice(double ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public double getDelFound() {
        return delFound;
    }

    public void setDelFound(double delFound) {
        this.delFound = delFound;
    }

    public double getFuelSurcharge() {
        return fuelSurcharge;
    }

    public void setFuelSurcharge(double fuelSurcharge) {
        this.fuelSurcharge = fuelSurcharge;
    }

    public double getOtherTax() {
        return otherTax;
    }

    public void setOtherTax(double otherTax) {
        this.otherTax = otherTax;
    }

    public double getInsurance() {
        return insurance;
    }

    public void setInsurance(double insurance) {
        this.insurance = insurance;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
