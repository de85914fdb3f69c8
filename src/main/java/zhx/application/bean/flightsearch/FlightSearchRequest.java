/*
 * Carries the domestic flight search parameters as plain strings. They are set one by one through
 * setters, since the class has only the default constructor. No field is checked against another,
 * so a one-way search can still hold an arrival date if a caller sets one.
 */
package zhx.application.bean.flightsearch;

/**
 * 国内航班查询（PRE_SEARCH_FLIGHT）的请求
 */
public class FlightSearchRequest {

    private String segtype; // "S" 单程 / "R" 往返
    private String depCityCode;
    private String arrCityCode;
    private String depDate;
    private String arrDate;
    /**
     * Null unless set, because the bean gives no default airline.
     */
    private String airline;

    public String getSegtype() {
        return segtype;
    }

    public void setSegtype(String segtype) {
        this.segtype = segtype;
    }

    public String getDepCityCode() {
        return depCityCode;
    }

    public void setDepCityCode(String depCityCode) {
        this.depCityCode = depCityCode;
    }

    public String getArrCityCode() {
        return arrCityCode;
    }

    public void setArrCityCode(String arrCityCode) {
        this.arrCityCode = arrCityCode;
    }

    public String getDepDate() {
        return depDate;
    }

    public void setDepDate(String depDate) {
        this.depDate = depDate;
    }

    public String getArrDate() {
        return arrDate;
    }

    public void setArrDate(String arrDate) {
        this.arrDate = arrDate;
    }

    public String getAirline() {
        return airline;
    }

    public void setAirline(String airline) {
        this.airline = airline;
    }
}
