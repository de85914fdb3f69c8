package zhx.application.view.swiperefreshandload;

/**
 * 可拖动的方向：TOP 仅下拉刷新，BOTTOM 仅上拉加载，BOTH 两者皆可
 */
public enum SwipeRefreshLayoutDirection {
    TOP,
    BOTTOM,
    BOTH
}
