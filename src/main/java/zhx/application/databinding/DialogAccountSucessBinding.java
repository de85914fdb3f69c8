/*
 * Inflates or binds the dialog_account_sucess layout and exposes its RelativeLayout root, an OK
 * button and an inner LinearLayout as typed fields. Both inflate overloads delegate to bind, which
 * looks up the two children in order and throws NullPointerException naming the first missing id
 * instead of returning a partly filled object.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class DialogAccountSucessBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogSuccessOk;

  @NonNull
  public final LinearLayout rlRegisterDialogSuccess;

  private DialogAccountSucessBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogSuccessOk, @NonNull LinearLayout rlRegisterDialogSuccess) {
    this.rootView = rootView;
    this.dialogSuccessOk = dialogSuccessOk;
    this.rlRegisterDialogSuccess = rlRegisterDialogSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountSucessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountSucessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; attaching is left to the branch
    // below so bind gets the inflated root itself.
    View root = inflater.inflate(R.layout.dialog_account_sucess, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountSucessBinding bind(@NonNull View rootView) {
    int id;
    // A null result at either lookup breaks here with id still set to that lookup's id.
    missingId: {
      id = R.id.dialog_success_ok;
      Button dialogSuccessOk = rootView.findViewById(id);
      if (dialogSuccessOk == null) {
        break missingId;
      }

      id = R.id.rl_register_dialog_success;
      LinearLayout rlRegisterDialogSuccess = rootView.findViewById(id);
      if (rlRegisterDialogSuccess == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when bind is handed a view that is not a
      // RelativeLayout.
      return new DialogAccountSucessBinding((RelativeLayout) rootView, dialogSuccessOk,
          rlRegisterDialogSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
