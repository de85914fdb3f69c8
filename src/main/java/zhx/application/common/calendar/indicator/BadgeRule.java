/*
 * Immutable pair of an anchor edge and a pixel offset, both fixed at construction and exposed only
 * through getters.
 */
package zhx.application.common.calendar.indicator;

import zhx.application.common.calendar.indicator.buildins.commonnavigator.titles.badge.BadgeAnchor;

/**
 * 角标在标题上的定位规则：以标题的某条边（anchor）为准，再偏移 offset 像素。
 */
public class BadgeRule {
    private BadgeAnchor anchor;
    private int offset;

    public BadgeRule(BadgeAnchor anchor, int offset) {
        this.anchor = anchor;
        this.offset = offset;
    }

    public BadgeAnchor getAnchor() {
        return anchor;
    }

    public int getOffset() {
        return offset;
    }
}
