/*
 * Asks for a page of evaluations, either the user's own or a provider's, chosen by queryType.
 */
package zhx.application.bean.serviceproviders;

/**
 * 评价列表（SERVICE_QUERY_EVALUATION_DETAIL）的请求
 */
public class EvaluateListRequest {

    private String queryType; // "0" 我的评价 / "1" 服务商的评价
    /**
     * userName and gpCode sit side by side, and nothing here says which one must accompany a given
     * queryType.
     */
    private String userName;
    private String gpCode;
    /**
     * Begin and end positions are strings; the bean checks neither that beginNum is at most endNum
     * nor that either is numeric.
     */
    private String beginNum;
    private String endNum;
    /**
     * Several star values travel as one comma-separated string, and the bean does not validate
     * them.
     */
    private String starScore; // "0" 全部，否则 "2,4,..."

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGpCode() {
        return gpCode;
    }

    public void setGpCode(String gpCode) {
        this.gpCode = gpCode;
    }

    public String getBeginNum() {
        return beginNum;
    }

    public void setBeginNum(String beginNum) {
        this.beginNum = beginNum;
    }

    public String getEndNum() {
        return endNum;
    }

    public void setEndNum(String endNum) {
        this.endNum = endNum;
    }

    public String getStarScore() {
        return starScore;
    }

    public void setStarScore(String starScore) {
        this.starScore = starScore;
    }
}
