/*
 * Wraps the dialog_register_failure layout, exposing its root and a single RelativeLayout
 * container found by the ID rl_register_dialog_success. inflate creates the tree and hands the
 * root to bind, which builds the holder if that view exists and otherwise throws with its resource
 * name.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class DialogRegisterFailureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the only child view bound here; its name follows the ID it is looked up by.
   */
  @NonNull
  public final RelativeLayout rlRegisterDialogSuccess;

  private DialogRegisterFailureBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlRegisterDialogSuccess) {
    this.rootView = rootView;
    this.rlRegisterDialogSuccess = rlRegisterDialogSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegisterFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root its layout params, while false returns the root itself for
    // bind.
    View root = inflater.inflate(R.layout.dialog_register_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterFailureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, any break here means rl_register_dialog_success was not found.
    missingId: {
      id = R.id.rl_register_dialog_success;
      RelativeLayout rlRegisterDialogSuccess = rootView.findViewById(id);
      if (rlRegisterDialogSuccess == null) {
        break missingId;
      }

      return new DialogRegisterFailureBinding((RelativeLayout) rootView, rlRegisterDialogSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
