/*
 * Holds one row of the evaluation list as plain Strings exactly as received, so callers parse
 * numeric values such as score or totalNum themselves.
 */
package zhx.application.bean.serviceproviders;

/**
 * 评价列表（SERVICE_QUERY_EVALUATION_DETAIL）的一项
 */
public class EvaluateListResponse {

    /**
     * Carried on every item rather than on a wrapper object, so any single item can supply the
     * overall count.
     */
    private String totalNum; // 总条数
    private String gpCode;
    private String name; // 服务商名称
    private String userName;
    private String score;
    /**
     * Callers split this on commas to get the individual tag names.
     */
    private String tags; // 逗号分隔
    private String evaluateTime;

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getGpCode() {
        return gpCode;
    }

    public void setGpCode(String gpCode) {
        this.gpCode = gpCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public String getEvaluateTime() {
        return evaluateTime;
    }

    public void setEvaluateTime(String evaluateTime) {
        this.evaluateTime = evaluateTime;
    }
}
