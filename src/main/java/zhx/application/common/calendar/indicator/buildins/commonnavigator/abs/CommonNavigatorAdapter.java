/*
 * Abstract source that a navigator asks for the title count, the title view at each index and the
 * indicator.
 */
package zhx.application.common.calendar.indicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * 导航栏的数据：标题个数、每个标题的视图、指示器。
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
