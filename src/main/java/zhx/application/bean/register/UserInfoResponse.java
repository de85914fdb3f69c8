/*
 * Returns the logged-in user's mobile and email as strings. Either stays null when not set,
 * because nothing supplies a default.
 */
package zhx.application.bean.register;

/**
 * 当前用户信息（GETLOGINUSER）的返回
 */
public class UserInfoResponse {

    private String mobile;
    private String email;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
