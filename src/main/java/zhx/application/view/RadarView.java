package zhx.application.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 服务商各项评分的雷达图。
 * 数据为一组评分项：每项取其名称（名为 name/title 的字段，否则第一个非数字的文字字段）
 * 与分值（名为 score/value/point/grade 的字段，否则第一个数字字段，按 0-10 分绘制）。
 */
public class RadarView extends View {

    private static final int LAYERS = 5;
    private static final float DEFAULT_MAX = 10f;

    private final Paint mWebPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAreaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    private final List<String> mTitles = new ArrayList<>();
    private final List<Float> mValues = new ArrayList<>();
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
     * 设置评分项列表（服务商详情的 detailEvaluation）
     */
    public void setDataList(List<?> dataList) {
        mTitles.clear();
        mValues.clear();
        mMaxValue = DEFAULT_MAX;
        if (dataList != null) {
            Gson gson = new Gson();
            for (Object item : dataList) {
                if (item == null) {
                    continue;
                }
                String title = "";
                Float value = null;
                if (item instanceof Number) {
                    value = ((Number) item).floatValue();
                } else {
                    JsonElement element = gson.toJsonTree(item);
                    if (element.isJsonObject()) {
                        JsonObject object = element.getAsJsonObject();
                        String namedTitle = null;
                        Float namedValue = null;
                        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                            if (!entry.getValue().isJsonPrimitive()) {
                                continue;
                            }
                            String key = entry.getKey().toLowerCase();
                            JsonPrimitive primitive = entry.getValue().getAsJsonPrimitive();
                            Float number = toNumber(primitive);
                            if (number != null) {
                                if (namedValue == null && (key.contains("score") || key.contains("value")
                                        || key.contains("point") || key.contains("grade"))) {
                                    namedValue = number;
                                }
                                if (value == null) {
                                    value = number;
                                }
                            } else if (primitive.isString()) {
                                if (namedTitle == null && (key.contains("name") || key.contains("title"))) {
                                    namedTitle = primitive.getAsString();
                                }
                                if (title.isEmpty()) {
                                    title = primitive.getAsString();
                                }
                            }
                        }
                        if (namedTitle != null) {
                            title = namedTitle;
                        }
                        if (namedValue != null) {
                            value = namedValue;
                        }
                    } else if (element.isJsonPrimitive()) {
                        value = toNumber(element.getAsJsonPrimitive());
                    }
                }
                mTitles.add(title);
                mValues.add(value == null ? 0f : Math.max(0f, value));
                if (value != null && value > mMaxValue) {
                    mMaxValue = value;
                }
            }
        }
        invalidate();
    }

    private static Float toNumber(JsonPrimitive primitive) {
        if (primitive.isNumber()) {
            return primitive.getAsFloat();
        }
        if (primitive.isString()) {
            try {
                return Float.parseFloat(primitive.getAsString().trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = dp(240);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = Math.max(mValues.size(), 3);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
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
            float r = radius + mTextPaint.getTextSize() * 1.2f;
            float x = (float) (cx + r * Math.sin(step * i));
            float y = (float) (cy - r * Math.cos(step * i)) - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(mTitles.get(i), x, y, mTextPaint);
        }
        // 分值区域
        mPath.reset();
        for (int i = 0; i < mValues.size(); i++) {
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
