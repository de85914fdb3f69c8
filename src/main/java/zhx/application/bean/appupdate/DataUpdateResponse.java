/*
 * Bundles the data update reply into four parts: version info, home page images, frequent flyer
 * programmes and bank data. Any part can be null when absent, so check each before use.
 */
package zhx.application.bean.appupdate;

import java.util.ArrayList;

/**
 * 数据更新（APPUPDATE）的返回
 */
public class DataUpdateResponse {

    private AppVersion appVersion;
    /**
     * Typed as ArrayList rather than List, so the setters need that concrete type.
     */
    private ArrayList<IndexPics> indexPics;
    private ArrayList<FfpInfo> ffpInfos;
    private BankData bankData;

    public AppVersion getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(AppVersion appVersion) {
        this.appVersion = appVersion;
    }

    public ArrayList<IndexPics> getIndexPics() {
        return indexPics;
    }

    public void setIndexPics(ArrayList<IndexPics> indexPics) {
        this.indexPics = indexPics;
    }

    public ArrayList<FfpInfo> getFfpInfos() {
        return ffpInfos;
    }

    public void setFfpInfos(ArrayList<FfpInfo> ffpInfos) {
        this.ffpInfos = ffpInfos;
    }

    public BankData getBankData() {
        return bankData;
    }

    public void setBankData(BankData bankData) {
        this.bankData = bankData;
    }
}
