/*
 * Wraps the list of DataUpdate entries sent in one data update request; the list is null until
 * set.
 */
package zhx.application.bean.appupdate;

import java.util.List;

/**
 * 数据更新（APPUPDATE）的请求
 */
public class DataUpdateRequest {

    private List<DataUpdate> dataUpdate;

    public List<DataUpdate> getDataUpdate() {
        return dataUpdate;
    }

    public void setDataUpdate(List<DataUpdate> dataUpdate) {
        this.dataUpdate = dataUpdate;
    }
}
