/*
 * Holds one refund rule as three raw strings. It implements Serializable so it can be written with
 * Java serialization alongside other beans.
 */
package zhx.application.bean.flightsearch;

import java.io.Serializable;

/**
 * 退票规则
 */
public class RefundsBean implements Serializable {

    private String applyrefund; // "Y" 可退
    /**
     * Kept as text rather than a number, so any formatting or arithmetic is left to the caller.
     */
    private String refundfixedcharge; // 退票费
    private String refundflightdateblock; // 适用时段

    public String getApplyrefund() {
        return applyrefund;
    }

    public void setApplyrefund(String applyrefund) {
        this.applyrefund = applyrefund;
    }

    public String getRefundfixedcharge() {
        return refundfixedcharge;
    }

    public void setRefundfixedcharge(String refundfixedcharge) {
        this.refundfixedcharge = refundfixedcharge;
    }

    public String getRefundflightdateblock() {
        return refundflightdateblock;
    }

    public void setRefundflightdateblock(String refundflightdateblock) {
        this.refundflightdateblock = refundflightdateblock;
    }
}
