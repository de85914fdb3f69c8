/*
 * Holds one flight segment picked on the booking page as six plain strings with getters and
 * setters, and a SegmentSub carries a list of these. Nothing is validated or parsed, so each field
 * stays null until its setter runs, and dates and codes keep whatever text the caller supplied.
 */
package zhx.application.bean.flightsearch;

/**
 * 预订页的一段航班
 */
public class FlightQuerySub {

    private String depport;
    private String arrport;
    private String depDate;
    private String cabin;
    /**
     * Kept as an opaque string that is only stored and returned here.
     */
    private String priceKey;
    private String flightNo;

    public String getDepport() {
        return depport;
    }

    public void setDepport(String depport) {
        this.depport = depport;
    }

    public String getArrport() {
        return arrport;
    }

    public void setArrport(String arrport) {
        this.arrport = arrport;
    }

    public String getDepDate() {
        return depDate;
    }

    public void setDepDate(String depDate) {
        this.depDate = depDate;
    }

    public String getCabin() {
        return cabin;
    }

    public void setCabin(String cabin) {
        this.cabin = cabin;
    }

    public String getPriceKey() {
        return priceKey;
    }

    public void setPriceKey(String priceKey) {
        this.priceKey = priceKey;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }
}
