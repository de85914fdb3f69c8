/*
 * Holds the password-expiry check result as a string code rather than a boolean.
 */
package zhx.application.bean;

/**
 * 密码是否过期（CHECK_PASSWORD）的返回
 */
public class CheckPwdResponse {

    private String result; // "0" 密码已过期

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
