/*
 * Names a route for the low-price calendar by its departure and arrival city codes, as a
 * Serializable bean so it can be passed whole; it has the same two fields as TicketQryModel but is
 * a separate type.
 */
package zhx.application.bean.airtickets;

import java.io.Serializable;

/**
 * 低价日历的航线
 */
public class TicketCalendarBModel implements Serializable {

    /**
     * Both codes stay null until set; the class does not check them.
     */
    private String departCityCode;
    private String arriveCityCode;

    public String getDepartCityCode() {
        return departCityCode;
    }

    public void setDepartCityCode(String departCityCode) {
        this.departCityCode = departCityCode;
    }

    public String getArriveCityCode() {
        return arriveCityCode;
    }

    public void setArriveCityCode(String arriveCityCode) {
        this.arriveCityCode = arriveCityCode;
    }
}
