/*
 * Holds the transit city and layover time for the outbound and return legs of a trip, plus
 * tipsType, which names the legs that transit. The three-argument constructor covers a single
 * transit and the five-argument one takes both legs. The toward fields and tipsType have no
 * setters, so they are fixed once built, while the return fields can still be changed.
 */
package zhx.application.bean;

/**
 * 中转提示
 */
public class TransitTipsBean {

    private String towardTransitStation; // 去程中转城市
    private String towardTransitTime; // 去程中转停留时间
    private String returnTransitStation; // 回程中转城市
    private String returnTransitTime; // 回程中转停留时间
    private String tipsType; // "0" 单程中转 / "1" 去程中转 / "2" 回程中转 / "3" 往返均中转

    /**
     * Always stores the given pair in the toward fields; for tipsType "2" it also copies the same
     * pair into the return fields, so ("X", "2h", "2") leaves both legs holding X and 2h, and any
     * other type leaves the return fields null.
     */
    public TransitTipsBean(String transitStation, String transitTime, String tipsType) {
        this.towardTransitStation = transitStation;
        this.towardTransitTime = transitTime;
        if ("2".equals(tipsType)) { // 只有回程中转时，提示读的是回程字段
            this.returnTransitStation = transitStation;
            this.returnTransitTime = transitTime;
        }
        this.tipsType = tipsType;
    }

    /**
     * Used when both legs may transit; values are stored as given, with no check that they agree
     * with tipsType.
     */
    public TransitTipsBean(String towardTransitStation, String towardTransitTime,
                           String returnTransitStation, String returnTransitTime, String tipsType) {
        this.towardTransitStation = towardTransitStation;
        this.towardTransitTime = towardTransitTime;
        this.returnTransitStation = returnTransitStation;
        this.returnTransitTime = returnTransitTime;
        this.tipsType = tipsType;
    }

    public String getTowardTransitStation() {
        return towardTransitStation;
    }

    public String getTowardTransitTime() {
        return towardTransitTime;
    }

    public String getReturnTransitStation() {
        return returnTransitStation;
    }

    public void setReturnTransitStation(String returnTransitStation) {
        this.returnTransitStation = returnTransitStation;
    }

    public String getReturnTransitTime() {
        return returnTransitTime;
    }

    public void setReturnTransitTime(String returnTransitTime) {
        this.returnTransitTime = returnTransitTime;
    }

    public String getTipsType() {
        return tipsType;
    }
}
