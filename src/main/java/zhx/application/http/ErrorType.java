/*
 * Lists the error-handling modes a request callback can be given.
 */
package zhx.application.http;

public enum ErrorType {
    NONE,   // 无任何操作
    TOAST
}
