/*
 * Wraps one title view in a FrameLayout with an optional badge view and passes all four title
 * callbacks on to the wrapped title. After the normal frame layout, onLayout moves the badge so
 * that its left edge follows xBadgeRule and its top edge follows yBadgeRule. Each rule gives an
 * anchor position on the title plus an offset. With autoCancelBadge on, onSelected removes the
 * badge, and it must be set again to reappear.
 */
package zhx.application.common.calendar.indicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import zhx.application.common.calendar.indicator.BadgeRule;
import zhx.application.common.calendar.indicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 带角标的导航标题：包住一个标题视图，角标按 X/Y 规则放在标题（或其文字）的某条边上。
 * autoCancelBadge 为真时，标题被选中后角标消失。
 */
public class BadgePagerTitleView extends FrameLayout implements IPagerTitleView {
    private IPagerTitleView innerPagerTitleView;
    private View badgeView;
    private boolean autoCancelBadge = true;
    private BadgeRule xBadgeRule;
    private BadgeRule yBadgeRule;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public void setInnerPagerTitleView(IPagerTitleView innerPagerTitleView) {
        // The same instance needs no swap, and removing it and adding it back would be wasted
        // work.
        if (this.innerPagerTitleView == innerPagerTitleView) {
            return;
        }
        if (this.innerPagerTitleView instanceof View) {
            // Only a title that is also a View has a child to remove. A title that is not a View
            // is held only for callbacks.
            removeView((View) this.innerPagerTitleView);
        }
        this.innerPagerTitleView = innerPagerTitleView;
        if (innerPagerTitleView instanceof View) {
            View inner = (View) innerPagerTitleView;
            // 保留标题已设的外边距
            ViewGroup.LayoutParams old = inner.getLayoutParams();
            LayoutParams params = old instanceof MarginLayoutParams
                    ? new LayoutParams((MarginLayoutParams) old)
                    : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // Index 0 puts the title below any badge, so the badge draws on top.
            addView(inner, 0, params);
        }
    }

    public void setBadgeView(View badgeView) {
        if (this.badgeView == badgeView) {
            return;
        }
        if (this.badgeView != null) {
            removeView(this.badgeView);
        }
        this.badgeView = badgeView;
        if (badgeView != null) {
            // The badge is added after the title and so draws above it. Its real position is set
            // in onLayout.
            addView(badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setAutoCancelBadge(boolean autoCancelBadge) {
        this.autoCancelBadge = autoCancelBadge;
    }

    public void setXBadgeRule(BadgeRule xBadgeRule) {
        this.xBadgeRule = xBadgeRule;
        // requestLayout makes onLayout work out the badge position again with the new rule.
        requestLayout();
    }

    public void setYBadgeRule(BadgeRule yBadgeRule) {
        this.yBadgeRule = yBadgeRule;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // There is nothing to place without both a View title and a badge.
        if (!(innerPagerTitleView instanceof View) || badgeView == null) {
            return;
        }
        View inner = (View) innerPagerTitleView;
        // The inner view's edges are measured relative to this frame, so the badge coordinates
        // worked out here are relative to it as well.
        Rect bounds = new Rect(inner.getLeft(), inner.getTop(), inner.getRight(), inner.getBottom());
        Rect content = new Rect(bounds);
        if (inner instanceof TextView) {
            // 文字实际占的区域（居中）
            TextView textView = (TextView) inner;
            Rect textBounds = new Rect();
            String text = textView.getText().toString();
            textView.getPaint().getTextBounds(text, 0, text.length(), textBounds);
            // The text size is capped at the view size. Text 80px wide in a 200px title starting
            // at 0 gives content from 60 to 140.
            int textWidth = Math.min(textBounds.width(), bounds.width());
            int textHeight = Math.min(textBounds.height(), bounds.height());
            content.left = bounds.left + (bounds.width() - textWidth) / 2;
            content.right = content.left + textWidth;
            content.top = bounds.top + (bounds.height() - textHeight) / 2;
            content.bottom = content.top + textHeight;
        }
        // An axis without a rule keeps the position FrameLayout gave the badge.
        int badgeLeft = badgeView.getLeft();
        int badgeTop = badgeView.getTop();
        if (xBadgeRule != null) {
            // With CONTENT_RIGHT, an offset of -10 and content right at 140, the badge's left edge
            // lands at 130.
            badgeLeft = anchorValue(xBadgeRule.getAnchor(), bounds, content) + xBadgeRule.getOffset();
        }
        if (yBadgeRule != null) {
            badgeTop = anchorValue(yBadgeRule.getAnchor(), bounds, content) + yBadgeRule.getOffset();
        }
        // The badge keeps the size measured in the FrameLayout pass and is only moved.
        badgeView.layout(badgeLeft, badgeTop, badgeLeft + badgeView.getMeasuredWidth(), badgeTop + badgeView.getMeasuredHeight());
    }

    private static int anchorValue(BadgeAnchor anchor, Rect bounds, Rect content) {
        switch (anchor) {
            case LEFT:
                return bounds.left;
            case TOP:
                return bounds.top;
            case RIGHT:
                return bounds.right;
            case BOTTOM:
                return bounds.bottom;
            case CONTENT_LEFT:
                return content.left;
            case CONTENT_TOP:
                return content.top;
            case CONTENT_RIGHT:
                return content.right;
            case CONTENT_BOTTOM:
                return content.bottom;
            case CENTER_X:
                return bounds.centerX();
            default:
                // This branch is reached for CENTER_Y.
                return bounds.centerY();
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onSelected(index, totalCount);
        }
        if (autoCancelBadge) {
            // Removes the badge from the frame. Setting autoCancelBadge to false keeps the badge
            // through selection.
            setBadgeView(null);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onDeselected(index, totalCount);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }
}
