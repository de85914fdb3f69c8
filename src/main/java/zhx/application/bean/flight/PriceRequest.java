/*
 * Bundles three caller-set key strings that share names with fields in FlightsBean, PricesBean and
 * PostionRequest, with no parsing, checks or defaults; a key left unset stays null.
 */
package zhx.application.bean.flight;

/**
 * 选定舱位价格（SELECTFLIGHT）的请求
 */
public class PriceRequest {

    private String flightsKey;
    private String firstSegmentKey;
    private String priceKey;

    public String getFlightsKey() {
        return flightsKey;
    }

    public void setFlightsKey(String flightsKey) {
        this.flightsKey = flightsKey;
    }

    public String getFirstSegmentKey() {
        return firstSegmentKey;
    }

    public void setFirstSegmentKey(String firstSegmentKey) {
        this.firstSegmentKey = firstSegmentKey;
    }

    public String getPriceKey() {
        return priceKey;
    }

    public void setPriceKey(String priceKey) {
        this.priceKey = priceKey;
    }
}
