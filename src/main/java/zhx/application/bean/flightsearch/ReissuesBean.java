/*
 * Holds one rebooking rule as three raw strings, mirroring RefundsBean field for field. It
 * implements Serializable so it can be written with Java serialization.
 */
package zhx.application.bean.flightsearch;

import java.io.Serializable;

/**
 * 改期规则
 */
public class ReissuesBean implements Serializable {

    private String applyreissue; // "Y" 可改
    /**
     * Kept as text rather than a number, so parsing it for display or sums is left to the caller.
     */
    private String reissuefixedcharge; // 改期费
    private String reissueflightdateblock; // 适用时段

    public String getApplyreissue() {
        return applyreissue;
    }

    public void setApplyreissue(String applyreissue) {
        this.applyreissue = applyreissue;
    }

    public String getReissuefixedcharge() {
        return reissuefixedcharge;
    }

    public void setReissuefixedcharge(String reissuefixedcharge) {
        this.reissuefixedcharge = reissuefixedcharge;
    }

    public String getReissueflightdateblock() {
        return reissueflightdateblock;
    }

    public void setReissueflightdateblock(String reissueflightdateblock) {
        this.reissueflightdateblock = reissueflightdateblock;
    }
}
