/*
 * Carries the HTTP status code and the raw response body of a failed call. The exception message
 * is the body when it is non-empty, and otherwise the code plus status text, for example "404 Not
 * Found".
 */
package zhx.application.http;

/**
 * 服务器返回非2xx状态时抛出；消息为返回体（便于按 ErrorMessage 解析），返回体为空时为状态行
 */
public class HttpException extends Exception {
    private final int code;
    private final String body;

    public HttpException(int code, String message, String body) {
        super(body != null && body.length() > 0 ? body : code + " " + (message == null ? "" : message));
        this.code = code;
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public String getBody() {
        return body;
    }
}
