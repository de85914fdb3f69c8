/*
 * Builds its layout in code on creation: a title, a content block supplied by addContent, a
 * divider and two buttons. refreshViews then copies the stored fields onto these views. The
 * setters only store a value and call refreshViews, which does nothing until onCreate has built
 * the views, so setters work before or after show. Subclasses replace the content block by
 * overriding addContent together with refreshContent, and change an unhandled left click through
 * onLeftWithoutListener.
 */
package zhx.application.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import zhx.application.R;

/**
 * 通用提示对话框：标题、图片、内容、左右两个按钮（左为确定类，右为取消类）。
 * 构造参数依次为左按钮、右按钮的可见性（View.VISIBLE/GONE），以及内容文字的对齐方式（Gravity）。
 * 按钮未设置监听时点击关闭对话框。CustomUpdateDialog 换了标题下的内容。
 */
public class CustomDialog extends Dialog {

    private static final int BLUE = 0xFF3E8BF7;

    /**
     * Button visibilities from the constructor, reapplied on every refresh; only the right one can
     * change later, through subclasses.
     */
    private final int mLeftVisible;
    protected int mRightVisible;
    private final int mMessageGravity;

    /**
     * Values set by the public setters; null button texts fall back to defaults in refreshViews.
     */
    private CharSequence mTitleStr;
    private String mMessageStr;
    private int mImageId;
    protected String mLeftStr;
    private String mRightStr;
    private onLeftOnclickListener mLeftOnclickListener;
    private onRightOnclickListener mRightOnclickListener;

    /**
     * All view fields are null until onCreate; refreshViews treats a null mTitleText as nothing
     * built yet.
     */
    protected TextView mTitleText;
    private ImageView mContentImage;
    private TextView mContentText;
    private Button mLeftButton;
    private Button mRightButton;

    public CustomDialog(Context context) {
        this(context, View.VISIBLE, View.VISIBLE);
    }

    public CustomDialog(Context context, int leftVisible, int rightVisible) {
        this(context, leftVisible, rightVisible, Gravity.CENTER);
    }

    public CustomDialog(Context context, int leftVisible, int rightVisible, int messageGravity) {
        super(context);
        mLeftVisible = leftVisible;
        mRightVisible = rightVisible;
        mMessageGravity = messageGravity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because the platform rejects
        // feature requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(createContentView());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Width is 80% of the screen width, for example 864px on a 1080px screen; height wraps
            // the content.
            window.setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Pushes values stored by setters called before creation onto the new views.
        refreshViews();
    }

