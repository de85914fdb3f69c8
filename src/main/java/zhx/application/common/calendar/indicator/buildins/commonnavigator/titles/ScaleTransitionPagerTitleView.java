/*
 * A centred TextView title that blends between a normal and a selected colour and shrinks toward
 * minScale as it loses selection. onSelected and onDeselected only switch the colour. The scale
 * changes only in onLeave and onEnter during scrolls, starting from 1 at leavePercent 0 and
 * reaching minScale at 1.
 */
package zhx.application.common.calendar.indicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import zhx.application.common.calendar.indicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 导航标题：选中时用选中色、原大；未选中时用普通色、缩到 minScale；滑动中颜色和大小渐变。
 */
public class ScaleTransitionPagerTitleView extends TextView implements IPagerTitleView {
    private int selectedColor;
    private int normalColor;
    private float minScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        // 10dp of side padding, rounded to whole pixels.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f);
        setPadding(padding, 0, padding, 0);
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        // Applied immediately so the title shows its normal colour before any selection event
        // arrives.
        setTextColor(normalColor);
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor(blendColor(leavePercent, selectedColor, normalColor));
        // With minScale 0.75 and leavePercent 0.4, the scale is 1 - 0.25 × 0.4 = 0.9.
        float scale = 1.0f + (minScale - 1.0f) * leavePercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(blendColor(enterPercent, normalColor, selectedColor));
        // This mirrors onLeave: with minScale 0.75 and enterPercent 0.6, the scale is 0.75 + 0.25
        // × 0.6 = 0.9.
        float scale = minScale + (1.0f - minScale) * enterPercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    private static int blendColor(float fraction, int start, int end) {
        // Channel-by-channel linear blend, the same as in LinePagerIndicator.
        int a = (int) (((start >> 24) & 0xff) + ((((end >> 24) & 0xff) - ((start >> 24) & 0xff)) * fraction));
        int r = (int) (((start >> 16) & 0xff) + ((((end >> 16) & 0xff) - ((start >> 16) & 0xff)) * fraction));
        int g = (int) (((start >> 8) & 0xff) + ((((end >> 8) & 0xff) - ((start >> 8) & 0xff)) * fraction));
        int b = (int) ((start & 0xff) + (((end & 0xff) - (start & 0xff)) * fraction));
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
