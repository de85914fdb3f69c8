/*
 * Holds the airlines on sale, split into a domestic and an international list, each entry an
 * AirlinesBean with a code and a name.
 */
package zhx.application.bean.flight;

import java.util.List;

/**
 * 可售航司（NEWAIRLINES4SALE）的返回
 */
public class AirLineResponseNew {

    /**
     * Either list can be null when the reply omits it, so check both before use.
     */
    private List<AirlinesBean> airlinesD; // 国内
    private List<AirlinesBean> airlinesI; // 国际

    public List<AirlinesBean> getAirlinesD() {
        return airlinesD;
    }

    public void setAirlinesD(List<AirlinesBean> airlinesD) {
        this.airlinesD = airlinesD;
    }

    public List<AirlinesBean> getAirlinesI() {
        return airlinesI;
    }

    public void setAirlinesI(List<AirlinesBean> airlinesI) {
        this.airlinesI = airlinesI;
    }

    /**
     * Static, so entries can be created without an outer instance;
     * DepartureFlightResponseV2.AirlineFilterBean has the same pair but is a separate type, so
     * values must be copied between the two.
     */
    public static class AirlinesBean {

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
}
