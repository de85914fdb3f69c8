/*
 * Carries an incremental bank data update: a flag for whether anything changed, the time of that
 * data and the list of Bank entries.
 */
package zhx.application.bean.appupdate;

import zhx.application.bean.Bank;

import java.util.List;

/**
 * 发卡行数据的增量更新
 */
public class BankData {

    private boolean hasUpdate;
    /**
     * A fixed 14-digit string, so plain string comparison orders two values by time without
     * parsing.
     */
    private String updateTime; // yyyyMMddHHmmss
    /**
     * Can be null, for example when hasUpdate is false; the class does not enforce either value.
     */
    private List<Bank> banks;

    public boolean isHasUpdate() {
        return hasUpdate;
    }

    public void setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public List<Bank> getBanks() {
        return banks;
    }

    public void setBanks(List<Bank> banks) {
        this.banks = banks;
    }
}
