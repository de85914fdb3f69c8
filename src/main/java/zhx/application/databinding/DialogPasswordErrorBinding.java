/*
 * Holds the OK button and the container of the dialog_password_error layout. inflate hands the
 * unattached root to bind, which finds both views by ID and returns a holder only when both exist;
 * otherwise it throws, naming the missing ID.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class DialogPasswordErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogErrorOk;

  @NonNull
  public final RelativeLayout rlDialogError;

  private DialogPasswordErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogErrorOk, @NonNull RelativeLayout rlDialogError) {
    this.rootView = rootView;
    this.dialogErrorOk = dialogErrorOk;
    this.rlDialogError = rlDialogError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_password_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run dialog_error_ok first, then rl_dialog_error; the first null breaks out with id
    // still set to that view's ID.
    missingId: {
      id = R.id.dialog_error_ok;
      Button dialogErrorOk = rootView.findViewById(id);
      if (dialogErrorOk == null) {
        break missingId;
      }

      id = R.id.rl_dialog_error;
      RelativeLayout rlDialogError = rootView.findViewById(id);
      if (rlDialogError == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogPasswordErrorBinding((RelativeLayout) rootView, dialogErrorOk,
          rlDialogError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
