/*
 * Holds one domestic flight: route by code and by Chinese name, terminals, schedule, duration,
 * stops, meal, code-share data, two fees and its cabins. Every scalar is a String, including
 * numeric ones such as duration, stop count and fees, so callers must parse before any arithmetic
 * or comparison. The accessors only read and write fields, and the cabins list is returned and
 * stored by reference.
 */
package zhx.application.bean.flightsearch;

import java.io.Serializable;
import java.util.List;

/**
 * 国内航班
 */
public class FlightInfoBean implements Serializable {

    private String flightNo;
    private String planezhname; // 机型
    private String depport; // 起飞城市/机场三字码
    private String arrport;
    private String depPortZhName;
    private String arrPortZhName;
    private String deptTerm; // 起飞航站楼
    private String arriTerm;
    /**
     * Date and time sit in separate strings; joining the "yyyy-MM-dd" and "HH:mm" values with a
     * space gives one value that the pattern "yyyy-MM-dd HH:mm" can parse.
     */
    private String depDate; // yyyy-MM-dd
    private String deptime; // HH:mm
    private String arriDate;
    private String arrtime;
    /**
     * Minutes as text: "135" parses to 135, which is 2 h 15 min (135 / 60 = 2, 135 % 60 = 15).
     */
    private String flyTime; // 飞行时长（分钟）
    /**
     * Compare with "0".equals(stopnumber); any other string is not a direct flight, and null
     * matches neither.
     */
    private String stopnumber; // "0" 直飞
    private String meal;
    /**
     * Two spellings mark a shared flight, so a test must accept both, as in "Y".equals(v) ||
     * "true".equals(v); null gives false there.
     */
    private String codeShare; // "Y"/"true" 共享航班
    private String codeShareInfo; // 实际承运航班
    /**
     * Both fees are Strings; "50" and "120" must be parsed to 50 and 120 before adding them to get
     * 170.
     */
    private String airporttax; // 机建费
    private String adultfueltax; // 燃油费
    /**
     * Null until set; the getter returns the stored list itself, so edits through it change this
     * flight.
     */
    private List<ClassInfoBean> cabins;

    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public String getPlanezhname() {
        return planezhname;
    }

    public void setPlanezhname(String planezhname) {
        this.planezhname = planezhname;
    }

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

    public String getDepPortZhName() {
        return depPortZhName;
    }

    public void setDepPortZhName(String depPortZhName) {
        this.depPortZhName = depPortZhName;
    }

    public String getArrPortZhName() {
        return arrPortZhName;
    }

    public void setArrPortZhName(String arrPortZhName) {
        this.arrPortZhName = arrPortZhName;
    }

    public String getDeptTerm() {
        return deptTerm;
    }

    public void setDeptTerm(String deptTerm) {
        this.deptTerm = deptTerm;
    }

    public String getArriTerm() {
        return arriTerm;
    }

    public void setArriTerm(String arriTerm) {
        this.arriTerm = arriTerm;
    }

    public String getDepDate() {
        return depDate;
    }

    public void setDepDate(String depDate) {
        this.depDate = depDate;
    }

    public String getDeptime() {
        return deptime;
    }

    public void setDeptime(String deptime) {
        this.deptime = deptime;
    }

    public String getArriDate() {
        return arriDate;
    }

    public void setArriDate(String arriDate) {
        this.arriDate = arriDate;
    }

    public String getArrtime() {
        return arrtime;
    }

    public void setArrtime(String arrtime) {
        this.arrtime = arrtime;
    }

    public String getFlyTime() {
        return flyTime;
    }

    public void setFlyTime(String flyTime) {
        this.flyTime = flyTime;
    }

    public String getStopnumber() {
        return stopnumber;
    }

    public void setStopnumber(String stopnumber) {
        this.stopnumber = stopnumber;
    }

    public String getMeal() {
        return meal;
    }

    public void setMeal(String meal) {
        this.meal = meal;
    }

    public String getCodeShare() {
        return codeShare;
    }

    public void setCodeShare(String codeShare) {
        this.codeShare = codeShare;
    }

    public String getCodeShareInfo() {
        return codeShareInfo;
    }

    public void setCodeShareInfo(String codeShareInfo) {
        this.codeShareInfo = codeShareInfo;
    }

    public String getAirporttax() {
        return airporttax;
    }

    public void setAirporttax(String airporttax) {
        this.airporttax = airporttax;
    }

    public String getAdultfueltax() {
        return adultfueltax;
    }

    public void setAdultfueltax(String adultfueltax) {
        this.adultfueltax = adultfueltax;
    }

    public List<ClassInfoBean> getCabins() {
        return cabins;
    }

    public void setCabins(List<ClassInfoBean> cabins) {
        this.cabins = cabins;
    }
}
