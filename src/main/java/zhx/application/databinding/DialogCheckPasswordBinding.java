/*
 * Wraps the dialog_check_password layout: a LinearLayout root containing a title and message
 * TextView, exit and update-password Buttons, and an inner LinearLayout. inflate builds the
 * hierarchy and passes its root to bind. bind does the five lookups once and hands every reference
 * to the private constructor, so fields never need null checks. A missing child or a root of the
 * wrong type stops construction with an exception.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class DialogCheckPasswordBinding implements ViewBinding {
  /**
   * Private root; getRoot narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogExit;

  @NonNull
  public final TextView dialogMsg;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final Button dialogUpdatePwd;

  @NonNull
  public final LinearLayout rlDialogContent;

  private DialogCheckPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button dialogExit,
      @NonNull TextView dialogMsg, @NonNull TextView dialogTitle, @NonNull Button dialogUpdatePwd,
      @NonNull LinearLayout rlDialogContent) {
    this.rootView = rootView;
    this.dialogExit = dialogExit;
    this.dialogMsg = dialogMsg;
    this.dialogTitle = dialogTitle;
    this.dialogUpdatePwd = dialogUpdatePwd;
    this.rlDialogContent = rlDialogContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root stays detached and its layout_ attributes are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate without attaching so the returned view is the layout root; parent, when given, only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.dialog_check_password, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckPasswordBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the exception can name whichever lookup returned null.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: dialog_exit is checked
      // first.
      id = R.id.dialog_exit;
      Button dialogExit = rootView.findViewById(id);
      if (dialogExit == null) {
        break missingId;
      }

      id = R.id.dialog_msg;
      TextView dialogMsg = rootView.findViewById(id);
      if (dialogMsg == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_update_pwd;
      Button dialogUpdatePwd = rootView.findViewById(id);
      if (dialogUpdatePwd == null) {
        break missingId;
      }

      id = R.id.rl_dialog_content;
      LinearLayout rlDialogContent = rootView.findViewById(id);
      if (rlDialogContent == null) {
        break missingId;
      }

      // All five views were found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new DialogCheckPasswordBinding((LinearLayout) rootView, dialogExit, dialogMsg,
          dialogTitle, dialogUpdatePwd, rlDialogContent);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
