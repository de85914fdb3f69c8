/*
 * Wraps the search result as a list of TripsBean, one per leg, each holding that leg's flights.
 */
package zhx.application.bean.flightsearch;

import java.util.List;

/**
 * 国内航班查询的返回
 */
public class FlightSearchResultBean {

    private List<TripsBean> trips; // 0 去程 / 1 回程

    public List<TripsBean> getTrips() {
        return trips;
    }

    public void setTrips(List<TripsBean> trips) {
        this.trips = trips;
    }
}
