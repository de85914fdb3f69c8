/*
 * Draws a 3×3 gesture board, records the dots a single touch stroke passes through, and reports
 * the finished gesture to a listener. Touch events feed choose(), which appends dot ids to mChoose
 * and auto-inserts a skipped middle dot. On ACTION_UP, onGestureFinished() checks the minimum
 * length, compares against mAnswer, and updates mState and mTryTimes. onDraw() renders from
 * mChoose, mState and the last touch point. Board geometry is always derived from the current size
 * and padding, so no layout state is cached.
 */
package zhx.application.view.gesture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 3×3 手势密码盘，九个点依次编号 1-9，手势记为 "1,2,3,6"。
 * <ul>
 * <li>连接少于 4 个点：回调 onFourCountError()，不计错误次数；</li>
 * <li>未设置答案（空答案，用于设置新手势）：任何不少于 4 个点的手势都算正确；</li>
 * <li>与答案相同：onGestureBoolean(true, 剩余次数, 手势)；</li>
 * <li>不同：剩余次数减一，仍有剩余时 onGestureBoolean(false, 剩余次数, 手势)，
 * 用完时 onUnmatchedExceedBoundary()。</li>
 * </ul>
 * setAnswer 重置剩余次数（默认 5 次），reset 只清除盘面。
 */
public class GestureLockViewGroup extends View {

    /**
     * Number of mismatches allowed after each setAnswer call; only mismatches of at least
     * MIN_POINTS dots use one up.
     */
    private static final int DEFAULT_TRY_TIMES = 5;
    private static final int MIN_POINTS = 4;

    private static final int STATE_NORMAL = 0;
    private static final int STATE_RIGHT = 1;
    private static final int STATE_WRONG = 2;

    private static final int COLOR_NORMAL = 0xFFCCCCCC;
    private static final int COLOR_SELECTED = 0xFF3E8BF7;
    private static final int COLOR_WRONG = 0xFFFF3300;

    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    /**
     * Dot ids 1-9 in the order they were joined; contains() checks keep each id to one entry per
     * stroke.
     */
    private final List<Integer> mChoose = new ArrayList<>();
    /**
     * Expected gesture as one id per element; an empty array, or one whose entries are all blank,
     * means "no answer" and accepts any long-enough gesture.
     */
    private String[] mAnswer = new String[0];
    private int mTryTimes = DEFAULT_TRY_TIMES;
    private int mState = STATE_NORMAL;
    /**
     * True only between ACTION_DOWN and ACTION_UP; it gates MOVE handling and the trailing line to
     * the finger in onDraw.
     */
    private boolean mTracking = false;
    private float mTouchX;
    private float mTouchY;
    private OnGestureLockViewListener mOnGestureLockViewListener;

    public GestureLockViewGroup(Context context) {
        this(context, null);
    }

    public GestureLockViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureLockViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCirclePaint.setStrokeWidth(dp(1.5f));
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(dp(3));
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mLinePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * 设置正确手势（按编号拆开的数组），同时恢复可尝试次数
     */
    public void setAnswer(String[] answer) {
        // A null answer becomes the empty array, so hasAnswer() and checkAnswer() never iterate
        // null.
        mAnswer = answer == null ? new String[0] : answer;
        // Only setAnswer restores the retry budget; reset() leaves it unchanged, so failed
        // attempts accumulate across strokes.
        mTryTimes = DEFAULT_TRY_TIMES;
    }

    public void setOnGestureLockViewListener(OnGestureLockViewListener listener) {
        mOnGestureLockViewListener = listener;
    }

    /**
     * 清除盘面上的手势，恢复初始状态
     */
    public void reset() {
        mChoose.clear();
        mState = STATE_NORMAL;
        mTracking = false;
        mPath.reset();
        invalidate();
    }

