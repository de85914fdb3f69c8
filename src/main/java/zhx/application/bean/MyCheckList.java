/*
 * Holds the check-in trip list response as a list of ResultBean entries. Each entry describes a
 * passenger's ticketed flight: identity and ticket numbers, flight and airline codes, departure
 * and arrival airports with codes and names, and times as strings. Each entry also carries the
 * flag and URL that choose between in-app check-in and the airline's own site.
 */
package zhx.application.bean;

import java.util.List;

/**
 * 可值机行程（CHECKININFOLIST）的返回
 */
public class MyCheckList {

    /**
     * Null when the response has no result field, so it needs a check before iterating.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One check-in candidate: who flies, on which ticket and flight, between which airports and
     * when.
     */
    public static class ResultBean {

        private String passengerName;
        private String identityNumber; // 证件号
        private String ticketNo; // 票号
        /**
         * Flight number kept as a string, with the airline code held separately in airlineCode.
         */
        private String flightNo;
        private String airlineCode;
        private String depAirport; // 起飞机场三字码
        /**
         * Display name paired with the three-letter code held in depAirport.
         */
        private String depAirportName;
        private String arrAirport; // 到达机场三字码
        /**
         * Display name paired with the three-letter code held in arrAirport.
         */
        private String arrAirportName;
        private String depDateStr; // yyyy-MM-dd HH:mm:ss
        private String arrDateStr; // yyyy-MM-dd HH:mm:ss
        private String paFlag; // "1" 可在线值机选座
        private String paUrl; // 不可在线值机时的航司值机网址

        public String getPassengerName() {
            return passengerName;
        }

        public void setPassengerName(String passengerName) {
            this.passengerName = passengerName;
        }

        public String getIdentityNumber() {
            return identityNumber;
        }

        public void setIdentityNumber(String identityNumber) {
            this.identityNumber = identityNumber;
        }

        public String getTicketNo() {
            return ticketNo;
        }

        public void setTicketNo(String ticketNo) {
            this.ticketNo = ticketNo;
        }

        public String getFlightNo() {
            return flightNo;
        }

        public void setFlightNo(String flightNo) {
            this.flightNo = flightNo;
        }

        public String getAirlineCode() {
            return airlineCode;
        }

        public void setAirlineCode(String airlineCode) {
            this.airlineCode = airlineCode;
        }

        public String getDepAirport() {
            return depAirport;
        }

        public void setDepAirport(String depAirport) {
            this.depAirport = depAirport;
        }

        public String getDepAirportName() {
            return depAirportName;
        }

        public void setDepAirportName(String depAirportName) {
            this.depAirportName = depAirportName;
        }

        public String getArrAirport() {
            return arrAirport;
        }

        public void setArrAirport(String arrAirport) {
            this.arrAirport = arrAirport;
        }

        public String getArrAirportName() {
            return arrAirportName;
        }

        public void setArrAirportName(String arrAirportName) {
            this.arrAirportName = arrAirportName;
        }

        /**
         * Returned unparsed, so getting a time value needs parsing with the pattern noted on the
         * field.
         */
        public String getDepDateStr() {
            return depDateStr;
        }

        public void setDepDateStr(String depDateStr) {
            this.depDateStr = depDateStr;
        }

        /**
         * Also returned unparsed, in the same pattern as the departure time.
         */
        public String getArrDateStr() {
            return arrDateStr;
        }

        public void setArrDateStr(String arrDateStr) {
            this.arrDateStr = arrDateStr;
        }

        /**
         * A string flag: only the exact value "1" marks online check-in, so null or any other
         * value does not.
         */
        public String getPaFlag() {
            return paFlag;
        }

        public void setPaFlag(String paFlag) {
            this.paFlag = paFlag;
        }

        public String getPaUrl() {
            return paUrl;
        }

        public void setPaUrl(String paUrl) {
            this.paUrl = paUrl;
        }
    }
}
