/*
 * Holds a chosen outbound and return date pair, each kept as several strings (a display form, a
 * dashed form and a weekday), along with a range label, a month and a type. Setters store text as
 * given, so the formats noted on the fields are never checked.
 */
package zhx.application.bean.flight;

import java.io.Serializable;

/**
 * 已选的去程/回程日期
 */
public class SelectedDateRangeBean implements Serializable {

    /**
     * firstDate and departureDate are separate strings with different separators; nothing here
     * derives one from the other, so both must be set.
     */
    private String firstDate; // yyyy.MM.dd（展示用）
    private String departureDate; // yyyy-MM-dd
    private String departureWeek;
    /**
     * lastDate, returnDate and returnWeek are independent of the three outbound fields and can be
     * left null.
     */
    private String lastDate;
    private String returnDate;
    private String returnWeek;
    private String selectedDateRange;
    private String month;
    private String type;

    public String getFirstDate() {
        return firstDate;
    }

    public void setFirstDate(String firstDate) {
        this.firstDate = firstDate;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public String getDepartureWeek() {
        return departureWeek;
    }

    public void setDepartureWeek(String departureWeek) {
        this.departureWeek = departureWeek;
    }

    public String getLastDate() {
        return lastDate;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public String getReturnWeek() {
        return returnWeek;
    }

    public void setReturnWeek(String returnWeek) {
        this.returnWeek = returnWeek;
    }

    public String getSelectedDateRange() {
        return selectedDateRange;
    }

    public void setSelectedDateRange(String selectedDateRange) {
        this.selectedDateRange = selectedDateRange;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
