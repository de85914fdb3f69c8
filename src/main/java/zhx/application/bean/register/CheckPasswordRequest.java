/*
 * Sends a user id, the entered password and the personal token together for a password check. All
 * three are plain strings set through setters.
 */
package zhx.application.bean.register;

/**
 * 校验登录密码（CHECKPASSWORD）的请求
 */
public class CheckPasswordRequest {

    private String id; // 用户id
    /**
     * Held as plain text in memory; the bean neither hashes nor trims it.
     */
    private String password;
    private String personalToken;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPersonalToken() {
        return personalToken;
    }

    public void setPersonalToken(String personalToken) {
        this.personalToken = personalToken;
    }
}
