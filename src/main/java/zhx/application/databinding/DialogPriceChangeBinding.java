/*
 * Binds the dialog_price_change layout, whose root is a LinearLayout, to fields for its confirm
 * and return buttons, its message text view and its content container. inflate creates the view
 * tree and passes its root to bind. bind checks the four children by ID in order and constructs
 * the holder only when none is missing; otherwise it throws with the missing view's resource name.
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

/**
 * Every field is assigned once in the private constructor, which only bind reaches, so none can be
 * null.
 */
public final class DialogPriceChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogConfirm;

  @NonNull
  public final TextView dialogMsg;

  @NonNull
  public final Button dialogReturn;

  @NonNull
  public final LinearLayout rlDialogContent;

  private DialogPriceChangeBinding(@NonNull LinearLayout rootView, @NonNull Button dialogConfirm,
      @NonNull TextView dialogMsg, @NonNull Button dialogReturn,
      @NonNull LinearLayout rlDialogContent) {
    this.rootView = rootView;
    this.dialogConfirm = dialogConfirm;
    this.dialogMsg = dialogMsg;
    this.dialogReturn = dialogReturn;
    this.rlDialogContent = rlDialogContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPriceChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPriceChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_price_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPriceChangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findViewById searches the root and its descendants; the first null result jumps past the
    // return with id holding that view's ID.
    missingId: {
      id = R.id.dialog_confirm;
      Button dialogConfirm = rootView.findViewById(id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_msg;
      TextView dialogMsg = rootView.findViewById(id);
      if (dialogMsg == null) {
        break missingId;
      }

      id = R.id.dialog_return;
      Button dialogReturn = rootView.findViewById(id);
      if (dialogReturn == null) {
        break missingId;
      }

      id = R.id.rl_dialog_content;
      LinearLayout rlDialogContent = rootView.findViewById(id);
      if (rlDialogContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogPriceChangeBinding((LinearLayout) rootView, dialogConfirm, dialogMsg,
          dialogReturn, rlDialogContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
