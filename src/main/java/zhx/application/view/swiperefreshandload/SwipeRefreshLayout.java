/*
 * Wraps one child view, moves it up or down with a finger drag that starts at its top or bottom
 * edge, and draws a circular indicator in the gap this opens. onInterceptTouchEvent starts a drag
 * when the direction is allowed and the child cannot scroll further that way. onTouchEvent then
 * turns finger movement into mOffset, and finishDrag either snaps back or holds the content open
 * and calls the listener. Each offset change goes through setOffset, which sets the child's
 * translationY and invalidates, so dispatchDraw redraws the indicator from mOffset, mFromTop and
 * mRefreshing. While refreshing, new drags are refused until setRefreshing(false) animates the
 * offset back to zero.
 */
package zhx.application.view.swiperefreshandload;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

/**
 * 下拉刷新、上拉加载更多的容器，内容为第一个子视图（通常是 ListView）。
 * 内容已到顶部时下拉超过阈值松手触发 onRefresh(首页序号)，已到底部时上拉超过阈值松手触发 onLoad(下一页序号)。
 * 刷新/加载期间显示转动的圆弧，调用 setRefreshing(false) 结束。
 */
public class SwipeRefreshLayout extends ViewGroup {

    /**
     * Only half of the finger movement reaches the content: a 100 px finger move shifts it by 50
     * px, so reaching the 64 dp trigger takes about 128 dp of finger travel.
     */
    private static final float DRAG_RATE = 0.5f;

    /**
     * Finger travel from the down point must exceed this before a vertical drag is claimed, so
     * taps and small jitters still go to the child.
     */
    private final int mTouchSlop;
    /**
     * Absolute offset needed at release for a refresh or load; it is also the point where the pull
     * arc reaches its full sweep.
     */
    private final float mTriggerDistance;
    /**
     * Diameter of the indicator circle; the held offset while refreshing is this plus 16 dp, which
     * is 56 dp.
     */
    private final float mIndicatorSize;
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();

    /**
     * First child, cached on the first measure, layout or intercept that finds one, and never
     * replaced after that.
     */
    private View mTarget;
    private SwipeRefreshLayoutDirection mDirection = SwipeRefreshLayoutDirection.BOTH;
    private OnRefreshListener mListener;
    private int[] mColors = new int[]{0xFF3E8BF7};
    /**
     * Page numbers for the listener: a refresh resets mCurrentIndex to mFirstIndex, and each load
     * increases it by one before reporting it.
     */
    private int mFirstIndex = 0;
    private int mCurrentIndex = 0;

