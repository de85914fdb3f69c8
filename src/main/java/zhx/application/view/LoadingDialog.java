/*
 * Shows a spinner and fixed text in a dark rounded box built in code, with an optional × button at
 * the top-end corner. Only a cancel reaches the OnCancelListener set in the constructor, which
 * cancels requests under mTag; a plain dismiss leaves them running. As in CustomDialog, show is
 * skipped while the owning Activity is finishing.
 */
package zhx.application.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 加载中对话框。
 * mTag 为网络请求的 tag：对话框被取消（返回键，或点击右上角的取消按钮）时一并取消该请求；
 * mVisible 为取消按钮的可见性（View.VISIBLE/GONE，默认隐藏）。
 */
public class LoadingDialog extends Dialog {

    private String mTag;
    private int mVisible = View.GONE;
    private TextView mCancelView;

    public LoadingDialog(Context context) {
        super(context);
        // Outside touches do not close it, but the dialog stays cancelable, so the back key still
        // cancels.
        setCanceledOnTouchOutside(false);
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelRequest();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(createContentView());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Dims the screen behind the dialog only lightly.
            window.setDimAmount(0.2f);
        }
        // Applies a visibility that setmVisible stored before the view existed.
        mCancelView.setVisibility(mVisible);
    }

    private View createContentView() {
        Context context = getContext();
        FrameLayout root = new FrameLayout(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(dp(8));
        root.setBackground(background);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(dp(24), dp(20), dp(24), dp(16));
        ProgressBar progressBar = new ProgressBar(context);
        content.addView(progressBar, new LinearLayout.LayoutParams(dp(40), dp(40)));
        TextView message = new TextView(context);
        message.setText("加载中...");
        message.setTextColor(Color.WHITE);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        messageParams.topMargin = dp(10);
        content.addView(message, messageParams);
        // The content is 130dp wide; the frame wraps it, and the × view overlaps its top-end
        // corner.
        root.addView(content, new FrameLayout.LayoutParams(dp(130), FrameLayout.LayoutParams.WRAP_CONTENT));

        mCancelView = new TextView(context);
        mCancelView.setText("×");
        mCancelView.setTextColor(Color.WHITE);
        mCancelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mCancelView.setGravity(Gravity.CENTER);
        mCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls cancel rather than dismiss, so the cancel listener runs and the request is
                // cancelled.
                cancel();
            }
        });
        root.addView(mCancelView, new FrameLayout.LayoutParams(dp(32), dp(32), Gravity.TOP | Gravity.END));
        return root;
    }

    private void cancelRequest() {
        // Without a tag nothing is cancelled; otherwise OkHttpUtils cancels calls registered under
        // that tag.
        if (!TextUtils.isEmpty(mTag)) {
            OkHttpUtils.getInstance().cancelTag(mTag);
        }
    }

    public void setmTag(String tag) {
        mTag = tag;
    }

    public void setmVisible(int visible) {
        mVisible = visible;
        // Before onCreate, only the field is set, and onCreate applies it.
        if (mCancelView != null) {
            mCancelView.setVisibility(visible);
        }
    }

    @Override
    public void show() {
        Activity activity = CustomDialog.findActivity(getContext());
        if (activity != null && activity.isFinishing()) {
            return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // Dismissing after the host window is gone throws, and the exception is swallowed here so
        // callers need not check.
        try {
            super.dismiss();
        } catch (IllegalArgumentException e) {
            // 所属窗口已移除
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }
}
