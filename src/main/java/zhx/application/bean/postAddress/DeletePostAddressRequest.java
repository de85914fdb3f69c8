/*
 * Names the address to delete by id, together with a lastUpdateTime the caller supplies. Both are
 * set only through the constructor or the setters.
 */
package zhx.application.bean.postAddress;

/**
 * 删除邮寄地址（POST_ADDRESS）的请求
 */
public class DeletePostAddressRequest {

    /**
     * A primitive int, so it is never null, and as far as the bean is concerned 0 is a legal
     * value.
     */
    private int id;
    private String lastUpdateTime;

    public DeletePostAddressRequest(int id, String lastUpdateTime) {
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
