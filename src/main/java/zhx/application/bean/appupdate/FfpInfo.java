/*
 * Describes one frequent flyer programme by its code and name, together with the pattern used to
 * check its card numbers.
 */
package zhx.application.bean.appupdate;

/**
 * 常旅客计划
 */
public class FfpInfo {

    private String code; // 常旅客代码
    private String name; // 常旅客名称
    /**
     * Stored as a pattern string; the caller compiles it, for example with
     * java.util.regex.Pattern, and when it is null there is no pattern to apply.
     */
    private String regularExpression; // 卡号校验正则

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRegularExpression() {
        return regularExpression;
    }

    public void setRegularExpression(String regularExpression) {
        this.regularExpression = regularExpression;
    }
}
