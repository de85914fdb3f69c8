/*
 * Models the reply to the international flight query as a tree: the top level gives the poll count
 * and interval, an airline filter list and a FlightInfoBean. FlightInfoBean holds either a
 * no-result message or a list of FirstSegmentsBean groups. Each group pairs the journey and its
 * legs in FirstSegmentBean with FlightsBean entries, whose PricesBean items list their cabins.
 * Every level is a plain bean whose getter and setter each touch one field, and counts, times and
 * prices are strings the caller must parse.
 */
package zhx.application.bean.flight;

import java.io.Serializable;
import java.util.List;

/**
 * 国际航班查询（QUERYFLIGHT）的返回
 */
public class DepartureFlightResponseV2 {

    /**
     * Total number of polls as a string, so "3" means three polls; the caller parses it and must
     * guard against null or non-digits.
     */
    private String count; // 轮询总次数
    /**
     * Milliseconds between polls as text, so "2000" means two seconds between requests.
     */
    private String time; // 轮询间隔（毫秒）
    /**
     * Code and name pairs returned alongside the results; null when the reply omits them.
     */
    private List<AirlineFilterBean> airlineFilter;
    /**
     * Holds either the actual results or the no-result message.
     */
    private FlightInfoBean flightInfo;

    /**
     * Returns the raw string; callers parse it, for example with Integer.parseInt(getCount()).
     */
    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<AirlineFilterBean> getAirlineFilter() {
        return airlineFilter;
    }

    public void setAirlineFilter(List<AirlineFilterBean> airlineFilter) {
        this.airlineFilter = airlineFilter;
    }

    public FlightInfoBean getFlightInfo() {
        return flightInfo;
    }

    public void setFlightInfo(FlightInfoBean flightInfo) {
        this.flightInfo = flightInfo;
    }

    /**
     * Static nested pair of airline code and name; it mirrors AirLineResponseNew.AirlinesBean but
     * is a separate type, so values cannot move between the two without copying.
     */
    public static class AirlineFilterBean {

        private String airlineCode;
        private String airlineName;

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
    }

    /**
     * Static nested results container; unlike FirstSegmentsBean below it, it is not Serializable.
     */
    public static class FlightInfoBean {

        /**
         * Kept as an unparsed string; the class does not read it.
         */
        private String conditionStr;
        /**
         * Because null means there are results, a caller checks this before reading firstSegments
         * and shows the message instead of a list when it is set.
         */
        private String noResultMessage; // 为 null 表示有数据
        /**
         * One entry per journey group; can be null or empty when noResultMessage is set.
         */
        private List<FirstSegmentsBean> firstSegments;

        public String getConditionStr() {
            return conditionStr;
        }

        public void setConditionStr(String conditionStr) {
            this.conditionStr = conditionStr;
        }

        public String getNoResultMessage() {
            return noResultMessage;
        }

        public void setNoResultMessage(String noResultMessage) {
            this.noResultMessage = noResultMessage;
        }

        public List<FirstSegmentsBean> getFirstSegments() {
            return firstSegments;
        }

        public void setFirstSegments(List<FirstSegmentsBean> firstSegments) {
            this.firstSegments = firstSegments;
        }

        /**
         * Groups one journey shape, held in firstSegment, with the FlightsBean entries that price
         * it; it and every type nested below it are Serializable, so a chosen group can be passed
         * whole.
         */
        public static class FirstSegmentsBean implements Serializable {

            /**
             * Identifies this group as text; the class neither builds nor checks it.
             */
            private String firstSegmentKey;
            /**
             * Both lowest prices are strings, so sorting by price needs parsing: as text "980"
             * sorts after "1200" because '9' is greater than '1'.
             */
            private String lowestPrice;
            private String lowestFDPrice;
            /**
             * Describes the journey and legs shared by every entry in flights.
             */
            private FirstSegmentBean firstSegment;
            /**
             * Each FlightsBean carries its own key and price list for this same journey.
             */
            private List<FlightsBean> flights;

            public String getFirstSegmentKey() {
                return firstSegmentKey;
            }

            public void setFirstSegmentKey(String firstSegmentKey) {
                this.firstSegmentKey = firstSegmentKey;
            }

            public String getLowestPrice() {
                return lowestPrice;
            }

            public void setLowestPrice(String lowestPrice) {
                this.lowestPrice = lowestPrice;
            }

            public String getLowestFDPrice() {
                return lowestFDPrice;
            }

            public void setLowestFDPrice(String lowestFDPrice) {
                this.lowestFDPrice = lowestFDPrice;
            }

            public FirstSegmentBean getFirstSegment() {
                return firstSegment;
            }

            public void setFirstSegment(FirstSegmentBean firstSegment) {
                this.firstSegment = firstSegment;
            }

            public List<FlightsBean> getFlights() {
                return flights;
            }

            public void setFlights(List<FlightsBean> flights) {
                this.flights = flights;
            }

