/*
 * Edges a badge rule can anchor to: the title view's bounds, its drawn text, or the centre lines
 * of its bounds.
 */
package zhx.application.common.calendar.indicator.buildins.commonnavigator.titles.badge;

/**
 * 角标定位参照：标题视图的边（LEFT…BOTTOM）、标题文字的边（CONTENT_*）或中线（CENTER_*）。
 */
public enum BadgeAnchor {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
    CONTENT_LEFT,
    CONTENT_TOP,
    CONTENT_RIGHT,
    CONTENT_BOTTOM,
    CENTER_X,
    CENTER_Y
}
