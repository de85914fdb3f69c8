/*
 * Holds the two tokens returned by account verification in password recovery, each set and read
 * directly; either is null when the reply does not include it.
 */
package zhx.application.bean;

/**
 * 找回密码：验证账号（USER_IDENTITY）的返回
 */
public class UserIdentityResponse {

    private String personalToken;
    private String temporaryToken;

    public String getPersonalToken() {
        return personalToken;
    }

    public void setPersonalToken(String personalToken) {
        this.personalToken = personalToken;
    }

    public String getTemporaryToken() {
        return temporaryToken;
    }

    public void setTemporaryToken(String temporaryToken) {
        this.temporaryToken = temporaryToken;
    }
}
