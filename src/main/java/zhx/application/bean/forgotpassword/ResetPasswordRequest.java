/*
 * Pairs the personal token with the new password, and the single constructor sets both.
 */
package zhx.application.bean.forgotpassword;

/**
 * 重置密码（RESET_PASSWORD）的请求
 */
public class ResetPasswordRequest {

    private String personalToken;
    /**
     * Held as plain text in memory; the bean neither hashes nor checks it, so any strength rule
     * lives with the caller.
     */
    private String password; // 新密码

    public ResetPasswordRequest(String personalToken, String password) {
        this.personalToken = personalToken;
        this.password = password;
    }

    public String getPersonalToken() {
        return personalToken;
    }

    public void setPersonalToken(String personalToken) {
        this.personalToken = personalToken;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
