/*
 * Binds the dialog_relogin layout's OK button and RelativeLayout container to fields. inflate
 * produces the root and calls bind, which looks up both views by ID and returns the holder, or
 * throws naming the first one that is missing.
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

public final class DialogReloginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogReloginOk;

  @NonNull
  public final RelativeLayout rlDialogRelogin;

  private DialogReloginBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogReloginOk, @NonNull RelativeLayout rlDialogRelogin) {
    this.rootView = rootView;
    this.dialogReloginOk = dialogReloginOk;
    this.rlDialogRelogin = rlDialogRelogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root that bind was given.
    return rootView;
  }

  @NonNull
  public static DialogReloginBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_relogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReloginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block exits early on the first null lookup, and id still holds that view's ID; for
    // example, it holds rl_dialog_relogin when only the container is missing.
    missingId: {
      id = R.id.dialog_relogin_ok;
      Button dialogReloginOk = rootView.findViewById(id);
      if (dialogReloginOk == null) {
        break missingId;
      }

      id = R.id.rl_dialog_relogin;
      RelativeLayout rlDialogRelogin = rootView.findViewById(id);
      if (rlDialogRelogin == null) {
        break missingId;
      }

      return new DialogReloginBinding((RelativeLayout) rootView, dialogReloginOk, rlDialogRelogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the full resource name, and no
    // partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
