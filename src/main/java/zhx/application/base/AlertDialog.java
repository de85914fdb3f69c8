/*
 * Shows a general prompt dialog driven by an AlertModel. alert() stores the model in the fragment
 * arguments, keeps the confirm callback on the instance and adds the dialog through the activity's
 * fragment manager. BaseDialog then reads size and cancel behaviour from onBindDialogConfig and
 * fills the view through onBindView, both from the same model. Confirm dismisses and then calls
 * the listener, while cancel only dismisses.
 */
package zhx.application.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import zhx.application.R;
import zhx.application.bean.dialog.AlertModel;
import zhx.application.databinding.DialogAlertBinding;
import zhx.application.util.ScreenUtil;

/**
 * 通用提示框（布局 dialog_alert：tv_title、nested_scroll_view 内的 tv_content、tv_cancel、tv_confirm）。
 * 内容、按钮文字、图标、能否取消由 AlertModel 决定；点“确定”关闭并回调 OnConfirmListener。
 */
public class AlertDialog extends BaseDialog {
    private static final String KEY_MODEL = "alert_model";
    private static final String TAG = "AlertDialog";

    /**
     * Held only on the instance, not in the arguments, so a dialog that the system recreates has
     * no listener and confirm just closes it.
     */
    private OnConfirmListener onConfirmListener;

    public static void alert(AppCompatActivity activity, AlertModel alertModel, OnConfirmListener onConfirmListener) {
        // A missing or finishing activity or a null model produces no dialog and no callback.
        if (activity == null || activity.isFinishing() || alertModel == null) {
            return;
        }
        AlertDialog dialog = new AlertDialog();
        Bundle args = new Bundle();
        args.putParcelable(KEY_MODEL, alertModel);
        dialog.setArguments(args);
        dialog.onConfirmListener = onConfirmListener;
        FragmentManager manager = activity.getSupportFragmentManager();
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state, at the cost of losing the transaction if that state is restored.
        manager.beginTransaction().add(dialog, TAG).commitAllowingStateLoss();
    }

    private AlertModel getModel() {
        AlertModel model = getArguments() != null ? getArguments().getParcelable(KEY_MODEL) : null;
        // Falls back to a newly built model when none was stored, so the binders never get null.
        return model != null ? model : new AlertModel("");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_alert;
    }

    @Override
    protected Config onBindDialogConfig() {
        AlertModel model = getModel();
        // The dialog takes 80% of the screen width (for example, 1080 px gives 864 px), and its
        // height wraps the content.
        int width = (int) (ScreenUtil.getScreenWidth(requireContext()) * 0.8f);
        boolean touchOutside = model.isTouchSide();
        // touchBack is true when either flag is set, while touchOutside follows isTouchSide alone.
        // For example, isCancel true with isTouchSide false gives touchBack true and touchOutside
        // false.
        boolean touchBack = model.isTouchSide() || model.isCancel();
        return new Config(width, Config.WRAP_CONTENT, Gravity.CENTER, false, false, -1, true,
                touchBack, touchOutside);
    }

    @Override
    protected void onBindView(@Nullable Bundle arguments) {
        AlertModel model = getModel();
        DialogAlertBinding binding = DialogAlertBinding.bind(requireView());

        if (TextUtils.isEmpty(model.getTitle())) {
            binding.tvTitle.setVisibility(View.GONE);
        } else {
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(model.getTitle());
            // The title icon sits to the left of the text, and a drawable id of 0 means no icon.
            binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(model.getTitleDrawableId(), 0, 0, 0);
        }

        binding.tvContent.setText(model.getContent() == null ? "" : model.getContent());
        binding.tvContent.setCompoundDrawablesWithIntrinsicBounds(model.getContentDrawableId(), 0, 0, 0);
        // A gravity of 0 leaves the content text with the gravity from the layout.
        if (model.getGravity() != 0) {
            binding.tvContent.setGravity(model.getGravity());
        }

        binding.tvConfirm.setText(TextUtils.isEmpty(model.getConfirmString()) ? "确定" : model.getConfirmString());
        binding.tvConfirm.setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs, so the listener runs while the
            // dialog is already closing.
            dismiss();
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm();
            }
        });

        // Without isCancel the cancel button is hidden and confirm is the only button.
        if (model.isCancel()) {
            binding.tvCancel.setVisibility(View.VISIBLE);
            binding.tvCancel.setText(TextUtils.isEmpty(model.getCancelString()) ? "取消" : model.getCancelString());
            binding.tvCancel.setOnClickListener(v -> dismiss());
        } else {
            binding.tvCancel.setVisibility(View.GONE);
        }
    }

    /**
     * “确定”按钮回调
     */
    public interface OnConfirmListener {
        void onConfirm();
    }
}