    private boolean hasAnswer() {
        for (String s : mAnswer) {
            if (s != null && s.trim().length() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Blank entries are dropped and others trimmed before comparing, so {"1", " 2", "", "3", "6"}
     * matches the stroke 1,2,3,6; the order must match exactly.
     */
    private boolean checkAnswer() {
        List<String> answer = new ArrayList<>();
        for (String s : mAnswer) {
            if (s != null && s.trim().length() > 0) {
                answer.add(s.trim());
            }
        }
        if (answer.size() != mChoose.size()) {
            return false;
        }
        for (int i = 0; i < answer.size(); i++) {
            // Each dot id is compared as text, so an answer element like "01" never matches dot 1.
            if (!answer.get(i).equals(String.valueOf(mChoose.get(i)))) {
                return false;
            }
        }
        return true;
    }

    private String gestureString() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mChoose.size(); i++) {
            if (i > 0) {
                builder.append(',');
            }
            builder.append(mChoose.get(i));
        }
        return builder.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred width is 300dp, resolved against the parent's constraint.
        int width = resolveSize(dp(300), widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            // 高度随宽度，成正方形
            height = Math.min(width, heightSize);
        } else {
            // With an unconstrained height, the view copies the width so the board stays square.
            height = width;
        }
        setMeasuredDimension(width, height);
    }

    /** 盘面边长 */
    private float boardSize() {
        // The board is the largest square inside the padded content area; for example, a 400×300
        // px view with no padding gives side 300.
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
    }

    private float boardLeft() {
        // Leftover space is split evenly so the square is centred; in the 400×300 example
        // boardLeft is 50 and boardTop is 0.
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - boardSize()) / 2f;
    }

