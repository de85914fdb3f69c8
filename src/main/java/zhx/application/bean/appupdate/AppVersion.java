/*
 * Describes the app version part of the data update reply: one flag for whether the running
 * version may still be used, one for whether it is already the latest, and the newest version
 * number, its notes and the package download address.
 */
package zhx.application.bean.appupdate;

/**
 * 版本信息
 */
public class AppVersion {

    private boolean available; // 版本可用
    /**
     * The field name starts with "is", so its getter is isLatestVersion() and its setter
     * setIsLatestVersion(); both booleans are false when not set.
     */
    private boolean isLatestVersion; // 当前已是最新版本
    private String latestVersion; // 最新版本号
    private String description; // 更新说明
    /**
     * A plain string; the class does not check that it is a valid address.
     */
    private String downloadUrl; // 安装包下载地址

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean isLatestVersion() {
        return isLatestVersion;
    }

    public void setIsLatestVersion(boolean isLatestVersion) {
        this.isLatestVersion = isLatestVersion;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
