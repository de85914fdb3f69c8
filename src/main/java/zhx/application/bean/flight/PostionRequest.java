/*
 * Request bean made of two caller-set key strings with no parsing, checks or defaults; either one
 * stays null until its setter runs.
 */
package zhx.application.bean.flight;

/**
 * 更多舱位（SEARCHMORECABIN）的请求
 */
public class PostionRequest {

    /**
     * The tilde-separated parts are neither built nor split here.
     */
    private String firstSegmentKey; // "key~conditionStr~航司"
    private String flightsKey;

    public String getFirstSegmentKey() {
        return firstSegmentKey;
    }

    public void setFirstSegmentKey(String firstSegmentKey) {
        this.firstSegmentKey = firstSegmentKey;
    }

    public String getFlightsKey() {
        return flightsKey;
    }

    public void setFlightsKey(String flightsKey) {
        this.flightsKey = flightsKey;
    }
}
