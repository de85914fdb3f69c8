/*
 * Carries back the account email after a reset; it is null until set.
 */
package zhx.application.bean.forgotpassword;

/**
 * 重置密码（RESET_PASSWORD）的返回
 */
public class ResetPasswordResponse {

    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
