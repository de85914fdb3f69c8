/*
 * Finds the view with id toolbar in an activity or in a dialog fragment's view and gives it the
 * title, back icon, spoken label and back action; the activity form finishes the activity, the
 * dialog form dismisses the fragment.
 */
package zhx.application.common.utils.toolbar;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import zhx.application.R;

/**
 * 标题栏（布局中的 toolbar：标题，返回键）
 */
public class ToolbarUtils {

    private ToolbarUtils() {
    }

    /**
     * Activity 的标题栏：设置标题，返回键结束页面
     */
    public static void setToolBar(final Activity activity, String title) {
        bind(activity.findViewById(R.id.toolbar), title, v -> activity.finish());
    }

    /**
     * 全屏对话框的标题栏：设置标题，返回键关闭对话框
     */
    public static void setToolBar(Activity activity, final DialogFragment fragment, String title) {
        View root = fragment.getView();
        // getView() is null before the fragment's view exists or after it is destroyed, so the
        // call does nothing then.
        if (root == null) {
            return;
        }
        bind(root.findViewById(R.id.toolbar), title, v -> fragment.dismiss());
    }

    private static void bind(View view, String title, View.OnClickListener onBack) {
        // A missing id yields null, which fails instanceof, so nothing is changed.
        if (view instanceof Toolbar) {
            Toolbar toolbar = (Toolbar) view;
            toolbar.setTitle(title);
            toolbar.setNavigationIcon(R.drawable.back);
            toolbar.setNavigationContentDescription("返回");
            toolbar.setNavigationOnClickListener(onBack);
        }
    }
}
