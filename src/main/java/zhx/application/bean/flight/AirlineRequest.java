/*
 * Carries a single flag string for the airline list request; the class gives it no fixed values.
 */
package zhx.application.bean.flight;

/**
 * 航司列表的请求
 */
public class AirlineRequest {

    private String flag;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
