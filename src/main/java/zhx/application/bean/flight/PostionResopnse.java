/*
 * Holds the answer to a more-cabins query: an optional error message and a wrapper whose price
 * options each carry their cabins. The price and cabin beans repeat the shape of those in
 * DesFlightResponse but are distinct classes that do not implement Serializable, and every value
 * is an unparsed String.
 */
package zhx.application.bean.flight;

import java.util.List;

/**
 * 更多舱位（SEARCHMORECABIN）的返回
 */
public class PostionResopnse {

    /**
     * The class keeps no link between this and iFlightsVO, so both can be null or both set;
     * callers decide which one they read as the outcome.
     */
    private String errorMessage;
    private IFlightsVOBean iFlightsVO;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * The accessors are named with IFlightsVO, so under the JavaBeans naming rule the property is
     * IFlightsVO (two leading capitals keep the capital) while the field is iFlightsVO. A mapper
     * that goes by field names and one that goes by accessors will therefore expect different
     * keys.
     */
    public IFlightsVOBean getIFlightsVO() {
        return iFlightsVO;
    }

    public void setIFlightsVO(IFlightsVOBean iFlightsVO) {
        this.iFlightsVO = iFlightsVO;
    }

    public static class IFlightsVOBean {

        private List<PricesBean> prices;

        public List<PricesBean> getPrices() {
            return prices;
        }

        public void setPrices(List<PricesBean> prices) {
            this.prices = prices;
        }

        /**
         * Mirrors DesFlightResponse's FlightsBean.PricesBean field for field. Because the types
         * differ, a list of these cannot be assigned to a FlightsBean's prices without converting
         * each element.
         */
        public static class PricesBean {

            private String priceKey;
            private String gpPrice;
            private String fdPrice;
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

            public static class CabinsBean {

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
