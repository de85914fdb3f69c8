/*
 * Passes a single value of type T to the receiver.
 */
package zhx.application.global;

public interface Callback<T> {
    void onCallback(T t);
}
