/*
 * Shows a fragment as a dialog: either a Material bottom sheet or a plain AppCompat dialog, chosen
 * from a Config that subclasses supply through onBindDialogConfig. The Config is built on first
 * use and cached, so later changes to what onBindDialogConfig returns have no effect on this
 * instance. The fragment lifecycle drives the work: onCreateDialog picks the style and dialog
 * class and sets the cancel rules, onCreateView inflates the subclass layout, and onViewCreated
 * applies the peek height and calls onInitView then onBindView. onResume sizes and places the
 * window, and a dismiss callback set from outside is forwarded after the base dismissal.
 */
package zhx.application.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

import zhx.application.R;
import zhx.application.util.ScreenUtil;

public abstract class BaseDialog extends BottomSheetDialogFragment {

    /**
     * Null until getConfig first runs; after that it holds the one Config this fragment uses.
     */
    private Config config;

    /**
     * dialog隐藏的回调
     */
    private DialogInterface.OnDismissListener onDismissListener;

    /**
     * 外部设置dialog隐藏回调
     *
     * @param onDismissListener 回调
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        // Only stored here; onDismiss reads it at dismissal time, so it can be set even after the
        // dialog is shown.
        this.onDismissListener = onDismissListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Picks one of four styles from two flags; for example bottomSheet true and transBg false
        // gives Dialog_Not_Trans_Bottom_Sheet. This must run before getTheme() below, which
        // returns the theme set here.
        setStyle(STYLE_NO_TITLE, getConfig().isBottomSheet() ? getConfig().isTransBg() ? R.style.Dialog_Trans_Bottom_Sheet : R.style.Dialog_Not_Trans_Bottom_Sheet : getConfig().isTransBg() ? R.style.Dialog_Trans : R.style.Dialog_Not_Trans);
        final Dialog dialog;
        if (getConfig().isBottomSheet()) {
            // The bottom-sheet class is what onViewCreated later detects with instanceof to apply
            // the peek height.
            dialog = new BottomSheetDialogWrap(requireContext(), getTheme());
        } else {
            dialog = new AppCompatDialogWrap(requireContext(), getTheme());
        }

        // Throws if the dialog has no window; the window background is always transparent, so
        // transBg acts only through the chosen style.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(getConfig().isTouchOutside());
        dialog.setOnKeyListener((di, keyCode, event) -> {
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                // Returning true consumes the back key, so with touchBack false (the default) back
                // does not close the dialog; with true the key falls through to normal cancel
                // handling.
                return !getConfig().isTouchBack();
            }
            return false;
        });

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        // attachToRoot is false because the fragment adds the returned view itself.
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Applied only for a positive height on a bottom sheet; the default of -1 leaves the
        // sheet's own peek height.
        if (getConfig().getSheetPeekHeight() > 0 && getDialog() instanceof BottomSheetDialog) {
            ((BottomSheetDialog) getDialog()).getBehavior().setPeekHeight(getConfig().getSheetPeekHeight());
        }

        // onInitView runs before onBindView, so views can be set up before data is bound;
        // arguments are null when none were set.
        onInitView();
        onBindView(getArguments());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the size and gravity are applied again each time the fragment
        // comes back.
        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                if (getConfig().isFullScreen()) {
                    // fullScreen overrides the configured width and height: screen width from
                    // ScreenUtil and full height.
                    getDialog().getWindow().setLayout(ScreenUtil.getScreenWidth(getBaseActivity()), ViewGroup.LayoutParams.MATCH_PARENT);
                } else {
                    // Width and height can be pixel sizes or the Config MATCH_PARENT and
                    // WRAP_CONTENT constants.
                    getDialog().getWindow().setLayout(getConfig().getWidth(), getConfig().getHeight());
                }

                if (getConfig().isBottomSheet()) {
                    // Bottom sheets always sit at the bottom, whatever gravity the Config holds.
                    getDialog().getWindow().setGravity(Gravity.BOTTOM);
                } else {
                    getDialog().getWindow().setGravity(getConfig().getGravity());
                }

            }
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The listener runs after the base dismissal and gets the same DialogInterface.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void dismiss() {
        // Any exception from the base dismissal is dropped, so the caller does not crash, but the
        // dialog may then stay visible.
        try {
            super.dismiss();
        } catch (Exception ignored) {

        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        // Same as dismiss: exceptions are dropped.
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception ignored) {

        }
    }

    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * Optional hook with an empty default; runs before onBindView.
     */
    protected void onInitView() {
    }

