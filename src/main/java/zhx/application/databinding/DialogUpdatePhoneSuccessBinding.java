/*
 * Typed holder for the dialog_update_phone_success layout. It has the same two fields, bound from
 * the same two ids, as the phone-error binding, but over a different layout resource. inflate
 * creates the tree and bind resolves both children, refusing to construct an instance if either is
 * missing.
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

public final class DialogUpdatePhoneSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogSuccessOk;

  /**
   * Bound from rl_dialog_error, the same id the error layout uses, so both layouts must define it.
   */
  @NonNull
  public final RelativeLayout rlDialogError;

  private DialogUpdatePhoneSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogSuccessOk, @NonNull RelativeLayout rlDialogError) {
    this.rootView = rootView;
    this.dialogSuccessOk = dialogSuccessOk;
    this.rlDialogError = rlDialogError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdatePhoneSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdatePhoneSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params during inflation; any attaching happens
    // afterwards via addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update_phone_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdatePhoneSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The button is looked up first, so a tree missing both ids reports dialog_success_ok.
    missingId: {
      id = R.id.dialog_success_ok;
      Button dialogSuccessOk = rootView.findViewById(id);
      if (dialogSuccessOk == null) {
        break missingId;
      }

      id = R.id.rl_dialog_error;
      RelativeLayout rlDialogError = rootView.findViewById(id);
      if (rlDialogError == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast requires the given root to be a
      // RelativeLayout.
      return new DialogUpdatePhoneSuccessBinding((RelativeLayout) rootView, dialogSuccessOk,
          rlDialogError);
    }
    // Converts the id kept from the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
