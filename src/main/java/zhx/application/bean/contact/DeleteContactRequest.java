/*
 * Names the contact to delete by id, together with the lastUpdateTime string the request carries;
 * both are set in the constructor.
 */
package zhx.application.bean.contact;

/**
 * 删除联系人（CONTACTS）的请求
 */
public class DeleteContactRequest {

    /**
     * An int, so a missing id shows as 0 rather than null.
     */
    private int id;
    private String lastUpdateTime;

    public DeleteContactRequest(int id, String lastUpdateTime) {
        this.id = id;
        this.lastUpdateTime = lastUpdateTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