    protected abstract void onBindView(@Nullable Bundle arguments);

    protected Config onBindDialogConfig() {
        // Default: wraps content in both directions, centred, with back and outside taps both
        // unable to close it.
        return new Config(Config.WRAP_CONTENT, Config.WRAP_CONTENT);
    }

    protected Config getConfig() {
        if (config == null) {
            // If onBindDialogConfig returns null, it is called again next time and the caller
            // fails with a NullPointerException.
            config = onBindDialogConfig();
        }

        return config;
    }

    public AppCompatActivity getBaseActivity() {
        // Throws ClassCastException if the host is not an AppCompatActivity, and returns null when
        // the fragment is detached.
        return (AppCompatActivity) getActivity();
    }

    public boolean isShowing() {
        // False before the dialog is created or after it is gone.
        return getDialog() != null && getDialog().isShowing();
    }

    /**
     * Static, so it holds no reference to the fragment; show() sets the same decor flags as
     * AppCompatDialogWrap does.
     */
    private static class BottomSheetDialogWrap extends BottomSheetDialog {
        public BottomSheetDialogWrap(@NonNull Context context, int theme) {
            super(context, theme);
        }

        @Override
        public void show() {
            if (getWindow() != null) {
                // 布局延伸到状态栏下方，并保持布局稳定
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            super.show();
        }
    }

    private static class AppCompatDialogWrap extends AppCompatDialog {
        public AppCompatDialogWrap(@NonNull Context context, int theme) {
            super(context, theme);
        }

        @Override
        public void show() {
            if (getWindow() != null) {
                // 布局延伸到状态栏下方，并保持布局稳定
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            super.show();
        }
    }

    /**
     * dialog相关配置
     */
    public static class Config {
        /**
         * These equal ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT, so they can go
         * straight to Window.setLayout.
         */
        public static final int MATCH_PARENT = -1;
        public static final int WRAP_CONTENT = -2;
        private int width;
        private int height;
        private int gravity = Gravity.CENTER;
        private boolean fullScreen = false;
        private boolean bottomSheet = false;
        /**
         * -1 means no peek height; only values above zero are applied.
         */
        private int sheetPeekHeight = -1;
        private boolean transBg = false;
        private boolean touchBack = false; // 是否允许返回键关闭
        private boolean touchOutside = false; // 是否允许点击外部关闭

        /**
         * Other fields keep their defaults: centred, not full screen, not a bottom sheet, no peek
         * height, not transparent, and closing by back key or outside tap both disabled.
         */
        public Config(int width, int height) {
            this.width = width;
            this.height = height;
        }

        /**
         * Stores each value as given, with no checks.
         */
        public Config(int width, int height, int gravity, boolean fullScreen, boolean bottomSheet, int sheetPeekHeight, boolean transBg, boolean touchBack, boolean touchOutside) {
            this.width = width;
            this.height = height;
            this.gravity = gravity;
            this.fullScreen = fullScreen;
            this.bottomSheet = bottomSheet;
            this.sheetPeekHeight = sheetPeekHeight;
            this.transBg = transBg;
            this.touchBack = touchBack;
            this.touchOutside = touchOutside;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getGravity() {
            return gravity;
        }

        public boolean isFullScreen() {
            return fullScreen;
        }

        public boolean isBottomSheet() {
            return bottomSheet;
        }

        public int getSheetPeekHeight() {
            return sheetPeekHeight;
        }

        public boolean isTransBg() {
            return transBg;
        }

        public boolean isTouchBack() {
            return touchBack;
        }

        public boolean isTouchOutside() {
            return touchOutside;
        }
    }
}
