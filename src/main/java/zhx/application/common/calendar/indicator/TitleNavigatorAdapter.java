/*
 * Builds the tab titles and underline indicator for a CommonNavigator strip, with titles taken
 * either from a ViewPager's adapter or from a plain list of strings. getCount and getTitleView
 * read the pager's adapter when one is attached and fall back to the titles list otherwise. When a
 * count string exists for an index, the title is wrapped in a badge view that shows that string at
 * its top-right corner. Clicking a title moves the ViewPager when linkage is on, then notifies the
 * optional listener.
 */
package zhx.application.common.calendar.indicator;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import zhx.application.R;
import zhx.application.common.calendar.indicator.buildins.UIUtil;
import zhx.application.common.calendar.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import zhx.application.common.calendar.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import zhx.application.common.calendar.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import zhx.application.common.calendar.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import zhx.application.common.calendar.indicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import zhx.application.common.calendar.indicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import zhx.application.common.calendar.indicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import zhx.application.util.DisplayUtil;
import zhx.application.util.StringUtil;

public class TitleNavigatorAdapter extends CommonNavigatorAdapter {
    /**
     * Badge texts, indexed like the titles; when non-null it needs an entry for every index up to
     * getCount(), because getTitleView calls get(index).
     */
    private List<String> titleCounts;
    private List<String> titles;
    private ViewPager viewPager;
    /**
     * When true, clicking a title also changes the ViewPager's current page; it defaults to true.
     */
    private boolean isLinkage = true;

    private OnTitleClickListener onTitleClickListener;

    public void setOnTitleClickListener(OnTitleClickListener onTitleClickListener) {
        this.onTitleClickListener = onTitleClickListener;
    }

    public boolean isLinkage() {
        return isLinkage;
    }

    public void setLinkage(boolean linkage) {
        isLinkage = linkage;
    }

    public TitleNavigatorAdapter(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public TitleNavigatorAdapter(ViewPager viewPager, List<String> list) {
        this.viewPager = viewPager;
        this.titleCounts = list;
    }

    public TitleNavigatorAdapter(ViewPager viewPager, boolean isLinkage) {
        this.viewPager = viewPager;
        this.isLinkage = isLinkage;
    }

    /**
     * Without a ViewPager, clicks only reach onTitleClickListener.
     */
    public TitleNavigatorAdapter(List<String> data) {
        this.titles = data;
    }

    public TitleNavigatorAdapter(List<String> data, List<String> dataCounts) {
        this.titles = data;
        this.titleCounts = dataCounts;
    }

    @Override
    public int getCount() {
        // The pager adapter's count takes priority; titles.size() is used only without one, and 0
        // is returned when neither exists.
        if (viewPager != null && viewPager.getAdapter() != null) {
            return viewPager.getAdapter().getCount();
        }

        if (titles != null) {
            return titles.size();
        }

        return 0;

    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // A new view is built on every call, with no reuse between calls.
        final ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);

        simplePagerTitleView.setSingleLine(true);
        // A repeat limit of -1 loops the marquee forever, and a TextView only scrolls its marquee
        // while selected, hence setSelected(true).
        simplePagerTitleView.setMarqueeRepeatLimit(-1); //跑马灯无限重复
        simplePagerTitleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        simplePagerTitleView.setSelected(true);//设置跑马灯效果开始
        // Unselected titles shrink to 80% of their full size.
        simplePagerTitleView.setMinScale(0.8f);
        simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.text_60));
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.text_3));
        if (viewPager != null && viewPager.getAdapter() != null) {
            simplePagerTitleView.setText(viewPager.getAdapter().getPageTitle(index));
        }

        if (titles != null) {
            simplePagerTitleView.setText(titles.get(index));
        }
        simplePagerTitleView.setTextSize(15);
        // The lambda captures index, so each title switches to and reports its own page.
        simplePagerTitleView.setOnClickListener(v -> {
            if (isLinkage && viewPager != null) {
                viewPager.setCurrentItem(index);
            }
            if (onTitleClickListener != null) {
                onTitleClickListener.onTitleClick(simplePagerTitleView, index);
            }
        });

        // Only a non-empty count string produces a badge; otherwise the plain title view is
        // returned.
        if (titleCounts != null && StringUtil.isNotEmpty(titleCounts.get(index))) {
            // Inflated with a null root, so the layout's root layout_ attributes are not applied
            // to the badge.
            TextView countView = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_air_msg_view, null);
            countView.setText(titleCounts.get(index));

            BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
            badgePagerTitleView.setAutoCancelBadge(false);

            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 12dp of left and bottom margin around the inner title leaves room for a badge
            // anchored at its top-right.
            marginLayoutParams.setMargins(DisplayUtil.dp2px(12), 0, 0, DisplayUtil.dp2px(12));

            simplePagerTitleView.setLayoutParams(marginLayoutParams);
            badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
            // Zero offsets put the badge right at the content's right edge and top edge.
            badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, 0));
            badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
            badgePagerTitleView.setBadgeView(countView);
            return badgePagerTitleView;

        }
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        // The indicator line is 30dp wide and 2dp tall, with square corners because the radius is
        // 0.
        indicator.setLineWidth(UIUtil.dip2px(context, 30));
        indicator.setLineHeight(DisplayUtil.dp2px(2));

        indicator.setColors(ContextCompat.getColor(context, R.color.color_blue_line));
        indicator.setRoundRadius(0);
        // Different start and end interpolators make the line's two ends move at different paces
        // while the page changes.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        return indicator;
    }


    /**
     * Called after any page switch, with the inner title view even when it is wrapped in a badge
     * view.
     */
    public interface OnTitleClickListener {
        void onTitleClick(ScaleTransitionPagerTitleView simplePagerTitleView, int index);
    }
}
