/*
 * Binds the dialog_delete layout, with a RelativeLayout root, to typed fields for cancel and OK
 * Buttons, title and message TextViews and an inner RelativeLayout. inflate creates the view tree
 * and passes its root to bind. bind resolves the five ids once, in a fixed order, and calls the
 * private constructor only if every one is present. The fields are final and set once, so later
 * changes to the view tree are not reflected in them.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class DialogDeleteBinding implements ViewBinding {
  /**
   * Private root; getRoot exposes it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogCancel;

  @NonNull
  public final TextView dialogMsg;

  @NonNull
  public final Button dialogOk;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final RelativeLayout rlDialogContent;

  private DialogDeleteBinding(@NonNull RelativeLayout rootView, @NonNull Button dialogCancel,
      @NonNull TextView dialogMsg, @NonNull Button dialogOk, @NonNull TextView dialogTitle,
      @NonNull RelativeLayout rlDialogContent) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogMsg = dialogMsg;
    this.dialogOk = dialogOk;
    this.dialogTitle = dialogTitle;
    this.rlDialogContent = rlDialogContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call so the returned view is always the layout root
    // that bind casts.
    View root = inflater.inflate(R.layout.dialog_delete, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteBinding bind(@NonNull View rootView) {
    // After any break, this is the id whose lookup returned null.
    int id;
    missingId: {
      // The first null result breaks out of the labeled block; later ids are not checked.
      id = R.id.dialog_cancel;
      Button dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_msg;
      TextView dialogMsg = rootView.findViewById(id);
      if (dialogMsg == null) {
        break missingId;
      }

      id = R.id.dialog_ok;
      Button dialogOk = rootView.findViewById(id);
      if (dialogOk == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.rl_dialog_content;
      RelativeLayout rlDialogContent = rootView.findViewById(id);
      if (rlDialogContent == null) {
        break missingId;
      }

      // Runs only when all five lookups succeeded; a root that is not a RelativeLayout makes the
      // cast throw ClassCastException.
      return new DialogDeleteBinding((RelativeLayout) rootView, dialogCancel, dialogMsg, dialogOk,
          dialogTitle, rlDialogContent);
    }
    // The failing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
