/*
 * Submits one rating for a service provider identified by gpCode, with score and tags kept as
 * strings.
 */
package zhx.application.bean.serviceproviders;

/**
 * 提交评价（SERVICE_ADD_MY_EVALUATION）的请求
 */
public class ConfirmEvaluateRequest {

    private String gpCode;
    /**
     * A string, so a value such as "7" is sent as text, and the bean does not enforce the 1 to 10
     * range.
     */
    private String score; // "1".."10"
    /**
     * One string, not a list: for example, tags "A" and "B" go in as "A,B". The bean does no
     * joining or splitting.
     */
    private String tags; // 选中的标签，逗号分隔
    private String userName;
    private String userType; // "1" 账号用户 / "0" 快捷登录用户

    public String getGpCode() {
        return gpCode;
    }

    public void setGpCode(String gpCode) {
        this.gpCode = gpCode;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
