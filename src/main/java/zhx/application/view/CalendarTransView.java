/*
 * Fills its whole area with a vertical gradient shader, which onSizeChanged rebuilds for the new
 * height and onDraw paints as one rectangle.
 */
package zhx.application.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 低价日历底部的渐隐层：从上到下由透明过渡到白色，盖在列表底边上，使滚出的日期逐渐淡出。
 */
public class CalendarTransView extends View {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CalendarTransView(Context context) {
        this(context, null);
    }

    public CalendarTransView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarTransView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient runs from y 0 to the current height h, so it must be recreated on each size
        // change. With h of 120, the colour reaches full white only at y 120; CLAMP holds the end
        // colours outside that range.
        paint.setShader(new LinearGradient(0, 0, 0, h, Color.TRANSPARENT, Color.WHITE, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
