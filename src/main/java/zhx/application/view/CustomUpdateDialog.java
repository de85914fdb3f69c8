package zhx.application.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import zhx.application.R;

/**
 * 版本更新对话框：新版本号、更新说明、“立即更新”（左）与“取消”（右，强制更新时隐藏）。
 * 不可通过返回键或点击外部关闭。
 */
public class CustomUpdateDialog extends Dialog {

    private static final int BLUE = 0xFF3E8BF7;

    private String mVersionStr;
    private String mDescStr;
    private String mLeftStr;
    private String mRightStr;
    private int mRightVisible = View.VISIBLE;
    private onLeftOnclickListener mLeftOnclickListener;
    private onRightOnclickListener mRightOnclickListener;

    private TextView mTitleText;
    private TextView mContentText;
    private TextView mDescText;
    private Button mLeftButton;
    private Button mRightButton;

    public CustomUpdateDialog(Context context) {
        super(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(createContentView());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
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
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleText.setTypeface(Typeface.DEFAULT_BOLD);
        mTitleText.setGravity(Gravity.CENTER);
        mTitleText.setPadding(dp(16), dp(20), dp(16), 0);
        root.addView(mTitleText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        mContentText = new TextView(context);
        mContentText.setId(R.id.content_text);
        mContentText.setText("更新内容：");
        mContentText.setTextColor(0xFF333333);
        mContentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mContentText.setPadding(dp(20), dp(14), dp(20), 0);
        root.addView(mContentText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        mDescText = new TextView(context);
        mDescText.setId(R.id.desc_text);
        mDescText.setTextColor(0xFF666666);
        mDescText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mDescText.setLineSpacing(dp(3), 1f);
        mDescText.setPadding(dp(20), dp(6), dp(20), dp(18));
        mDescText.setMaxHeight((int) (context.getResources().getDisplayMetrics().heightPixels * 0.45f));
        mDescText.setMovementMethod(ScrollingMovementMethod.getInstance());
        root.addView(mDescText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        mLeftButton = createButton(R.id.dialog_ok, BLUE);
        mRightButton = createButton(R.id.dialog_cancel, 0xFF999999);
        buttons.addView(mLeftButton, new LinearLayout.LayoutParams(0, dp(48), 1));
        buttons.addView(mRightButton, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        mLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLeftOnclickListener != null) {
                    mLeftOnclickListener.onLeftClick();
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

    private Button createButton(int id, int textColor) {
        Button button = new Button(getContext());
        button.setId(id);
        button.setBackground(null);
        button.setAllCaps(false);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(textColor);
        return button;
    }

    private void refreshViews() {
        if (mTitleText == null) {
            return;
        }
        mTitleText.setText(mVersionStr);
        mTitleText.setVisibility(TextUtils.isEmpty(mVersionStr) ? View.GONE : View.VISIBLE);
        mDescText.setText(mDescStr);
        mContentText.setVisibility(TextUtils.isEmpty(mDescStr) ? View.GONE : View.VISIBLE);
        mDescText.setVisibility(TextUtils.isEmpty(mDescStr) ? View.GONE : View.VISIBLE);
        mLeftButton.setText(mLeftStr != null ? mLeftStr : "立即更新");
        mRightButton.setText(mRightStr != null ? mRightStr : "取消");
        mRightButton.setVisibility(mRightVisible);
    }

    /**
     * 更新说明
     */
    public void setDescStr(String descStr) {
        mDescStr = descStr;
        refreshViews();
    }

    /**
     * 新版本号（标题）
     */
    public void setVersionStr(String versionStr) {
        mVersionStr = versionStr;
        refreshViews();
    }

    public void setRightVisible(int visible) {
        mRightVisible = visible;
        refreshViews();
    }

    public void setLeftOnclickListener(String str, onLeftOnclickListener onLeftOnclickListener) {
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
        Activity activity = CustomDialog.findActivity(getContext());
        if (activity != null && activity.isFinishing()) {
            return;
        }
        super.show();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    public interface onLeftOnclickListener {
        void onLeftClick();
    }

    public interface onRightOnclickListener {
        void onRightClick();
    }
}
