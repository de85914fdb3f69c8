/*
 * Process-wide state for the provider quick-login and evaluation flow, held in one eagerly created
 * instance. Separate screens reach it through getInstance, so they all read and write the same
 * phone, login flag, provider code and entry source.
 */
package zhx.application.bean.serviceproviders;

/**
 * 服务商快捷登录的状态（进程内单例）
 */
public class ServiceLoginResponse {

    private static final ServiceLoginResponse INSTANCE = new ServiceLoginResponse();

    private String phone; // 快捷登录的手机号
    private boolean fastLogin; // 是否已快捷登录
    private String gpCode; // 当前评价的服务商代码
    private int from; // 进入评价页的来源，1 为服务商列表

    /**
     * Private, so getInstance is the only way to obtain the shared object.
     */
    private ServiceLoginResponse() {
    }

    public static ServiceLoginResponse getInstance() {
        return INSTANCE;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isFastLogin() {
        return fastLogin;
    }

    public void setFastLogin(boolean fastLogin) {
        this.fastLogin = fastLogin;
    }

    public String getGpCode() {
        return gpCode;
    }

    public void setGpCode(String gpCode) {
        this.gpCode = gpCode;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }
}
