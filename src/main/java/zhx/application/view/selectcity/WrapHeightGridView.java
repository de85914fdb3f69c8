/*
 * Makes a GridView report the full height of all its rows, so it can sit inside another scrolling
 * container without scrolling itself. When the layout gives no column count it defaults to three
 * columns with 8dp spacing.
 */
package zhx.application.view.selectcity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 高度随内容展开的 GridView（嵌在 ListView/ScrollView 中使用）
 */
public class WrapHeightGridView extends GridView {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public WrapHeightGridView(Context context) {
        this(context, null);
    }

    public WrapHeightGridView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.gridViewStyle);
    }

    public WrapHeightGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 布局未指定列数时默认三列（热门城市、评价标签）
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "numColumns") == null) {
            setNumColumns(3);
            int spacing = (int) (8 * getResources().getDisplayMetrics().density);
            setHorizontalSpacing(spacing);
            setVerticalSpacing(spacing);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec with a huge size lets GridView measure every row. The value is shifted
        // right by two because a measure spec keeps its mode in the top two bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
