/*
 * Holds the submit-order response: a success flag with an error message for failures, the local
 * order number, the airline, the ticketing deadline, and a list of per-flight results with their
 * total payment. It is Serializable, as is the nested bean, so the whole object can be put in an
 * Intent or Bundle.
 */
package zhx.application.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 提交订单（COMMIT_FLIGHT）的返回
 */
public class OrderReusltResponse implements Serializable {

    private boolean success;
    private String orderNoLocal; // 订单号
    private String errorMessage;
    private String airline;
    /**
     * Kept as a string, so any deadline countdown needs parsing with the noted pattern first.
     */
    private String ticketTimeLimit; // 出票时限 yyyy-MM-dd HH:mm:ss
    private List<FlightOrderResultsBean> flightOrderResults;

    /**
     * Named getSuccess rather than isSuccess; the field is false when the response omits it.
     */
    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getOrderNoLocal() {
        return orderNoLocal;
    }

    public void setOrderNoLocal(String orderNoLocal) {
        this.orderNoLocal = orderNoLocal;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getAirline() {
        return airline;
    }

    public void setAirline(String airline) {
        this.airline = airline;
    }

    public String getTicketTimeLimit() {
        return ticketTimeLimit;
    }

    public void setTicketTimeLimit(String ticketTimeLimit) {
        this.ticketTimeLimit = ticketTimeLimit;
    }

    public List<FlightOrderResultsBean> getFlightOrderResults() {
        return flightOrderResults;
    }

    public void setFlightOrderResults(List<FlightOrderResultsBean> flightOrderResults) {
        this.flightOrderResults = flightOrderResults;
    }

    /**
     * Must stay Serializable because the outer object is serialized together with this list.
     */
    public static class FlightOrderResultsBean implements Serializable {

        private String flightNo;
        /**
         * The payment total is kept as a string, so any arithmetic or formatting needs parsing
         * first.
         */
        private String totalPay;

        public String getFlightNo() {
            return flightNo;
        }

        public void setFlightNo(String flightNo) {
            this.flightNo = flightNo;
        }

        public String getTotalPay() {
            return totalPay;
        }

        public void setTotalPay(String totalPay) {
            this.totalPay = totalPay;
        }
    }
}
