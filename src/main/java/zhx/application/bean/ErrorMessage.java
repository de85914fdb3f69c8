/*
 * Maps the body of a failed API response into a code and a message, both strings that may be null.
 */
package zhx.application.bean;

/**
 * 接口出错时（非 2xx）的返回体
 */
public class ErrorMessage {

    private String code; // 错误码
    private String message; // 错误信息

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
