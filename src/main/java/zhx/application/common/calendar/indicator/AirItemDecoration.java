/*
 * Draws grouped section headers above the items of a RecyclerView, plus one header pinned to the
 * top of the list. getItemOffsets reserves a band of SECTION_HEIGHT above the item at offset_index
 * and above every later item where needAddData reports a group change from the item before it.
 * onDraw paints the background and text into those bands, and onDrawOver paints the pinned header
 * for the first visible item, sliding it up as the next group's header arrives. Subclasses supply
 * the header text and the group-change test. Positions below offset_index never get a header in
 * any of the three passes.
 */
package zhx.application.common.calendar.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import zhx.application.R;
import zhx.application.util.DisplayUtil;
import zhx.application.util.TextUtils;

/**
 * Item positions are read as indexes into list, so list must stay in step with the adapter's data.
 */
public abstract class AirItemDecoration<T> extends RecyclerView.ItemDecoration {
    //分隔带高度
    private int SECTION_HEIGHT;
    protected Context context;
    private TextPaint mTextPaint;
    private Paint mBgPaint;
    //文字的Rect
    private Rect mBounds;
    private int marginLeft;
    private List<T> list;
    /**
     * First position that can carry a header; earlier positions are left undecorated.
     */
    private int offset_index;

    public AirItemDecoration(Context context, List<T> list) {
        this.context = context;
        this.list = list;
        offset_index = 0;
        init();
    }

    public AirItemDecoration(Context context, List<T> list, int index) {
        this.context = context;
        this.list = list;
        offset_index = index;
        init();
    }

    /**
     * Must run after context is assigned, because both colors are resolved through it; the
     * constructors call it last.
     */
    public void init() {

        // Header band height, 50dp converted to pixels, shared by the offset, drawing and
        // pinned-header code.
        SECTION_HEIGHT = DisplayUtil.dp2px(50);
        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(DisplayUtil.sp2px(16));
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.text_drak_gray));

        // Horizontal x used for all header text, converted with a context-based helper.
        marginLeft = com.uuzuche.lib_zxing.DisplayUtil.dip2px(context, 20);

        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setColor(ContextCompat.getColor(context, R.color.color_grey_search));

        mBounds = new Rect();
    }


    /**
     * 通过Override此方法来设置ItemView的偏移量，预留出空间来绘制你想要的内容
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (list != null && !list.isEmpty()) {
            //大于等于减数，才显示数据，并且需要偏移
            if (position <= list.size() - 1 && position >= offset_index) {
                //等于减数的第一个元素总是需要偏移，其余的分组变化时才偏移
                if (position == offset_index) {
                    outRect.set(0, SECTION_HEIGHT, 0, 0);
                } else {
                    // needAddData receives the current item first and the previous one second. For
                    // example, with offset_index 0 and groups A, A, B, only positions 0 and 2 get
                    // a band.
                    if (needAddData(list.get(position), list.get(position - 1))) {
                        outRect.set(0, SECTION_HEIGHT, 0, 0);
                    }
                }
            }
        }
    }

    /**
     * 绘制ItemView前调用
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        //左侧位置
        final int left = parent.getPaddingLeft();
        //右侧位置
        final int right = parent.getWidth() - parent.getPaddingRight();
        //child循环
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            //当前Item的position
            int position = params.getViewLayoutPosition();
            // Applies the same position and group-change tests as getItemOffsets, so headers are
            // drawn exactly in the bands reserved there.
            if (list != null && !list.isEmpty()) {
                //大于等于减数，才显示数据
                if (position <= list.size() - 1 && position >= offset_index) {
                    //第一个数据或者分组之后item的第一个数据为true
                    if (position == offset_index) {
                        drawSection(c, left, right, view, params, position);
                    } else {
                        if (needAddData(list.get(position), list.get(position - 1))) {
                            drawSection(c, left, right, view, params, position);
                        }
                    }
                }
            }
        }
    }

    private void drawSection(Canvas canvas, int left, int right, View view,
                             RecyclerView.LayoutParams params, int position) {
        //背景矩形的位置
        canvas.drawRect(left, view.getTop() - params.topMargin - SECTION_HEIGHT,
                right, view.getTop() - params.topMargin, mBgPaint);
        String section = getShowItemData(list.get(position));
        mTextPaint.getTextBounds(section, 0, section.length(), mBounds);
        // The baseline is placed so the text is vertically centered in the band. Example: a band
        // of 150px and a text height of 40 gives y = top - (75 - 20) = top - 55, so the text runs
        // from top - 95 to top - 55, centered on top - 75.
        setText(canvas, section, view.getPaddingLeft(), view.getTop() - params.topMargin - (SECTION_HEIGHT / 2 - mBounds.height() / 2), mTextPaint);
    }

    /**
     * 通过Override此方法，绘制的内容会在ItemView的上层显示出来
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        //获取第一个显示的Item的position
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (position < offset_index) {
            return;
        }
        if (list == null || list.isEmpty()) {
            return;
        }
        //获取position对应的holder
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(position);
        if (holder == null) {
            return;
        }
        //获取itemView
        View view = holder.itemView;
        //当前第一个可见的item的下一个处于之前列表中的位置
        int nextPosition = position + 1;
        // The last item in the list has no next item, so no pinned header is drawn while it is
        // first visible.
        if (nextPosition >= list.size()) {
            return;
        }
        boolean flag = false;
        String currentData = getShowItemData(list.get(position));
        // Empty header text means no pinned header is drawn.
        if (TextUtils.isEmpty(currentData)) {
            return;
        }
        //下一个item显示新的数据
        if (nextPosition < list.size() && needAddData(list.get(nextPosition), list.get(position))) {
            // Push-up effect: when the next item starts a new group and the first item's bottom is
            // above the band, the canvas shifts up by the difference. Example: height 200 and top
            // -120 give a bottom of 80 < 150, so the canvas is translated by -70.
            if (view.getHeight() + view.getTop() < SECTION_HEIGHT) {
                //保存为了恢复
                c.save();
                c.translate(0, view.getHeight() + view.getTop() - SECTION_HEIGHT);
                // flag pairs restore with the save, which only happens when the canvas was
                // translated.
                flag = true;
            }
        }
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + SECTION_HEIGHT, mBgPaint);
        String section = getShowItemData(list.get(position));
        mTextPaint.getTextBounds(section, 0, section.length(), mBounds);
        // Same centering as drawSection, measured against the fixed band below the parent's top
        // padding.
        setText(c, section, view.getPaddingLeft(), parent.getPaddingTop() + SECTION_HEIGHT - (SECTION_HEIGHT / 2 - mBounds.height() / 2), mTextPaint);
        if (flag) {
            c.restore();
        }
    }

    private void setText(Canvas c, String section, float x, float y, Paint mTextPaint) {
        // Text is always placed at marginLeft horizontally; only y varies by caller.
        c.drawText(section, marginLeft, y, mTextPaint);
    }

    /**
     * The result is used with length() in drawSection, so it must not be null for any item that
     * receives a header.
     */
    public abstract String getShowItemData(T t);

    /**
     * t1 is the later item and t2 the earlier one; return true when t1 starts a new group and so
     * needs a header above it.
     */
    public abstract boolean needAddData(T t1, T t2);

}
