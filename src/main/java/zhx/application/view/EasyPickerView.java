/*
 * Keeps a selected index mCurIndex plus an offset mOffsetY held within half a row of it. Drags,
 * Scroller flings and tap scrolls all pass through scrollByOffset, which moves the index whenever
 * the offset passes half a row and clamps at both ends. computeScroll feeds each frame's Scroller
 * change into scrollByOffset, and every finished scroll ends in snapToCurrent, which animates the
 * leftover offset to zero. onDraw renders rows around the centre, shrinking and fading them with
 * distance.
 */
package zhx.application.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：上下拖动或快速滑动选择，松手后停在最近的一项，中间一项为当前选中项
 */
public class EasyPickerView extends View {

    /**
     * Rows in the default height; it also sets how far from the centre text fades out.
     */
    private static final int VISIBLE_COUNT = 5;
    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int NORMAL_COLOR = 0xFF999999;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller mScroller;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private final float mTextSize;
    /**
     * 2.4 times the 17sp text size; all row positions and offsets are measured in this unit.
     */
    private final int mItemHeight;

    private final List<String> mDataList = new ArrayList<>();
    private int mCurIndex = 0;
    /** 相对于当前项的滚动偏移，向上拖动为正 */
    private float mOffsetY = 0;
    private float mLastY;
    private float mDownY;
    private boolean mDragging;
    private VelocityTracker mVelocityTracker;
    /**
     * Scroller position at the previous frame; each scroll starts at 0, so this is reset to 0
     * whenever one begins.
     */
    private int mLastScrollerY;

    public EasyPickerView(Context context) {
        this(context, null);
    }