            /**
             * Summarises the whole journey: end cities, end dates and times, terminals, day offset
             * and transit points, with one FlightVOsBean per flight leg in flightVOs.
             */
            public static class FirstSegmentBean implements Serializable {

                /**
                 * Compared as text; only "1" marks a transit journey, and any other value, null
                 * included, fails that check.
                 */
                private String transMark; // "1" 中转
                private String depCity;
                private String arrCity;
                /**
                 * Date and time are separate strings, so a caller joins them to get a full
                 * departure moment.
                 */
                private String depDate;
                private String depTime;
                private String arrDate;
                private String arrTime;
                /**
                 * Terminal names as text; either can be null.
                 */
                private String depTerminal;
                private String arrTerminal;
                /**
                 * Days between departure and arrival as text, for example "1" when a 23:30
                 * departure lands at 06:10; parse it before showing a +1 style marker.
                 */
                private String addDays; // 跨天数
                /**
                 * One TransInfosBean per transit city.
                 */
                private List<TransInfosBean> transInfos;
                /**
                 * One FlightVOsBean per flight leg of this journey.
                 */
                private List<FlightVOsBean> flightVOs;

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

                public List<TransInfosBean> getTransInfos() {
                    return transInfos;
                }

                public void setTransInfos(List<TransInfosBean> transInfos) {
                    this.transInfos = transInfos;
                }

                public List<FlightVOsBean> getFlightVOs() {
                    return flightVOs;
                }

                public void setFlightVOs(List<FlightVOsBean> flightVOs) {
                    this.flightVOs = flightVOs;
                }

                /**
                 * Names one transit city and the time spent there, both as strings.
                 */
                public static class TransInfosBean implements Serializable {

                    private String transCity;
                    /**
                     * Kept as text in whatever form the reply uses; the class does not parse it.
                     */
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
                 * Describes one flight leg: airline, flight number, code share, stops, cities,
                 * terminals, dates and times, flying time, meal and craf.
                 */
                public static class FlightVOsBean implements Serializable {

                    /**
                     * Same code and name pair as AirlineFilterBean, but attached to a single leg.
                     */
                    private String airlineCode;
                    private String airlineName;
                    private String flightNumber;
                    /**
                     * A plain string; the class gives it no fixed values.
                     */
                    private String codeShare;
                    /**
                     * Compared as text; only "0" is marked here.
                     */
                    private String stopNum; // "0" 直飞
                    private String depCity;
                    private String arrCity;
                    private String depTerminal;
                    private String arrTerminal;
                    /**
                     * Leg-level dates and times; the journey-level ones in FirstSegmentBean sit
                     * beside them, and nothing here keeps the two in step.
                     */
                    private String depDate;
                    private String depTime;
                    private String arrDate;
                    private String arrTime;
                    /**
                     * Flying time as unparsed text.
                     */
                    private String flyTime;
                    /**
                     * Held as text, exactly as given.
                     */
                    private String meal;
                    private String craf; // 机型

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
             * Pairs one key with the prices offered for it within the enclosing journey group.
             */
            public static class FlightsBean implements Serializable {

                /**
                 * Key as text; not checked here.
                 */
                private String flightsKey;
                /**
                 * Each PricesBean is one fare option with its own cabins.
                 */
                private List<PricesBean> prices;

                public String getFlightsKey() {
                    return flightsKey;
                }

                public void setFlightsKey(String flightsKey) {
                    this.flightsKey = flightsKey;
                }

                public List<PricesBean> getPrices() {
                    return prices;
                }

                public void setPrices(List<PricesBean> prices) {
                    this.prices = prices;
                }

                /**
                 * One fare option: a key, two price strings, a seat availability marker and the
                 * cabins it covers.
                 */
                public static class PricesBean implements Serializable {

                    /**
                     * Key for this fare option as text; not checked here.
                     */
                    private String priceKey;
                    /**
                     * Both prices are strings; compare them only after parsing, for the same
                     * reason as lowestPrice.
                     */
                    private String gpPrice; // 政采价
                    private String fdPrice; // 公布运价
                    /**
                     * Check for "A" before parsing a number, since Integer.parseInt("A") throws
                     * NumberFormatException.
                     */
                    private String leftTicketNum; // "A" 充足
                    /**
                     * Each CabinsBean carries a flightNumber, which can be matched against
                     * FlightVOsBean.flightNumber to find its leg.
                     */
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
                     * Seat details for one flight under this fare.
                     */
                    public static class CabinsBean implements Serializable {

                        /**
                         * The flight this cabin entry applies to, as text.
                         */
                        private String flightNumber;
                        /**
                         * serviceLevel and seatCode are plain strings; the class gives them no
                         * fixed values.
                         */
                        private String serviceLevel;
                        private String seatCode;
                        /**
                         * Free text held as given; the class does not parse it.
                         */
                        private String refundInfo; // 退改签规则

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
}
