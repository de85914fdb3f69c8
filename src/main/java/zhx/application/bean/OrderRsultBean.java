/*
 * Holds the trip text shown on the order result page: departure, arrival, aircraft name and date
 * for the outbound leg, and the same four for the return leg. It is Serializable, so it can be put
 * in an Intent or Bundle.
 */
package zhx.application.bean;

import java.io.Serializable;

/**
 * 订单结果页显示的行程
 */
public class OrderRsultBean implements Serializable {

    /**
     * The outbound leg fields come first, and the four return fields mirror them one to one. All
     * are plain strings with no format enforced here.
     */
    private String depTowardsTrip;
    private String arrTowardsTrip;
    private String towardsAirPlanName;
    private String towardsDate;
    /**
     * The return leg fields start null and stay null unless their setters are called.
     */
    private String depReturnTrip;
    private String arrReturnTrip;
    private String returnAirPlanName;
    private String returnDate;

    public String getDepTowardsTrip() {
        return depTowardsTrip;
    }

    public void setDepTowardsTrip(String depTowardsTrip) {
        this.depTowardsTrip = depTowardsTrip;
    }

    public String getArrTowardsTrip() {
        return arrTowardsTrip;
    }

    public void setArrTowardsTrip(String arrTowardsTrip) {
        this.arrTowardsTrip = arrTowardsTrip;
    }

    public String getTowardsAirPlanName() {
        return towardsAirPlanName;
    }

    public void setTowardsAirPlanName(String towardsAirPlanName) {
        this.towardsAirPlanName = towardsAirPlanName;
    }

    public String getTowardsDate() {
        return towardsDate;
    }

    public void setTowardsDate(String towardsDate) {
        this.towardsDate = towardsDate;
    }

    public String getDepReturnTrip() {
        return depReturnTrip;
    }

    public void setDepReturnTrip(String depReturnTrip) {
        this.depReturnTrip = depReturnTrip;
    }

    public String getArrReturnTrip() {
        return arrReturnTrip;
    }

    public void setArrReturnTrip(String arrReturnTrip) {
        this.arrReturnTrip = arrReturnTrip;
    }

    public String getReturnAirPlanName() {
        return returnAirPlanName;
    }

    public void setReturnAirPlanName(String returnAirPlanName) {
        this.returnAirPlanName = returnAirPlanName;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }
}
