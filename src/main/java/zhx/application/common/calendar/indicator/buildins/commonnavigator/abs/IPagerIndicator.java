/*
 * Callbacks an indicator receives: pager scroll, selection and state events, plus the title
 * rectangles it uses to place itself.
 */
package zhx.application.common.calendar.indicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * 导航栏的指示器（标题下的线等），跟随 ViewPager 滑动。
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * 各标题在导航栏里的位置，按标题顺序
     */
    void onPositionDataProvide(List<Rect> positions);
}
