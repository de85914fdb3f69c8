/*
 * Wraps the list of FlightQuerySub segments picked on the booking page; the list is null until
 * set.
 */
package zhx.application.bean.flightsearch;

import java.util.List;

/**
 * 预订页的航段列表
 */
public class SegmentSub {

    private List<FlightQuerySub> segs;

    public List<FlightQuerySub> getSegs() {
        return segs;
    }

    public void setSegs(List<FlightQuerySub> segs) {
        this.segs = segs;
    }
}
