/*
 * Holds a flight search response as a tree of mutable beans with no logic beyond getters and
 * setters. The root wraps one FirstSegmentBeanX, which holds a list of FlightsBean entries, and
 * each entry pairs a list of segments with a list of price options. A segment lists its transfer
 * points (TransInfosBeanX) and the individual flights flown (FlightVOSBeanX), while a price option
 * lists its cabins. Every scalar is a String, so dates, times, counts and amounts arrive unparsed
 * and need a parse step before any arithmetic or comparison. Nothing is validated or defaulted, so
 * a field that is never set stays null.
 */
package zhx.application.bean.flight;

import java.io.Serializable;
import java.util.List;

/**
 * 国际往返的回程航班查询的返回
 */
public class DesFlightResponse {

    /**
     * This is the only field of the root and it is null until setFirstSegment is called, so
     * getFirstSegment().getFlights() throws NullPointerException on a response where it was never
     * set.
     */
    private FirstSegmentBeanX firstSegment;

    public FirstSegmentBeanX getFirstSegment() {
        return firstSegment;
    }

    public void setFirstSegment(FirstSegmentBeanX firstSegment) {
        this.firstSegment = firstSegment;
    }

    /**
     * Intermediate wrapper that only carries the flights list; neither it nor the root class
     * implements Serializable, unlike FlightsBean and every type nested inside FlightsBean.
     */
    public static class FirstSegmentBeanX {

        /**
         * The setter stores the caller's list reference and the getter hands back that same
         * reference, so adding to or clearing the returned list changes this bean; the list is
         * null until set.
         */
        private List<FlightsBean> flights;

        public List<FlightsBean> getFlights() {
            return flights;
        }

        public void setFlights(List<FlightsBean> flights) {
            this.flights = flights;
        }

        /**
         * One flight result: flightsKey names it, segments holds its legs by position, and prices
         * holds the fare options offered for the entry as a whole. It is Serializable together
         * with all its nested types, so an entry can be serialized by itself apart from the
         * wrappers above it.
         */
        public static class FlightsBean implements Serializable {

            /**
             * Opaque key string; PostionRequest and PriceRequest have fields of the same name, but
             * nothing in these classes links or checks their values.
             */
            private String flightsKey;
            /**
             * Read by index, so check the size first: on a list holding one segment, get(1) throws
             * IndexOutOfBoundsException.
             */
            private List<SegmentsBean> segments; // 0 去程 / 1 回程
            /**
             * Prices hang off the entry beside segments, not off a segment; the only per-flight
             * link inside a price is each cabin's flightNumber string.
             */
            private List<PricesBean> prices;

            public String getFlightsKey() {
                return flightsKey;
            }

            public void setFlightsKey(String flightsKey) {
                this.flightsKey = flightsKey;
            }

            public List<SegmentsBean> getSegments() {
                return segments;
            }

            public void setSegments(List<SegmentsBean> segments) {
                this.segments = segments;
            }

            public List<PricesBean> getPrices() {
                return prices;
            }

            public void setPrices(List<PricesBean> prices) {
                this.prices = prices;
            }

            /**
             * One direction of travel summarised end to end, with its stops in transInfos and its
             * individual flights in flightVOs. FlightVOSBeanX repeats many of these field names
             * (depCity, arrTime, the terminals) per flight, so code must choose whether it wants
             * the segment-level value or a single flight's value.
             */
            public static class SegmentsBean implements Serializable {

                /**
                 * Needs a string comparison such as "1".equals(transMark), which also yields false
                 * instead of throwing when the field is null.
                 */
                private String transMark; // "1" 中转
                private String depCity;
                private String arrCity;
                /**
                 * Date and time are separate strings with no format fixed here; to order
                 * departures, join and parse both, since comparing the time alone misorders
                 * flights on different days.
                 */
                private String depDate;
                private String depTime;
                private String arrDate;
                private String arrTime;
                private String depTerminal;
                private String arrTerminal;
                /**
                 * This is a String like every other field, so it needs parsing before it can be
                 * added to a date; Integer.parseInt throws NumberFormatException on null or "", so
                 * guard both cases.
                 */
                private String addDays;
                /**
                 * Transfer points of this segment, one entry per stop; nothing here keeps the list
                 * in step with transMark or with the number of flightVOs, so a reader cannot
                 * assume either.
                 */
                private List<TransInfosBeanX> transInfos;
                /**
                 * Flights flown within the segment, one FlightVOSBeanX each, kept in whatever
                 * order the list was built with.
                 */
                private List<FlightVOSBeanX> flightVOs;

