/*
 * Callbacks a title receives: selection changes with its index and the title count, plus leave and
 * enter progress while the pager scrolls.
 */
package zhx.application.common.calendar.indicator.buildins.commonnavigator.abs;

/**
 * 导航栏里的一个标题：随页面切换被选中、取消选中，滑动时按进入/离开的比例渐变。
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /**
     * 离开：leavePercent 从0到1
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /**
     * 进入：enterPercent 从0到1
     */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
