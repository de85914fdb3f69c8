/*
 * Serializable record linking a traveler to one frequent-flyer membership: program code, program
 * name, membership number and operation time. The name getter falls back to a local lookup by
 * program code when no name was supplied.
 */
package zhx.application.bean.passenger;

import java.io.Serializable;

import zhx.application.util.DataUtil;
import zhx.application.util.StringUtil;

public class TravelerFfp implements Serializable {
    private String travelerId;//乘客id
    private String optDate;//操作时间
    private String ffpCode;//常旅客代码
    private String ffpName;//常旅客名称
    private String ffpNumber;//常旅客号码
    public TravelerFfp() {

    }

    /**
     * The last argument, operateTime, is stored in optDate.
     */
    public TravelerFfp(String travelerId, String ffpCode, String ffpName, String ffpNumber, String operateTime) {
        this.travelerId = travelerId;
        this.ffpCode = ffpCode;
        this.ffpName = ffpName;
        this.ffpNumber = ffpNumber;
        this.optDate = operateTime;
    }



    /**
     * When ffpName is empty, it is looked up from ffpCode and written back into the field. A later
     * setFfpCode therefore does not change the returned name unless setFfpName resets it.
     */
    public String getFfpName() {
        //优先取接口字段，其次取本地配置
        if(StringUtil.isEmpty(ffpName)){
            ffpName = DataUtil.getFfpName(ffpCode);
        }
        return ffpName;
    }

    public void setFfpName(String ffpName) {
        this.ffpName = ffpName;
    }

    public String getTravelerId() {
        return travelerId;
    }

    public void setTravelerId(String travelerId) {
        this.travelerId = travelerId;
    }

    public String getFfpCode() {
        return ffpCode;
    }

    public void setFfpCode(String ffpCode) {
        this.ffpCode = ffpCode;
    }

    public String getFfpNumber() {
        return ffpNumber;
    }

    public void setFfpNumber(String ffpNumber) {
        this.ffpNumber = ffpNumber;
    }

    public String getOptDate() {
        return optDate;
    }

    public void setOptDate(String optDate) {
        this.optDate = optDate;
    }
}
