/*
 * Keeps CustomDialog's frame, title and buttons, but replaces the content block with a fixed label
 * and a scrollable description driven by mDescStr. The version string travels as the title. A left
 * click with no listener does nothing, so only the right button or a listener can close the
 * dialog.
 */
package zhx.application.view;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import zhx.application.R;

/**
 * 版本更新对话框：新版本号、更新说明、“立即更新”（左）与“取消”（右，强制更新时隐藏）。
 * 不可通过返回键或点击外部关闭。外框、标题和按钮同 CustomDialog。
 */
public class CustomUpdateDialog extends CustomDialog {

    private String mDescStr;

    private TextView mContentText;
    private TextView mDescText;

    public CustomUpdateDialog(Context context) {
        super(context);
        // Stored before onCreate, so this label shows unless setLeftOnclickListener passes another
        // text.
        mLeftStr = "立即更新";
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 标题（新版本号）大一号，下面为“更新内容：”和更新说明
     */
    @Override
    protected void addContent(LinearLayout root) {
        Context context = getContext();
        // The parent creates mTitleText before calling this, so it can be restyled here.
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleText.setPadding(dp(16), dp(20), dp(16), 0);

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
        // Capped at 45% of screen height, scrolling inside beyond that.
        mDescText.setMaxHeight((int) (context.getResources().getDisplayMetrics().heightPixels * 0.45f));
        mDescText.setMovementMethod(ScrollingMovementMethod.getInstance());
        root.addView(mDescText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 没有监听时“立即更新”不做什么
     */
    @Override
    protected void onLeftWithoutListener() {
    }

    @Override
    protected void refreshContent() {
        // Does not call super, because this addContent never creates the parent's image and
        // message views. An empty description hides both the label and the text.
        mDescText.setText(mDescStr);
        mContentText.setVisibility(TextUtils.isEmpty(mDescStr) ? View.GONE : View.VISIBLE);
        mDescText.setVisibility(TextUtils.isEmpty(mDescStr) ? View.GONE : View.VISIBLE);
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
        setTitle(versionStr);
    }

    public void setRightVisible(int visible) {
        // Passing View.GONE hides the cancel button, and the left button then spans the whole row.
        mRightVisible = visible;
        refreshViews();
    }
}