    public EasyPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics());
        mItemHeight = (int) (mTextSize * 2.4f);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(0xFFE0E0E0);
        mLinePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setDataList(List<String> dataList) {
        // Stops any running scroll so it cannot apply offsets to the new list.
        mScroller.forceFinished(true);
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        mCurIndex = 0;
        mOffsetY = 0;
        requestLayout();
        invalidate();
    }

    public int getCurIndex() {
        return mCurIndex;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Defaults to a width of 8 text sizes and a height of five rows plus padding, unless the
        // parent's spec decides otherwise.
        int width = resolveSize((int) (mTextSize * 8), widthMeasureSpec);
        int height = resolveSize(mItemHeight * VISIBLE_COUNT + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDataList.isEmpty()) {
            return;
        }
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float half = mItemHeight / 2f;
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, mLinePaint);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, mLinePaint);

        // Covers the rows that fit in half the height plus two spare rows on each side, so rows
        // entering at the edges are drawn; indexes outside the list are skipped.
        int range = getHeight() / mItemHeight / 2 + 2;
        for (int i = -range; i <= range; i++) {
            int index = mCurIndex + i;
            if (index < 0 || index >= mDataList.size()) {
                continue;
            }
            float y = centerY + i * mItemHeight - mOffsetY;
            float distance = Math.abs(y - centerY);
            // fraction is 1 at the centre and 0 three rows away. One row off gives 0.67, so text
            // is 0.93 times size with alpha 196.
            float fraction = Math.max(0f, 1f - distance / (mItemHeight * (VISIBLE_COUNT / 2f + 0.5f)));
            mTextPaint.setTextSize(mTextSize * (0.8f + 0.2f * fraction));
            // setColor also resets alpha, so setAlpha has to follow it.
            mTextPaint.setColor(distance < half ? SELECTED_COLOR : NORMAL_COLOR);
            mTextPaint.setAlpha((int) (80 + 175 * fraction));
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // Moves the baseline so the glyphs are centred vertically on y.
            float baseline = y - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(mDataList.get(index), centerX, baseline, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mDownY = mLastY = event.getY();
                mDragging = false;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking the gesture; returning true claims the
                    // rest of it.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                // Dragging starts only after the finger leaves the touch slop around the down
                // point, so small moves still count as a tap.
                if (!mDragging && Math.abs(y - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    // A finger moving up gives a positive delta, advancing to later items.
                    scrollByOffset(mLastY - y);
                }
                mLastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    // Velocity in px per second, capped at the system maximum.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    float velocity = mVelocityTracker.getYVelocity();
                    if (Math.abs(velocity) > mMinFlingVelocity) {
                        mLastScrollerY = 0;
                        // Velocity is negated to match the offset direction. The bounds of one
                        // list height either way are loose, because scrollByOffset stops the
                        // Scroller at the ends.
                        mScroller.fling(0, 0, 0, (int) -velocity, 0, 0,
                                -mItemHeight * mDataList.size(), mItemHeight * mDataList.size());
                        postInvalidateOnAnimation();
                    } else {
                        snapToCurrent();
                    }
                } else {
                    // 点击上下项时滚动到该项
                    int clicked = Math.round((event.getY() - getHeight() / 2f) / mItemHeight);
                    // Rounds the tap's distance from the centre in rows: a tap 1.2 rows below
                    // gives 1 and scrolls to the next item.
                    if (clicked != 0) {
                        scrollToIndex(mCurIndex + clicked);
                    } else {
                        snapToCurrent();
                    }
                    // Reports the tap to click listeners and accessibility.
                    performClick();
                }
                recycleVelocityTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture settles on the nearest item.
                snapToCurrent();
                recycleVelocityTracker();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int currY = mScroller.getCurrY();
            // Applies only the change since the previous frame.
            scrollByOffset(currY - mLastScrollerY);
            mLastScrollerY = currY;
            if (mScroller.isFinished()) {
                // A Scroller that ended, or was stopped at an end, hands the leftover offset to
                // snapToCurrent. Because startScroll takes an int, up to 1px can remain, and the
                // next finish clears it through the under-1px branch.
                snapToCurrent();
                invalidate();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    /**
     * 移动偏移量，超过半项时切换当前项，到两端时不再移动
     */
    private void scrollByOffset(float dy) {
        mOffsetY += dy;
        // With rows of 100, an offset of 40 plus 130 gives 170. That becomes 70 and then -30, with
        // the index two higher.
        while (mOffsetY > mItemHeight / 2f && mCurIndex < mDataList.size() - 1) {
            mOffsetY -= mItemHeight;
            mCurIndex++;
        }
        while (mOffsetY < -mItemHeight / 2f && mCurIndex > 0) {
            mOffsetY += mItemHeight;
            mCurIndex--;
        }
        float limit = mItemHeight / 2f;
        // At the first or last item, the offset stops at half a row and any running scroll is
        // stopped.
        if (mCurIndex == 0 && mOffsetY < -limit) {
            mOffsetY = -limit;
            mScroller.forceFinished(true);
        }
        if (mCurIndex == mDataList.size() - 1 && mOffsetY > limit) {
            mOffsetY = limit;
            mScroller.forceFinished(true);
        }
        invalidate();
    }

    private void snapToCurrent() {
        // Offsets under 1px are zeroed directly, which ends the chain of snaps.
        if (Math.abs(mOffsetY) < 1) {
            mOffsetY = 0;
            invalidate();
        } else {
            mScroller.forceFinished(true);
            mLastScrollerY = 0;
            // Scrolls by minus the offset over 200ms, bringing it to about 0.
            mScroller.startScroll(0, 0, 0, (int) -mOffsetY, 200);
            postInvalidateOnAnimation();
        }
    }

    private void scrollToIndex(int index) {
        index = Math.max(0, Math.min(mDataList.size() - 1, index));
        // The index is clamped first. At index 3 with offset 20, a target of 5 with rows of 100
        // gives a distance of 180.
        float distance = (index - mCurIndex) * mItemHeight - mOffsetY;
        mScroller.forceFinished(true);
        mLastScrollerY = 0;
        mScroller.startScroll(0, 0, 0, (int) distance, 300);
        postInvalidateOnAnimation();
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            // Returns the tracker to the pool; the next event obtains a fresh one.
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
