/*
 * Pairs one kind of local data with the time that local copy was last updated; DataUpdateRequest
 * sends a list of these entries.
 */
package zhx.application.bean.appupdate;

/**
 * 要更新的一类本地数据及其更新时间
 */
public class DataUpdate {

    private String type; // "bank" / "indexPics" / "ffpinfo"
    /**
     * Same fixed 14-digit form as BankData.updateTime, so the two compare directly as strings.
     */
    private String updateTime; // 本地数据的更新时间 yyyyMMddHHmmss

    public DataUpdate(String type, String updateTime) {
        this.type = type;
        this.updateTime = updateTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
