/*
 * Sends only a version string with the city list request; it is null until set.
 */
package zhx.application.bean.selectcity;

/**
 * 城市列表（CITIES）的请求
 */
public class CityRequest {

    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
