/*
 * Collects the search and filter settings for an international flight query: dates, cities and
 * airports, stop type, sort order, airline and time slot filters, query kind and poll number.
 * Every value is a string set through its setter, so numeric choices such as sort or times go as
 * text.
 */
package zhx.application.bean.flight;

/**
 * 国际航班查询（QUERYFLIGHT）的请求
 */
public class DepartureFlightRequest {

    private String depDate;
    /**
     * Left null for a one-way search.
     */
    private String rtnDate; // 往返时的返程日期
    private String depCity;
    private String arrCity;
    private String dot; // "0" 直飞 / "1" 经停 / "2" 不限
    private String sort; // "1" 早到晚 / "2" 晚到早 / "3" 价格高到低 / "4" 价格低到高
    /**
     * Either the word all or a comma-joined list of airline codes, such as "CA,SC", with no
     * spaces.
     */
    private String airlines; // "all" 或 "CA,SC,..."
    private String timeSlot; // "all" 或 "MORNING,NOON,..."
    /**
     * "Q" for the first search and "S" for a re-sort or re-filter, so changing sort or filters
     * should also switch this value.
     */
    private String queryType; // "Q" 首次 / "S" 排序筛选
    private String airportsDep;
    private String airportsArr;
    /**
     * Sent as text, so poll number n is passed as String.valueOf(n); the response's count gives
     * the total number of polls.
     */
    private String times; // 第几次轮询

    public String getDepDate() {
        return depDate;
    }

    public void setDepDate(String depDate) {
        this.depDate = depDate;
    }

    public String getRtnDate() {
        return rtnDate;
    }

    public void setRtnDate(String rtnDate) {
        this.rtnDate = rtnDate;
    }

    public String getDepCity() {
        return depCity;
    }

    public void setDepCity(String depCity) {
        this.depCity = depCity;
    }

    public String getArrCity() {
        return arrCity;
    }

    public void setArrCity(String arrCity) {
        this.arrCity = arrCity;
    }

    public String getDot() {
        return dot;
    }

    public void setDot(String dot) {
        this.dot = dot;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getAirlines() {
        return airlines;
    }

    public void setAirlines(String airlines) {
        this.airlines = airlines;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getAirportsDep() {
        return airportsDep;
    }

    public void setAirportsDep(String airportsDep) {
        this.airportsDep = airportsDep;
    }

    public String getAirportsArr() {
        return airportsArr;
    }

    public void setAirportsArr(String airportsArr) {
        this.airportsArr = airportsArr;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }
}
