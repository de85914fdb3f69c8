/*
 * Draws a vertical index of labels (two text entries followed by A-Z), each taking an equal slice
 * of the height. Touch position maps to a label index; each change of index updates an optional
 * overlay TextView and calls the listener. mChoose holds the pressed index, or -1 when idle; it
 * drives the pressed background and the bold label, and resets on release or cancel.
 */
package zhx.application.view.selectcity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import zhx.application.R;

/**
 * 城市列表右侧的字母索引条：按下或滑动到某个字母时回调该字母，并在浮层 TextView 中显示
 */
public class SlideBar extends View {

    private static final int TEXT_COLOR = 0xFF3E8BF7;
    private static final int PRESSED_BG = 0x22000000;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] mLetters;
    /**
     * -1 means no finger is down; otherwise it is the index into mLetters currently pressed.
     */
    private int mChoose = -1;
    private TextView mOverlay;
    private OnLetterChangedListener mOnLetterChangedListener;

    public SlideBar(Context context) {
        this(context, null);
    }

    public SlideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLetters = createLetters(context);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(TEXT_COLOR);
    }

    /**
     * 索引内容：历史、热门、A-Z
     */
    protected String[] createLetters(Context context) {
        // This fills 28 labels: index 0 comes from a string resource, index 1 is a fixed text, and
        // indices 2-27 are 'A' through 'Z'. Subclasses may override it, and height, drawing and
        // touch mapping all follow the returned length.
        String[] letters = new String[28];
        letters[0] = context.getString(R.string.city_silder_history_common);
        letters[1] = "热门";
        for (int i = 0; i < 26; i++) {
            letters[i + 2] = String.valueOf((char) ('A' + i));
        }
        return letters;
    }

    public void setOverlay(TextView overlay) {
        mOverlay = overlay;
        if (mOverlay != null) {
            // The overlay starts hidden and becomes visible only while a label is pressed.
            mOverlay.setVisibility(GONE);
        }
    }

    public void setOnLetterChangedListener(OnLetterChangedListener onLetterChangedListener) {
        mOnLetterChangedListener = onLetterChangedListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(dp(24), widthMeasureSpec);
        // The preferred height is 16dp per label, which is 448dp for the default 28.
        int height = resolveSize(dp(16) * mLetters.length, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The tinted background shows the whole bar as pressed while a finger is down.
        if (mChoose >= 0) {
            canvas.drawColor(PRESSED_BG);
        }
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float itemHeight = (float) height / mLetters.length;
        // Text is capped at 12sp but shrinks to 75% of a slice on short bars; for example, 560px
        // over 28 labels gives 20px slices and at most 15px text.
        float textSize = Math.min(itemHeight * 0.75f, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        mPaint.setTextSize(textSize);
        // The metrics are taken once at the base size and reused for every label's vertical
        // centring.
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float x = getWidth() / 2f;
        for (int i = 0; i < mLetters.length; i++) {
            mPaint.setFakeBoldText(i == mChoose);
            float centerY = getPaddingTop() + itemHeight * i + itemHeight / 2f;
            float size = mPaint.measureText(mLetters[i]);
            // 过宽的中文标签按宽度缩小
            if (size > getWidth()) {
                mPaint.setTextSize(textSize * getWidth() / size);
            }
            // Subtracting half of ascent plus descent places the glyphs' visual centre on the
            // slice centre.
            canvas.drawText(mLetters[i], x, centerY - (fm.ascent + fm.descent) / 2f, mPaint);
            // The base size is restored so that shrinking a wide label does not carry over to the
            // next one.
            mPaint.setTextSize(textSize);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height <= 0) {
            return false;
        }
        // The touch Y relative to the content top is scaled to a slice index, then clamped so
        // dragging past either end holds the first or last label. For example, y=100 on a 560px
        // bar gives 5, which is "D".
        int index = (int) ((event.getY() - getPaddingTop()) / height * mLetters.length);
        index = Math.max(0, Math.min(mLetters.length - 1, index));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // The overlay and listener update only when the index changes, so moving within
                // one slice reports once.
                if (index != mChoose) {
                    mChoose = index;
                    String letter = mLetters[index];
                    if (mOverlay != null) {
                        mOverlay.setText(letter);
                        mOverlay.setVisibility(VISIBLE);
                    }
                    if (mOnLetterChangedListener != null) {
                        mOnLetterChangedListener.onLetterChanged(letter);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mChoose = -1;
                if (mOverlay != null) {
                    mOverlay.setVisibility(GONE);
                }
                invalidate();
                // Only a real lift counts as a click; a cancel just clears the pressed state.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
