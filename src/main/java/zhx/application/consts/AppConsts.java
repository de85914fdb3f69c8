package zhx.application.consts;

/**
 * 应用运行期常量：屏幕尺寸与设备编号（由 AppUtil 在首次读取时填充）
 */
public class AppConsts {
    /** 屏幕宽度（像素），未取得时为0 */
    public static int WINDOW_WIDTH = 0;
    /** 屏幕高度（像素），未取得时为0 */
    public static int WINDOW_HEIGHT = 0;
    /** 设备唯一编号（AppUtil.getImei 生成并缓存） */
    public static String DEVICE_IMEI_NO = "";

    private AppConsts() {
    }
}
