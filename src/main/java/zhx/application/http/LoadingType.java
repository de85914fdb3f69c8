package zhx.application.http;

/**
 * Loading indicator mode. NORMAL shows a LoadingDialog from onBefore until onAfter.
 */
public enum LoadingType {
    NONE,   // 没有
    NORMAL  // 默认加载菊花
}
