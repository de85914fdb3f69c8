/*
 * Returns the identity token from the identity check; it is null until set.
 */
package zhx.application.bean.register.identity;

/**
 * 注册：身份信息验证（REGISTER_IDENTITY）的返回
 */
public class IdentityInfoResponse {

    private String identityToken;

    public String getIdentityToken() {
        return identityToken;
    }

    public void setIdentityToken(String identityToken) {
        this.identityToken = identityToken;
    }
}
