/*
 * Drives one dialog through the fragment lifecycle. onCreate and onCreateDialog apply the cancel
 * settings, and onCreateView inflates the subclass layout. onViewCreated binds views before
 * handing control to the subclass, and onStart sizes and decorates the window each time the dialog
 * becomes visible. showFragment and dismiss share the showRequested flag, which marks the span
 * from the add commit until onDestroy, so repeated calls do nothing.
 */
package zhx.application.fragment.basic;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 对话框基类：布局由子类给出，ButterKnife 绑定视图后调用 initEventAndData()。
 * 参数（arguments）：touch_outside 点击外部是否关闭（默认 true），cancelable 返回键是否关闭（默认 true），
 * style 为 "alertDialog" 时显示为居中的提示框（宽度为屏幕宽度 × dialogRatio），否则铺满全屏。
 */
public abstract class BaseDialogFragment extends DialogFragment {
    private static final String STYLE_ALERT = "alertDialog";

    /**
     * Stays null if the host context is not an AppCompatActivity.
     */
    protected AppCompatActivity mActivity;
    /** 窗口进出动画样式，0 为无 */
    protected int animStyleId;
    /** 提示框宽度占屏幕宽度的比例 */
    protected double dialogRatio = 0.75;

    private Unbinder unbinder;
    /** 已提交显示、尚未关闭 */
    private boolean showRequested;

    protected abstract int setLayoutId();

    protected abstract void initEventAndData();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof AppCompatActivity) {
            mActivity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before onCreateDialog, to take effect on the dialog.
        setStyle(STYLE_NO_TITLE, 0);
        Bundle args = getArguments();
        setCancelable(args == null || args.getBoolean("cancelable", true));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Bundle args = getArguments();
        dialog.setCanceledOnTouchOutside(args == null || args.getBoolean("touch_outside", true));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(setLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before initEventAndData, so the subclass can use them there.
        unbinder = ButterKnife.bind(this, view);
        initEventAndData();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (isAlertStyle()) {
            // For example, a screen 1080 pixels wide with the default ratio gives 810; the cast
            // truncates any fraction.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * dialogRatio);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        } else {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        // A subclass must set animStyleId before onStart for it to apply.
        if (animStyleId != 0) {
            window.setWindowAnimations(animStyleId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared here so the same instance can be shown again after it is destroyed.
        showRequested = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Released when the view goes away, and set to null so a second call does not unbind
            // again.
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * 显示对话框（同一 tag 已显示时不重复显示；Activity 已保存状态时也可显示）
     */
    public void showFragment(AppCompatActivity activity, String tag) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        // The flag covers the gap after commit, which runs later, when isAdded and
        // findFragmentByTag may not yet see this fragment; two quick calls therefore add it only
        // once.
        if (showRequested || isAdded() || manager.findFragmentByTag(tag) != null) {
            return;
        }
        showRequested = true;
        // commitAllowingStateLoss lets the add go through after the activity has saved its state,
        // at the cost that the dialog may be missing after a restore.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    /**
     * 关闭对话框；未提交显示（或已移除）时不做任何事
     */
    @Override
    public void dismiss() {
        // showRequested also covers a dismiss that arrives between the commit and the fragment
        // being added.
        if (isAdded() || showRequested) {
            dismissAllowingStateLoss();
        }
    }

    private boolean isAlertStyle() {
        Bundle args = getArguments();
        return args != null && STYLE_ALERT.equals(args.getString("style"));
    }
}