    /**
     * Y of ACTION_DOWN; the slop test in onInterceptTouchEvent measures from here.
     */
    private float mInitialDownY;
    /**
     * Y of the previous handled move; onTouchEvent adds only the change since then to the offset.
     */
    private float mLastY;
    /**
     * True from the move that passes the slop test until up or cancel; while it is true, moves
     * change the offset instead of reaching the child.
     */
    private boolean mBeingDragged;
    /** 拖动方向：true 为从顶部下拉，false 为从底部上拉 */
    private boolean mFromTop = true;
    /** 内容的位移，下拉为正，上拉为负 */
    private float mOffset = 0;
    private boolean mRefreshing = false;
    private float mRotation = 0;
    /**
     * Kept so a new animation or detaching can cancel the running one.
     */
    private ValueAnimator mOffsetAnimator;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip their own drawing by default; this clears that flag.
        setWillNotDraw(false);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = dp(64);
        mIndicatorSize = dp(40);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(dp(3));
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mCirclePaint.setColor(0xFFFAFAFA);
        mCirclePaint.setShadowLayer(dp(2), 0, dp(1), 0x40000000);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setColorSchemeResources(int... colorResIds) {
        // A null or empty argument keeps the current colors, so mColors is never empty.
        if (colorResIds == null || colorResIds.length == 0) {
            return;
        }
        int[] colors = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), colorResIds[i]);
        }
        mColors = colors;
        invalidate();
    }

    /**
     * 刷新时回调的首页序号；加载更多时从它开始递增
     */
    public void setFirstIndex(int firstIndex) {
        mFirstIndex = firstIndex;
        // Resetting the current index means the next load reports firstIndex + 1; for example,
        // setFirstIndex(1) followed by a load reports 2.
        mCurrentIndex = firstIndex;
    }

    public void setDirection(SwipeRefreshLayoutDirection direction) {
        // Null falls back to BOTH, so allowTop and allowBottom always have a value to test.
        mDirection = direction == null ? SwipeRefreshLayoutDirection.BOTH : direction;
    }

    /**
     * true 时在顶部显示刷新圈；false 结束刷新或加载并收回
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            // Calling this again while already refreshing does nothing, so a running hold
            // animation is not restarted.
            if (!mRefreshing) {
                mRefreshing = true;
                // A refresh started from code always shows the indicator at the top, even if the
                // last drag came from the bottom.
                mFromTop = true;
                animateOffsetTo(mIndicatorSize + dp(16));
            }
        } else {
            // Always animates back to zero, even if nothing was refreshing, so calling it more
            // than once only repeats the collapse.
            mRefreshing = false;
            animateOffsetTo(0);
        }
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    private void ensureTarget() {
        if (mTarget == null && getChildCount() > 0) {
            mTarget = getChildAt(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ensureTarget();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // With an unspecified width the layout reports zero width; the child then gets an exact
        // width of zero.
        int width = widthMode == MeasureSpec.UNSPECIFIED ? 0 : MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        // Exact height is taken as given; otherwise it starts as just the padding and is raised
        // below to fit the child.
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize : verticalPadding;
        if (mTarget != null && mTarget.getVisibility() != GONE) {
            int childWidthSpec = MeasureSpec.makeMeasureSpec(
                    Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
            int childHeightSpec;
            if (heightMode == MeasureSpec.UNSPECIFIED) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            } else {
                // The parent's height mode is passed through, so an AT_MOST 500 px with 20 px of
                // padding gives the child AT_MOST 480 px.
                childHeightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, heightSize - verticalPadding), heightMode);
            }
            mTarget.measure(childWidthSpec, childHeightSpec);
            if (heightMode != MeasureSpec.EXACTLY) {
                // For example, a child 300 px tall with 20 px of padding gives 320 px, cut down to
                // heightSize when the mode is AT_MOST and heightSize is smaller.
                height = mTarget.getMeasuredHeight() + verticalPadding;
                if (heightMode == MeasureSpec.AT_MOST) {
                    height = Math.min(height, heightSize);
                }
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        ensureTarget();
        if (mTarget != null) {
            mTarget.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + mTarget.getMeasuredWidth(), getPaddingTop() + mTarget.getMeasuredHeight());
            // Layout puts the child back at its padding box, and the current drag or hold offset
            // is applied on top of that.
            mTarget.setTranslationY(mOffset);
        }
    }

    private boolean canChildScrollUp() {
        // canScrollVertically(-1) is false once the content is at its top, which is when a
        // pull-down may begin.
        return mTarget != null && mTarget.canScrollVertically(-1);
    }

    private boolean canChildScrollDown() {
        // canScrollVertically(1) is false once the content is at its bottom, which is when a
        // pull-up may begin.
        return mTarget != null && mTarget.canScrollVertically(1);
    }

    private boolean allowTop() {
        return mDirection == SwipeRefreshLayoutDirection.TOP || mDirection == SwipeRefreshLayoutDirection.BOTH;
    }

    private boolean allowBottom() {
        return mDirection == SwipeRefreshLayoutDirection.BOTTOM || mDirection == SwipeRefreshLayoutDirection.BOTH;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ensureTarget();
        // While refreshing or loading, no gesture is intercepted, so the child scrolls normally
        // and no second trigger can start.
        if (!isEnabled() || mRefreshing || mTarget == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture starts undragged and measures from this point.
                mInitialDownY = mLastY = ev.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mInitialDownY;
                // With a 24 px slop, moving 30 px down at the top starts a top drag, while moving
                // 30 px down in the middle of the list leaves the gesture to the child.
                if (dy > mTouchSlop && allowTop() && !canChildScrollUp()) {
                    mBeingDragged = true;
                    mFromTop = true;
                    // Restarting from the current Y keeps the slop distance out of the offset, so
                    // the content does not jump when the drag starts.
                    mLastY = ev.getY();
                } else if (dy < -mTouchSlop && allowBottom() && !canChildScrollDown()) {
                    mBeingDragged = true;
                    mFromTop = false;
                    mLastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                break;
            default:
                break;
        }
        // Returning true takes the gesture from the child; the rest of its events then come to
        // onTouchEvent.
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Consuming the down event keeps later moves coming here when no child took the
                // gesture.
                mInitialDownY = mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mBeingDragged) {
                    // Not yet dragging: the same slop and edge checks decide whether this move
                    // starts a drag.
                    return onInterceptTouchEvent(ev);
                }
                float y = ev.getY();
                // Example: offset 40 and a finger move of 30 px down gives 40 + 15 = 55.
                float offset = mOffset + (y - mLastY) * DRAG_RATE;
                mLastY = y;
                // A top drag cannot go below zero and a bottom drag cannot go above zero, so
                // moving back past the start stops at zero instead of switching to the other edge.
                offset = mFromTop ? Math.max(0, offset) : Math.min(0, offset);
                setOffset(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mBeingDragged) {
                    mBeingDragged = false;
                    // Only a real ACTION_UP can trigger; a cancel always snaps back.
                    finishDrag(ev.getActionMasked() == MotionEvent.ACTION_UP);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // 内容可滚动时仍需要判断是否到顶/到底，不把拦截权交给子视图
        if (mTarget instanceof android.widget.AbsListView) {
            // Ignoring the request keeps onInterceptTouchEvent running during list scrolls, so
            // reaching an edge mid-gesture can still start a drag.
            return;
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    private void finishDrag(boolean released) {
        // The test uses the absolute value, so it works for both directions; for example, -70 dp
        // on a bottom drag passes the 64 dp threshold.
        if (released && Math.abs(mOffset) >= mTriggerDistance) {
            mRefreshing = true;
            float hold = mIndicatorSize + dp(16);
            // The content stays open by 56 dp on the side the drag came from, leaving room for the
            // spinning indicator.
            animateOffsetTo(mFromTop ? hold : -hold);
            if (mListener != null) {
                if (mFromTop) {
                    // A refresh restarts the count and a load moves to the next page; with first
                    // index 1, refresh reports 1 and the following loads report 2, 3 and so on.
                    mCurrentIndex = mFirstIndex;
                    mListener.onRefresh(mCurrentIndex);
                } else {
                    mCurrentIndex++;
                    mListener.onLoad(mCurrentIndex);
                }
            }
        } else {
            // Below the threshold, or on cancel, the content returns to rest and no callback is
            // made.
            animateOffsetTo(0);
        }
    }

    private void animateOffsetTo(float target) {
        if (mOffsetAnimator != null) {
            // Cancelling first ensures that only one animator writes mOffset.
            mOffsetAnimator.cancel();
        }
        // Starting from the current mOffset lets a release in mid-drag continue smoothly without a
        // jump.
        mOffsetAnimator = ValueAnimator.ofFloat(mOffset, target);
        mOffsetAnimator.setDuration(200);
        mOffsetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        mOffsetAnimator.start();
    }

    private void setOffset(float offset) {
        mOffset = offset;
        if (mTarget != null) {
            mTarget.setTranslationY(offset);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mOffset == 0 && !mRefreshing) {
            return;
        }
        // Drag progress from 0 to 1, for example 32 dp of offset gives 0.5; it is capped once the
        // threshold is passed.
        float progress = Math.min(1f, Math.abs(mOffset) / mTriggerDistance);
        float cx = getWidth() / 2f;
        float half = mIndicatorSize / 2f;
        float cy;
        if (mFromTop) {
            // The centre sits halfway into the opened gap and stops moving once the gap reaches
            // the 56 dp hold size, which puts it 28 dp from the edge.
            cy = Math.min(mOffset, mIndicatorSize + dp(16)) / 2f;
        } else {
            cy = getHeight() + Math.max(mOffset, -(mIndicatorSize + dp(16))) / 2f;
        }
        // Offsets under a quarter of the diameter (10 dp) draw nothing, so tiny pulls show no
        // indicator.
        if (Math.abs(mOffset) < half / 2f) {
            return;
        }
        canvas.drawCircle(cx, cy, half, mCirclePaint);
        float inset = half * 0.45f;
        mArcRect.set(cx - half + inset, cy - half + inset, cx + half - inset, cy + half - inset);
        // The color changes each full turn: with three colors, rotation 0–359 uses color 0,
        // 360–719 color 1 and 720–1079 color 2, then it wraps.
        int colorIndex = (int) (mRotation / 360f) % mColors.length;
        mArcPaint.setColor(mColors[Math.max(0, colorIndex)]);
        if (mRefreshing) {
            canvas.drawArc(mArcRect, mRotation, 270, false, mArcPaint);
            // Each frame adds 8 degrees, which is 45 frames per turn; the modulo keeps the value
            // inside the color cycle.
            mRotation = (mRotation + 8) % (360f * mColors.length);
            // Keeps redrawing every frame while refreshing, so the arc spins without a separate
            // animator.
            postInvalidateOnAnimation();
        } else {
            // While pulling, the arc grows clockwise from the top up to 300 degrees at the trigger
            // distance.
            canvas.drawArc(mArcRect, -90, 300 * progress, false, mArcPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops offset updates from reaching a detached view.
        if (mOffsetAnimator != null) {
            mOffsetAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Each callback fires once per release past the threshold; the layout stays in the refreshing
     * state until setRefreshing(false).
     */
    public interface OnRefreshListener {
        /**
         * 下拉刷新
         *
         * @param index 首页序号（setFirstIndex 设定）
         */
        void onRefresh(int index);

        /**
         * 上拉加载更多
         *
         * @param index 下一页序号
         */
        void onLoad(int index);
    }
}