    private float boardTop() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - boardSize()) / 2f;
    }

    /** 编号 1-9 的点的圆心 X */
    private float centerX(int id) {
        // The column (id-1)%3 maps to 1/6, 3/6 or 5/6 of the side; for example, id 5 gives column
        // 1 and sits at the centre, and id 9 gives column 2 and sits at 5/6.
        return boardLeft() + boardSize() * (((id - 1) % 3) * 2 + 1) / 6f;
    }

    private float centerY(int id) {
        return boardTop() + boardSize() * (((id - 1) / 3) * 2 + 1) / 6f;
    }

    private float radius() {
        // Each cell is a third of the side, so half a cell is side/6; the radius is 55% of that,
        // which keeps neighbouring circles apart.
        return boardSize() / 6f * 0.55f;
    }

    /** 触点所在的点编号，没有则为 0 */
    private int hitTest(float x, float y) {
        // The first dot whose circle contains the point wins; because circles do not overlap, at
        // most one can match.
        float r = radius();
        for (int id = 1; id <= 9; id++) {
            float dx = x - centerX(id);
            float dy = y - centerY(id);
            if (dx * dx + dy * dy <= r * r) {
                return id;
            }
        }
        return 0;
    }

    private void choose(int id) {
        // Id 0 (no dot hit) and dots already in the stroke are ignored, so passing back over a dot
        // adds nothing.
        if (id == 0 || mChoose.contains(id)) {
            return;
        }
        if (!mChoose.isEmpty()) {
            // 跨过中间点时自动连上中间点（如 1→3 经过 2）
            int last = mChoose.get(mChoose.size() - 1);
            int lastRow = (last - 1) / 3;
            int lastCol = (last - 1) % 3;
            int row = (id - 1) / 3;
            int col = (id - 1) % 3;
            // A middle dot exists only when both the row sums and column sums are even. For 1→3
            // (rows 0+0, columns 0+2) the middle is 2; for 1→9 it is 5. For 1→8 the column sum is
            // 1, so no dot is inserted.
            if ((lastRow + row) % 2 == 0 && (lastCol + col) % 2 == 0) {
                int middle = ((lastRow + row) / 2) * 3 + (lastCol + col) / 2 + 1;
                // A middle dot already in the stroke is not added again, matching the
                // no-duplicates rule.
                if (middle != last && middle != id && !mChoose.contains(middle)) {
                    mChoose.add(middle);
                }
            }
        }
        mChoose.add(id);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each new stroke starts from a cleared board, which also drops the red or blue
                // result of the previous stroke.
                reset();
                mTracking = true;
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the stroke once the finger moves.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                choose(hitTest(x, y));
                mTouchX = x;
                mTouchY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mTracking) {
                    choose(hitTest(x, y));
                    mTouchX = x;
                    mTouchY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mTracking) {
                    mTracking = false;
                    // The dot under the lift point is added before judging, in case no MOVE event
                    // reached it.
                    choose(hitTest(x, y));
                    onGestureFinished();
                    // The click is fired after the gesture has been evaluated, once per completed
                    // stroke.
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled stroke is discarded without any callback or retry cost.
                reset();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void onGestureFinished() {
        // A stroke that touched no dot just clears the board and is not reported.
        if (mChoose.isEmpty()) {
            reset();
            return;
        }
        // For example, a 3-dot stroke shows red and calls onFourCountError, but mTryTimes stays
        // the same.
        if (mChoose.size() < MIN_POINTS) {
            mState = STATE_WRONG;
            invalidate();
            if (mOnGestureLockViewListener != null) {
                mOnGestureLockViewListener.onFourCountError();
            }
            return;
        }
        String gesture = gestureString();
        // With no answer set, any stroke of four or more dots counts as correct, so the same view
        // can record a new gesture.
        boolean isAnswer = !hasAnswer() || checkAnswer();
        if (isAnswer) {
            mState = STATE_RIGHT;
            invalidate();
            if (mOnGestureLockViewListener != null) {
                mOnGestureLockViewListener.onGestureBoolean(true, mTryTimes, gesture);
            }
        } else {
            mState = STATE_WRONG;
            // The count drops before the listener is checked, so mismatches are counted even with
            // no listener. Starting at 5, the first four mismatches report 4, 3, 2, 1 through
            // onGestureBoolean, and the fifth reaches 0 and calls onUnmatchedExceedBoundary
            // instead.
            mTryTimes--;
            invalidate();
            if (mOnGestureLockViewListener != null) {
                if (mTryTimes > 0) {
                    mOnGestureLockViewListener.onGestureBoolean(false, mTryTimes, gesture);
                } else {
                    mOnGestureLockViewListener.onUnmatchedExceedBoundary();
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn before layout gives a positive board size.
        if (boardSize() <= 0) {
            return;
        }
        // Both the normal and right states use the selected blue; only the wrong state turns dots
        // and lines red.
        int activeColor = mState == STATE_WRONG ? COLOR_WRONG : COLOR_SELECTED;
        float r = radius();
        for (int id = 1; id <= 9; id++) {
            boolean selected = mChoose.contains(id);
            float cx = centerX(id);
            float cy = centerY(id);
            mCirclePaint.setStyle(Paint.Style.STROKE);
            mCirclePaint.setColor(selected ? activeColor : COLOR_NORMAL);
            canvas.drawCircle(cx, cy, r, mCirclePaint);
            if (selected) {
                mCirclePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(cx, cy, r * 0.3f, mCirclePaint);
            }
        }
        if (!mChoose.isEmpty()) {
            // The path is rebuilt from mChoose on every frame instead of being extended
            // incrementally.
            mPath.reset();
            for (int i = 0; i < mChoose.size(); i++) {
                int id = mChoose.get(i);
                if (i == 0) {
                    mPath.moveTo(centerX(id), centerY(id));
                } else {
                    mPath.lineTo(centerX(id), centerY(id));
                }
            }
            // While the finger is down, a trailing segment runs from the last dot to the current
            // touch point.
            if (mTracking) {
                mPath.lineTo(mTouchX, mTouchY);
            }
            mLinePaint.setColor(activeColor);
            canvas.drawPath(mPath, mLinePaint);
        }
    }

    private int dp(float value) {
        // Converts dp to pixels, truncating to an int.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnGestureLockViewListener {
        /**
         * 连接的点少于 4 个
         */
        void onFourCountError();

        /**
         * 错误次数用完
         */
        void onUnmatchedExceedBoundary();

        /**
         * 一次手势完成
         *
         * @param isAnswer      是否与答案一致（无答案时为 true）
         * @param count         剩余可尝试次数
         * @param gestureString 手势，如 "1,2,3,6"
         */
        void onGestureBoolean(boolean isAnswer, int count, String gestureString);
    }
}
