package zhx.application.bean.devicetoken;

/**
 * 设备注册（DEVICETOKEN）的返回
 */
public class AppInfoResponse {

    public String deviceToken; // 32 位设备令牌
    public String ykKey; // 用户 key
}
