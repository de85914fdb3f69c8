/*
 * Draws a radar chart of named scores: setDataList parses each entry into parallel title and value
 * lists, then onDraw draws a five-ring polygon web with one axis per entry, places each title just
 * outside its axis, and fills the polygon joining the scaled scores. Axis i points at angle step*i
 * clockwise from straight up, and the same angle is used for rings, labels and points so they line
 * up. The scale tops out at 10 or at the largest score, whichever is greater.
 */
package zhx.application.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import zhx.application.bean.serviceproviders.ServiceEvaluateResponse;

/**
 * 服务商各项评分的雷达图：每个评分项一条轴，按 0-10 分绘制分值区域
 */
public class RadarView extends View {

    private static final int LAYERS = 5;
    private static final float DEFAULT_MAX = 10f;

    private final Paint mWebPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAreaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    /**
     * Parallel lists: index i of mTitles labels the score at index i of mValues, and setDataList
     * keeps them the same length.
     */
    private final List<String> mTitles = new ArrayList<>();
    private final List<Float> mValues = new ArrayList<>();
    /**
     * Score drawn at full radius; never below DEFAULT_MAX, so the division in onDraw never divides
     * by zero.
     */
    private float mMaxValue = DEFAULT_MAX;

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mWebPaint.setStyle(Paint.Style.STROKE);
        mWebPaint.setColor(0xFFDDDDDD);
        mWebPaint.setStrokeWidth(Math.max(1, dp(1)));
        mAreaPaint.setColor(0x803E8BF7);
        mAreaPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setColor(0xFF3E8BF7);
        mPointPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(0xFF666666);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 设置评分项列表（服务商详情的 detailEvaluation：名称与分值）
     */
    public void setDataList(List<ServiceEvaluateResponse.DetailEvaluationBean> dataList) {
        mTitles.clear();
        mValues.clear();
        // Reset first so an earlier data set's larger maximum cannot shrink the new chart.
        mMaxValue = DEFAULT_MAX;
        if (dataList != null) {
            for (ServiceEvaluateResponse.DetailEvaluationBean item : dataList) {
                if (item == null) {
                    continue;
                }
                float value = 0f;
                try {
                    // A missing, blank or non-numeric score throws and is caught below, leaving 0;
                    // negative scores are clamped to 0.
                    value = Math.max(0f, Float.parseFloat(item.getScore().trim()));
                } catch (Exception e) {
                    // 无分值按 0 分
                }
                mTitles.add(item.getName() == null ? "" : item.getName());
                mValues.add(value);
                // A score of 12 raises the maximum to 12, so that axis reaches the outer ring and
                // a score of 6 sits at half radius.
                mMaxValue = Math.max(mMaxValue, value);
            }
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = dp(240);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // At least three axes so the web is a polygon even with zero, one or two scores; the
        // titles and area still use only the real entries.
        int count = Math.max(mValues.size(), 3);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Leaves 2.5 text heights around the web for the titles; a view too small for that draws
        // nothing.
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - mTextPaint.getTextSize() * 2.5f;
        if (radius <= 0) {
            return;
        }
        double step = 2 * Math.PI / count;

        // 网格
        for (int layer = 1; layer <= LAYERS; layer++) {
            float r = radius * layer / LAYERS;
            mPath.reset();
            for (int i = 0; i < count; i++) {
                float x = (float) (cx + r * Math.sin(step * i));
                float y = (float) (cy - r * Math.cos(step * i));
                if (i == 0) {
                    mPath.moveTo(x, y);
                } else {
                    mPath.lineTo(x, y);
                }
            }
            mPath.close();
            canvas.drawPath(mPath, mWebPaint);
        }
        for (int i = 0; i < count; i++) {
            canvas.drawLine(cx, cy, (float) (cx + radius * Math.sin(step * i)),
                    (float) (cy - radius * Math.cos(step * i)), mWebPaint);
        }

        if (mValues.isEmpty()) {
            return;
        }
        // 标题
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (int i = 0; i < mValues.size(); i++) {
            // Labels sit 1.2 text heights beyond the outer ring.
            float r = radius + mTextPaint.getTextSize() * 1.2f;
            float x = (float) (cx + r * Math.sin(step * i));
            // Subtracting half of ascent plus descent centres the text vertically on the point
            // instead of resting it on the baseline.
            float y = (float) (cy - r * Math.cos(step * i)) - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(mTitles.get(i), x, y, mTextPaint);
        }
        // 分值区域
        mPath.reset();
        for (int i = 0; i < mValues.size(); i++) {
            // Capped at 1 so a point can never reach past the outer ring.
            float r = radius * Math.min(1f, mValues.get(i) / mMaxValue);
            float x = (float) (cx + r * Math.sin(step * i));
            float y = (float) (cy - r * Math.cos(step * i));
            if (i == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
            canvas.drawCircle(x, y, dp(3), mPointPaint);
        }
        mPath.close();
        canvas.drawPath(mPath, mAreaPaint);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