    private View createContentView() {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setId(R.id.rl_dialog_content);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        root.setBackground(background);

        mTitleText = new TextView(context);
        mTitleText.setId(R.id.title_text);
        mTitleText.setTextColor(0xFF333333);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleText.setTypeface(Typeface.DEFAULT_BOLD);
        mTitleText.setGravity(Gravity.CENTER);
        mTitleText.setPadding(dp(16), dp(18), dp(16), 0);
        root.addView(mTitleText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // Runs after the title view exists, so an override may restyle mTitleText.
        addContent(root);

        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        mLeftButton = createButton(R.id.dialog_ok, BLUE);
        mRightButton = createButton(R.id.dialog_cancel, 0xFF999999);
        // Zero width with weight 1 splits the row equally; a GONE button takes no share, so the
        // other fills the row.
        buttons.addView(mLeftButton, new LinearLayout.LayoutParams(0, dp(48), 1));
        buttons.addView(mRightButton, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        mLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing left listener defers to onLeftWithoutListener, which subclasses may
                // override, while a missing right listener always dismisses.
                if (mLeftOnclickListener != null) {
                    mLeftOnclickListener.onLeftClick();
                } else {
                    onLeftWithoutListener();
                }
            }
        });
        mRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRightOnclickListener != null) {
                    mRightOnclickListener.onRightClick();
                } else {
                    dismiss();
                }
            }
        });
        return root;
    }

    /**
     * 标题下的内容：图片和文字
     */
    protected void addContent(LinearLayout root) {
        Context context = getContext();
        mContentImage = new ImageView(context);
        mContentImage.setId(R.id.content_image);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(dp(40), dp(40));
        imageParams.gravity = Gravity.CENTER_HORIZONTAL;
        imageParams.topMargin = dp(12);
        root.addView(mContentImage, imageParams);

        mContentText = new TextView(context);
        mContentText.setId(R.id.content_text);
        mContentText.setTextColor(0xFF666666);
        mContentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mContentText.setLineSpacing(dp(3), 1f);
        mContentText.setPadding(dp(20), dp(14), dp(20), dp(18));
        // Capped at 55% of screen height; the scrolling movement method lets longer text scroll
        // inside the view.
        mContentText.setMaxHeight((int) (context.getResources().getDisplayMetrics().heightPixels * 0.55f));
        mContentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        root.addView(mContentText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 左按钮没有监听时：关闭对话框
     */
    protected void onLeftWithoutListener() {
        dismiss();
    }

    private Button createButton(int id, int textColor) {
        Button button = new Button(getContext());
        button.setId(id);
        button.setBackground(null);
        button.setAllCaps(false);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(textColor);
        return button;
    }

    protected void refreshViews() {
        if (mTitleText == null) {
            return;
        }
        mTitleText.setText(mTitleStr);
        // An empty title hides the title view, leaving only content and buttons.
        mTitleText.setVisibility(TextUtils.isEmpty(mTitleStr) ? View.GONE : View.VISIBLE);
        refreshContent();
        // Null texts show the defaults "确定" and "取消".
        mLeftButton.setText(mLeftStr != null ? mLeftStr : "确定");
        mRightButton.setText(mRightStr != null ? mRightStr : "取消");
        mLeftButton.setVisibility(mLeftVisible);
        mRightButton.setVisibility(mRightVisible);
    }

    protected void refreshContent() {
        // A zero image id hides the image.
        if (mImageId != 0) {
            mContentImage.setImageResource(mImageId);
            mContentImage.setVisibility(View.VISIBLE);
        } else {
            mContentImage.setVisibility(View.GONE);
        }
        mContentText.setText(mMessageStr);
        mContentText.setGravity(mMessageGravity);
        mContentText.setVisibility(TextUtils.isEmpty(mMessageStr) ? View.GONE : View.VISIBLE);
        // With no title, the message gets 24/22dp top and bottom padding instead of 14/18dp.
        if (TextUtils.isEmpty(mTitleStr)) {
            mContentText.setPadding(dp(20), dp(24), dp(20), dp(22));
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitleStr = title;
        refreshViews();
    }

    @Override
    public void setTitle(int titleId) {
        // Resolves the resource text and goes through the CharSequence setter, so the view
        // refreshes as well.
        setTitle(getContext().getText(titleId));
    }

    public void setMessage(String message) {
        mMessageStr = message;
        refreshViews();
    }

    public void setImageId(int imageId) {
        mImageId = imageId;
        refreshViews();
    }

    public void setLeftOnclickListener(String str, onLeftOnclickListener onLeftOnclickListener) {
        // A null text keeps the previous label, but the listener is always replaced, so passing
        // null restores the default click behaviour.
        if (str != null) {
            mLeftStr = str;
        }
        mLeftOnclickListener = onLeftOnclickListener;
        refreshViews();
    }

    public void setRightOnclickListener(String str, onRightOnclickListener onRightOnclickListener) {
        if (str != null) {
            mRightStr = str;
        }
        mRightOnclickListener = onRightOnclickListener;
        refreshViews();
    }

    @Override
    public void show() {
        // Skips showing while the owning Activity is finishing; when no Activity is found, the
        // dialog shows normally.
        Activity activity = findActivity(getContext());
        if (activity != null && activity.isFinishing()) {
            return;
        }
        super.show();
    }

    static Activity findActivity(Context context) {
        // Walks getBaseContext down the ContextWrapper chain until an Activity appears, and
        // returns null once it reaches a context that is not a wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    protected int dp(float value) {
        // Truncates: 8dp at density 2.625 gives 21px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    /**
     * A set listener runs instead of the default dismiss; the dialog stays open unless the
     * listener closes it.
     */
    public interface onLeftOnclickListener {
        void onLeftClick();
    }

    public interface onRightOnclickListener {
        void onRightClick();
    }
}