                public String getTransMark() {
                    return transMark;
                }

                public void setTransMark(String transMark) {
                    this.transMark = transMark;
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

                public String getDepDate() {
                    return depDate;
                }

                public void setDepDate(String depDate) {
                    this.depDate = depDate;
                }

                public String getDepTime() {
                    return depTime;
                }

                public void setDepTime(String depTime) {
                    this.depTime = depTime;
                }

                public String getArrDate() {
                    return arrDate;
                }

                public void setArrDate(String arrDate) {
                    this.arrDate = arrDate;
                }

                public String getArrTime() {
                    return arrTime;
                }

                public void setArrTime(String arrTime) {
                    this.arrTime = arrTime;
                }

                public String getDepTerminal() {
                    return depTerminal;
                }

                public void setDepTerminal(String depTerminal) {
                    this.depTerminal = depTerminal;
                }

                public String getArrTerminal() {
                    return arrTerminal;
                }

                public void setArrTerminal(String arrTerminal) {
                    this.arrTerminal = arrTerminal;
                }

                public String getAddDays() {
                    return addDays;
                }

                public void setAddDays(String addDays) {
                    this.addDays = addDays;
                }

                public List<TransInfosBeanX> getTransInfos() {
                    return transInfos;
                }

                public void setTransInfos(List<TransInfosBeanX> transInfos) {
                    this.transInfos = transInfos;
                }

                public List<FlightVOSBeanX> getFlightVOs() {
                    return flightVOs;
                }

                public void setFlightVOs(List<FlightVOSBeanX> flightVOs) {
                    this.flightVOs = flightVOs;
                }

                /**
                 * One transfer point: a city and a time string, stored as given with no unit or
                 * format fixed by this class.
                 */
                public static class TransInfosBeanX implements Serializable {

                    private String transCity;
                    private String transTime;

                    public String getTransCity() {
                        return transCity;
                    }

                    public void setTransCity(String transCity) {
                        this.transCity = transCity;
                    }

                    public String getTransTime() {
                        return transTime;
                    }

                    public void setTransTime(String transTime) {
                        this.transTime = transTime;
                    }
                }

                /**
                 * A single flight inside a segment, with its own carrier, number, endpoints,
                 * terminals and split date and time strings in the same form as SegmentsBean.
                 */
                public static class FlightVOSBeanX implements Serializable {

                    private String airlineCode;
                    private String airlineName;
                    private String flightNumber;
                    private String codeShare;
                    /**
                     * A count kept as text, so compare it only after parsing: "0" and "00" are
                     * unequal strings but the same number.
                     */
                    private String stopNum;
                    private String depCity;
                    private String arrCity;
                    private String depTerminal;
                    private String arrTerminal;
                    private String depDate;
                    private String depTime;
                    private String arrDate;
                    private String arrTime;
                    private String flyTime;
                    private String meal;
                    private String craf;

                    public String getAirlineCode() {
                        return airlineCode;
                    }

                    public void setAirlineCode(String airlineCode) {
                        this.airlineCode = airlineCode;
                    }

                    public String getAirlineName() {
                        return airlineName;
                    }

                    public void setAirlineName(String airlineName) {
                        this.airlineName = airlineName;
                    }

                    public String getFlightNumber() {
                        return flightNumber;
                    }

                    public void setFlightNumber(String flightNumber) {
                        this.flightNumber = flightNumber;
                    }

                    public String getCodeShare() {
                        return codeShare;
                    }

                    public void setCodeShare(String codeShare) {
                        this.codeShare = codeShare;
                    }

                    public String getStopNum() {
                        return stopNum;
                    }

                    public void setStopNum(String stopNum) {
                        this.stopNum = stopNum;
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

                    public String getDepTerminal() {
                        return depTerminal;
                    }

                    public void setDepTerminal(String depTerminal) {
                        this.depTerminal = depTerminal;
                    }

                    public String getArrTerminal() {
                        return arrTerminal;
                    }

                    public void setArrTerminal(String arrTerminal) {
                        this.arrTerminal = arrTerminal;
                    }

                    public String getDepDate() {
                        return depDate;
                    }

                    public void setDepDate(String depDate) {
                        this.depDate = depDate;
                    }

                    public String getDepTime() {
                        return depTime;
                    }

                    public void setDepTime(String depTime) {
                        this.depTime = depTime;
                    }

                    public String getArrDate() {
                        return arrDate;
                    }

                    public void setArrDate(String arrDate) {
                        this.arrDate = arrDate;
                    }

                    public String getArrTime() {
                        return arrTime;
                    }

                    public void setArrTime(String arrTime) {
                        this.arrTime = arrTime;
                    }

                    public String getFlyTime() {
                        return flyTime;
                    }

                    public void setFlyTime(String flyTime) {
                        this.flyTime = flyTime;
                    }

                    public String getMeal() {
                        return meal;
                    }

                    public void setMeal(String meal) {
                        this.meal = meal;
                    }

                    public String getCraf() {
                        return craf;
                    }

                    public void setCraf(String craf) {
                        this.craf = craf;
                    }
                }
            }

            /**
             * One fare option: priceKey names it, two amount strings and a remaining-seat count
             * describe it, and cabins lists what it covers.
             * PostionResopnse.IFlightsVOBean.PricesBean has exactly the same fields but is a
             * separate type, so moving data between them means copying field by field.
             */
            public static class PricesBean implements Serializable {

                private String priceKey;
                /**
                 * Both amounts are Strings, so sorting them as text puts "900" after "1200"; parse
                 * each, for example into BigDecimal, before comparing or summing.
                 */
                private String gpPrice;
                private String fdPrice;
                /**
                 * Remaining-seat count as text; parse it before testing for zero or comparing it
                 * with a passenger count.
                 */
                private String leftTicketNum;
                private List<CabinsBean> cabins;

                public String getPriceKey() {
                    return priceKey;
                }

                public void setPriceKey(String priceKey) {
                    this.priceKey = priceKey;
                }

                public String getGpPrice() {
                    return gpPrice;
                }

                public void setGpPrice(String gpPrice) {
                    this.gpPrice = gpPrice;
                }

                public String getFdPrice() {
                    return fdPrice;
                }

                public void setFdPrice(String fdPrice) {
                    this.fdPrice = fdPrice;
                }

                public String getLeftTicketNum() {
                    return leftTicketNum;
                }

                public void setLeftTicketNum(String leftTicketNum) {
                    this.leftTicketNum = leftTicketNum;
                }

                public List<CabinsBean> getCabins() {
                    return cabins;
                }

                public void setCabins(List<CabinsBean> cabins) {
                    this.cabins = cabins;
                }

                /**
                 * One cabin under a price option. Its flightNumber is a plain string that a caller
                 * can match against FlightVOSBeanX.flightNumber, though nothing here enforces that
                 * the two agree. All four fields are unvalidated text.
                 */
                public static class CabinsBean implements Serializable {

                    private String flightNumber;
                    private String serviceLevel;
                    private String seatCode;
                    private String refundInfo;

                    public String getFlightNumber() {
                        return flightNumber;
                    }

                    public void setFlightNumber(String flightNumber) {
                        this.flightNumber = flightNumber;
                    }

                    public String getServiceLevel() {
                        return serviceLevel;
                    }

                    public void setServiceLevel(String serviceLevel) {
                        this.serviceLevel = serviceLevel;
                    }

                    public String getSeatCode() {
                        return seatCode;
                    }

                    public void setSeatCode(String seatCode) {
                        this.seatCode = seatCode;
                    }

                    public String getRefundInfo() {
                        return refundInfo;
                    }

                    public void setRefundInfo(String refundInfo) {
                        this.refundInfo = refundInfo;
                    }
                }
            }
        }
    }
}
