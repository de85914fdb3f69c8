/*
 * Gathers the device and app details sent when registering the device: platform, device kind, OS
 * and app versions, a hashed device identifier, channel, screen size and language. All eleven
 * fields are set through one constructor, and each also has a setter.
 */
package zhx.application.bean.devicetoken;

/**
 * 设备注册（DEVICETOKEN）的请求
 */
public class AppInfoRequest {

    private String platform; // "ANDROID"
    private String deviceType; // "phone" / "tablet"
    private String osVersion;
    private String appVersion;
    /**
     * Carries an MD5 hash of the device identifier rather than the raw identifier.
     */
    private String uuid; // MD5(设备标识)
    private String channel; // 渠道
    /**
     * Width and height are ints, so an unset value is 0 rather than null.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * As noted on these two fields, both are left out, so they go as null unless a caller passes a
     * value.
     */
    private String pushToken; // 不传
    private String deviceModel; // 不传
    private String lang; // "zh_CN"

    /**
     * Takes eleven arguments in field order; nine are Strings, so swapping two of them, such as
     * osVersion and appVersion, still compiles and sends wrong data.
     */
    public AppInfoRequest(String platform, String deviceType, String osVersion, String appVersion, String uuid, String channel, int screenWidth, int screenHeight, String pushToken, String deviceModel, String lang) {
        this.platform = platform;
        this.deviceType = deviceType;
        this.osVersion = osVersion;
        this.appVersion = appVersion;
        this.uuid = uuid;
        this.channel = channel;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.pushToken = pushToken;
        this.deviceModel = deviceModel;
        this.lang = lang;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
