/*
 * Builds a blue title bar with a centred single-line title, plus back and home ImageViews whose
 * arrow and house are drawn by IconDrawable. The icons are added in onFinishInflate and again on
 * attach. Null checks and id checks make the second pass do nothing when the icons already exist
 * or the layout already has views with those ids. Both icons start hidden when the bar holds other
 * ImageView children or its Activity has a parent Activity. The back icon finishes the Activity
 * found through the context wrappers, and the home icon gets no listener here.
 */
package zhx.application.layout;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import zhx.application.R;

/**
 * 页面标题栏：左侧返回图标(im_title_back)、右侧回首页图标(im_title_myHome)、居中标题。
 * 图标由标题栏自己创建，页面通过 id 找到它们并设置点击事件；
 * 返回图标未设置点击事件时默认关闭当前页面。
 * 布局中已放入自己的图标，或所在页面是主页的标签页（首页）时，两个图标默认隐藏，页面可再显示。
 */
public class TitleBar extends RelativeLayout {

    private static final int BAR_COLOR = 0xFF3E8BF7;

    private ImageView mBackView;
    private ImageView mHomeView;
    private TextView mTitleView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A background set in the layout is kept; the blue colour applies only when none was
        // given.
        if (getBackground() == null) {
            setBackgroundColor(BAR_COLOR);
        }
        setMinimumHeight(dp(48));

        CharSequence title = null;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            title = a.getText(0);
            a.recycle();
        }
        mTitleView = new TextView(context);
        mTitleView.setTextColor(0xFFFFFFFF);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setText(title);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        // The 56dp margins keep the centred title clear of the 48dp icons on each side, and a long
        // title ends with an ellipsis.
        titleParams.leftMargin = dp(56);
        titleParams.rightMargin = dp(56);
        addView(mTitleView, titleParams);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the XML children have been added, so hasOwnImageViews can see them.
        addIcons();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Covers bars created in code, where inflation never calls onFinishInflate.
        addIcons();
    }

    /**
     * 创建返回与回首页图标（布局里已有同 id 的视图时不再创建）
     */
    private void addIcons() {
        // 布局自带图标，或页面是主页的一个标签页（首页）时，不显示返回和回首页
        Activity activity = findActivity(getContext());
        // getParent is non-null for an Activity embedded inside another Activity.
        boolean hideIcons = hasOwnImageViews() || (activity != null && activity.getParent() != null);
        // If the layout already contains a view with this id, no icon is created and mBackView
        // stays null; the page then uses its own view.
        if (mBackView == null && findViewById(R.id.im_title_back) == null) {
            mBackView = createIcon(R.id.im_title_back, new IconDrawable(IconDrawable.BACK));
            LayoutParams params = new LayoutParams(dp(48), dp(48));
            params.addRule(ALIGN_PARENT_LEFT);
            params.addRule(CENTER_VERTICAL);
            addView(mBackView, params);
            // A hidden icon stays in the view tree with its id, so a page can find it and show it
            // later.
            mBackView.setVisibility(hideIcons ? View.GONE : View.VISIBLE);
            // This is only the default action; a page that sets a listener on the view found by id
            // replaces it.
            mBackView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The Activity is looked up at click time and is not captured in advance;
                    // nothing happens if none is found.
                    Activity host = findActivity(getContext());
                    if (host != null) {
                        host.finish();
                    }
                }
            });
        }
        if (mHomeView == null && findViewById(R.id.im_title_myHome) == null) {
            mHomeView = createIcon(R.id.im_title_myHome, new IconDrawable(IconDrawable.HOME));
            LayoutParams params = new LayoutParams(dp(48), dp(48));
            params.addRule(ALIGN_PARENT_RIGHT);
            params.addRule(CENTER_VERTICAL);
            addView(mHomeView, params);
            mHomeView.setVisibility(hideIcons ? View.GONE : View.VISIBLE);
        }
    }

    private boolean hasOwnImageViews() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The bar's own icons are excluded, so on the second pass only ImageViews from the
            // layout count.
            if (child instanceof ImageView && child != mBackView && child != mHomeView) {
                return true;
            }
        }
        return false;
    }

    private ImageView createIcon(int id, Drawable drawable) {
        ImageView imageView = new ImageView(getContext());
        imageView.setId(id);
        // CENTER draws the 20dp drawable at its own size inside the 48dp view.
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setImageDrawable(drawable);
        return imageView;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 白色线条图标：返回箭头或房子
     */
    private class IconDrawable extends Drawable {
        static final int BACK = 0;
        static final int HOME = 1;
        private final int mType;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();

        IconDrawable(int type) {
            mType = type;
            mPaint.setColor(0xFFFFFFFF);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(2));
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            // Points are fractions of the bounds. For a 60px box, the back arrow tip is at x=18
            // and its ends at x=39, with y=9 and y=51.
            Rect b = getBounds();
            float w = b.width();
            float h = b.height();
            // The path object is reused on every draw, so reset clears the previous segments.
            mPath.reset();
            if (mType == BACK) {
                mPath.moveTo(b.left + w * 0.65f, b.top + h * 0.15f);
                mPath.lineTo(b.left + w * 0.3f, b.top + h * 0.5f);
                mPath.lineTo(b.left + w * 0.65f, b.top + h * 0.85f);
            } else {
                // The first subpath is the roof, from the left eave to the peak to the right eave;
                // the second is an open U for the walls and floor.
                mPath.moveTo(b.left + w * 0.1f, b.top + h * 0.5f);
                mPath.lineTo(b.left + w * 0.5f, b.top + h * 0.12f);
                mPath.lineTo(b.left + w * 0.9f, b.top + h * 0.5f);
                mPath.moveTo(b.left + w * 0.22f, b.top + h * 0.4f);
                mPath.lineTo(b.left + w * 0.22f, b.top + h * 0.88f);
                mPath.lineTo(b.left + w * 0.78f, b.top + h * 0.88f);
                mPath.lineTo(b.left + w * 0.78f, b.top + h * 0.4f);
            }
            canvas.drawPath(mPath, mPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            return dp(20);
        }

        @Override
        public int getIntrinsicHeight() {
            return dp(20);
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // TRANSLUCENT because only the strokes are drawn and the rest of the bounds stays
            // transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
