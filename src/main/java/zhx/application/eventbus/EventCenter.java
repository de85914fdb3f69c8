/*
 * Immutable pair of an integer event code and a typed payload, read back through the two getters.
 */
package zhx.application.eventbus;

/**
 * EventBus 事件：事件码加数据
 *
 * @param <T> 数据类型
 */
public class EventCenter<T> {
    private final int eventCode;
    private final T data;

    public EventCenter(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public int getEventCode() {
        return eventCode;
    }

    public T getData() {
        return data;
    }
}
