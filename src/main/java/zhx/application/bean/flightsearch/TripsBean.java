/*
 * Holds one leg's flights as a list of FlightInfoBean; the list stays null until setFlights is
 * called.
 */
package zhx.application.bean.flightsearch;

import java.util.List;

/**
 * 一程的航班列表
 */
public class TripsBean {

    private List<FlightInfoBean> flights;

    public List<FlightInfoBean> getFlights() {
        return flights;
    }

    public void setFlights(List<FlightInfoBean> flights) {
        this.flights = flights;
    }
}
