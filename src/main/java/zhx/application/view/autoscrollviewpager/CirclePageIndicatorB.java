/*
 * Draws one dot per real page of a ViewPager and fills the dot for the current page. setViewPager
 * hooks page-change and adapter-change listeners onto the pager and registers a data observer on
 * its adapter, and each of these leads to a new measure or redraw. The real page count is found by
 * reflection so that adapters reporting a huge count for endless looping still show the right
 * number of dots, and the current position is reduced modulo that count.
 */
package zhx.application.view.autoscrollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Method;

/**
 * 轮播图下方的圆点指示器，当前页为实心白点。
 * 无限循环的适配器（getCount 为 Integer.MAX_VALUE）需提供 public int getRealCount() 返回实际页数，
 * 指示器按 position % 实际页数 显示当前点。
 */
public class CirclePageIndicatorB extends View implements ViewPager.OnPageChangeListener {

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mGap;
    private ViewPager mViewPager;
    /**
     * Raw pager position, which for a looping adapter can be far larger than the dot count; it is
     * reduced modulo the count only when drawing.
     */
    private int mCurrentPage;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // A changed page count changes the width, so layout is requested as well as a redraw.
            requestLayout();
            invalidate();
        }
    };
    private PagerAdapter mObservedAdapter;

    public CirclePageIndicatorB(Context context) {
        this(context, null);
    }

    public CirclePageIndicatorB(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePageIndicatorB(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.5f, getResources().getDisplayMetrics());
        mGap = mRadius * 2.5f;
        mFillPaint.setColor(0xFFFFFFFF);
        mFillPaint.setStyle(Paint.Style.FILL);
        mPagePaint.setColor(0x88FFFFFF);
        mPagePaint.setStyle(Paint.Style.FILL);
    }

    public void setViewPager(ViewPager viewPager) {
        // Detaches from the previous pager first so it does not keep calling into this view.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
            mViewPager.removeOnAdapterChangeListener(mAdapterChangeListener);
        }
        mViewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
            viewPager.addOnAdapterChangeListener(mAdapterChangeListener);
            mCurrentPage = viewPager.getCurrentItem();
        }
        // Passing null unregisters from any old adapter.
        observeAdapter(viewPager != null ? viewPager.getAdapter() : null);
    }

    private final ViewPager.OnAdapterChangeListener mAdapterChangeListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
            mCurrentPage = viewPager.getCurrentItem();
            observeAdapter(newAdapter);
        }
    };

    private void observeAdapter(PagerAdapter adapter) {
        // Only one adapter is observed at a time; the previous one is released before the new one
        // is registered.
        if (mObservedAdapter != null) {
            mObservedAdapter.unregisterDataSetObserver(mObserver);
        }
        mObservedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        requestLayout();
        invalidate();
    }

    /**
     * 实际页数：适配器有 getRealCount() 时用它，否则用 getCount()
     */
    private int getRealCount() {
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return 0;
        }
        PagerAdapter adapter = mViewPager.getAdapter();
        try {
            // Looks up a public no-argument getRealCount on the adapter's runtime class; an absent
            // method or a failed call falls through to getCount.
            Method method = adapter.getClass().getMethod("getRealCount");
            Object result = method.invoke(adapter);
            if (result instanceof Integer) {
                return (Integer) result;
            }
        } catch (Exception ignored) {
            // 无 getRealCount，按普通适配器处理
        }
        int count = adapter.getCount();
        // A count of Integer.MAX_VALUE without getRealCount is treated as unknown, giving no dots.
        return count == Integer.MAX_VALUE ? 0 : count;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getRealCount();
        // Dots plus gaps, with one extra pixel against truncation; at a 3.5-pixel radius and
        // 8.75-pixel gap, four dots need 28 + 26.25 = 54.25, plus padding.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * mRadius + Math.max(0, count - 1) * mGap + 1);
        // Height is twice the dot diameter, leaving a radius of space above and below the dots.
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * mRadius + mRadius * 2);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getRealCount();
        // A single page shows no dots.
        if (count <= 1) {
            return;
        }
        float total = count * 2 * mRadius + (count - 1) * mGap;
        // Centres the row horizontally; adding mRadius turns the left edge into the first dot's
        // centre.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2f + mRadius;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        int current = mCurrentPage % count;
        for (int i = 0; i < count; i++) {
            float cx = left + i * (2 * mRadius + mGap);
            canvas.drawCircle(cx, cy, mRadius, i == current ? mFillPaint : mPagePaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
