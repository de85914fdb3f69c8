package zhx.application.common.interf;

/**
 * 手势锁设置/修改完成的回调
 */
public interface LockCallBack {
    void setSuccess();
}
