/*
 * Names the route of a ticket search by departure and arrival city codes, as a Serializable bean;
 * it matches TicketCalendarBModel field for field but is a separate type, so values are copied
 * across, not shared.
 */
package zhx.application.bean.airtickets;

import java.io.Serializable;

/**
 * 机票查询的航线
 */
public class TicketQryModel implements Serializable {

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
