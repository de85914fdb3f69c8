/*
 * Draws the scanner overlay: a dimmed area around a centered square frame, corner marks, a moving
 * scan line, recent candidate points and a hint below the frame. The frame is recomputed from the
 * view size on every draw. Each onDraw moves the line one step and schedules the next redraw of
 * the frame area 16 ms later, so the animation runs for as long as the view is drawn. A decoding
 * thread feeds points through addPossibleResultPoint; drawViewfinder clears them. The point list
 * is locked on every access because it is filled off the UI thread and read in onDraw.
 */
package zhx.application.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码页的取景框：框外半透明遮罩、四角标记、上下移动的扫描线，以及识别过程中发现的特征点
 */
public final class ViewfinderView extends View {

    /**
     * 16 ms between redraws gives roughly 60 frames per second.
     */
    private static final long ANIMATION_DELAY = 16L;
    private static final int MASK_COLOR = 0x60000000;
    private static final int CORNER_COLOR = 0xFF3E8BF7;
    private static final int LASER_COLOR = 0xFF3E8BF7;
    private static final int POINT_COLOR = 0xC0FFBD21;
    /**
     * Once more than 20 points arrive, the oldest is dropped first.
     */
    private static final int MAX_POINTS = 20;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every call to avoid allocation; callers only ever get a copy of it.
     */
    private final Rect mFrame = new Rect();
    private final List<ResultPoint> mPossiblePoints = new ArrayList<>();
    /**
     * Offset of the scan line below the top corner bars, in pixels; grows by mLaserSpeed on each
     * onDraw.
     */
    private float mLaserPosition = 0;
    private final float mLaserSpeed;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewfinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Speed is per frame, not per second: at density 3 this is 9 px per frame, about 560 px a
        // second at 16 ms frames.
        mLaserSpeed = dp(3);
        mTextPaint.setColor(0xFFFFFFFF);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    /**
     * 取景框位置：居中的正方形，边长为短边的 65%
     */
    public Rect getFramingRect() {
        int width = getWidth();
        int height = getHeight();
        // Example: a 1080 x 1920 view gives size 702, left (1080 - 702) / 2 = 189 and top (1920 -
        // 702) / 2 = 609. Before layout, width and height are 0 and the rect is empty.
        int size = (int) (Math.min(width, height) * 0.65f);
        int left = (width - size) / 2;
        int top = (height - size) / 2;
        mFrame.set(left, top, left + size, top + size);
        // A copy is returned, so callers cannot change mFrame.
        return new Rect(mFrame);
    }

    /**
     * 重新开始绘制取景框（清除上一次的特征点）
     */
    public void drawViewfinder() {
        synchronized (mPossiblePoints) {
            mPossiblePoints.clear();
        }
        // invalidate needs the UI thread, so this method must be called from it.
        invalidate();
    }

    /**
     * 解码过程中找到的可能特征点（取景框内坐标）
     */
    public void addPossibleResultPoint(ResultPoint point) {
        synchronized (mPossiblePoints) {
            mPossiblePoints.add(point);
            // Removing index 0 keeps the 20 most recent points in arrival order.
            if (mPossiblePoints.size() > MAX_POINTS) {
                mPossiblePoints.remove(0);
            }
        }
        // postInvalidate is used because points may arrive from a non-UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect frame = getFramingRect();
        // Returning here also skips the postInvalidateDelayed at the end, so the animation pauses
        // until something else triggers a draw, such as layout giving the view a size.
        if (frame.isEmpty()) {
            return;
        }
        int width = getWidth();
        int height = getHeight();

        // 框外遮罩
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(MASK_COLOR);
        // Four bands cover everything outside the frame: full-width strips above and below, and
        // side pieces level with the frame.
        canvas.drawRect(0, 0, width, frame.top, mPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, mPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, mPaint);
        canvas.drawRect(0, frame.bottom, width, height, mPaint);

        // 细边框
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1);
        mPaint.setColor(0x80FFFFFF);
        canvas.drawRect(frame, mPaint);

        // 四角
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(CORNER_COLOR);
        // Each corner mark is two overlapping bars, one horizontal and one vertical, each 18 dp
        // long and 4 dp thick.
        int length = dp(18);
        int thick = dp(4);
        canvas.drawRect(frame.left, frame.top, frame.left + length, frame.top + thick, mPaint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + length, mPaint);
        canvas.drawRect(frame.right - length, frame.top, frame.right, frame.top + thick, mPaint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + length, mPaint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + length, frame.bottom, mPaint);
        canvas.drawRect(frame.left, frame.bottom - length, frame.left + thick, frame.bottom, mPaint);
        canvas.drawRect(frame.right - length, frame.bottom - thick, frame.right, frame.bottom, mPaint);
        canvas.drawRect(frame.right - thick, frame.bottom - length, frame.right, frame.bottom, mPaint);

        // 扫描线
        mLaserPosition += mLaserSpeed;
        // The line wraps to the top once it passes the frame height less the bar thickness; for
        // example, with a 702 px frame and 12 px bars it resets after 690.
        if (mLaserPosition > frame.height() - thick) {
            mLaserPosition = 0;
        }
        mPaint.setColor(LASER_COLOR);
        float laserY = frame.top + thick + mLaserPosition;
        // Inset by twice the bar thickness on each side, so the line stays clear of the corner
        // marks.
        canvas.drawRect(frame.left + thick * 2, laserY, frame.right - thick * 2, laserY + dp(2), mPaint);

        // 特征点
        mPaint.setColor(POINT_COLOR);
        synchronized (mPossiblePoints) {
            for (ResultPoint point : mPossiblePoints) {
                // Points are taken as frame-relative pixels and only shifted by the frame origin,
                // not scaled.
                canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), dp(3), mPaint);
            }
        }

        // 提示文字
        canvas.drawText("将二维码放入框内，即可自动扫描", width / 2f, frame.bottom + dp(30), mTextPaint);

        // Only the frame area is redrawn on each tick; the mask and the text, which do not change,
        // are left as drawn.
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }

    /**
     * The conversion truncates: 3 dp at density 2.75 is 8.25 px, which becomes 8.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
