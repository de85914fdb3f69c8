/*
 * Wraps the provider search result as one rows list of ProviderList entries; the list is null if
 * never set, so check it before iterating.
 */
package zhx.application.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 服务商查询（SEARCH_PROVIDER）的返回
 */
public class ServiceProviderResponse implements Serializable {

    private List<ProviderList> rows;

    public List<ProviderList> getRows() {
        return rows;
    }

    public void setRows(List<ProviderList> rows) {
        this.rows = rows;
    }
}
