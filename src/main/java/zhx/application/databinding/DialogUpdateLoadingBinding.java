/*
 * Typed holder for the dialog_update_loading layout. inflate builds the view tree and passes it to
 * bind, which checks that the one required child container is present before constructing the
 * binding. Any instance therefore holds both its RelativeLayout root and that child.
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

public final class DialogUpdateLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlDialogLoading;

  private DialogUpdateLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlDialogLoading) {
    this.rootView = rootView;
    this.rlDialogLoading = rlDialogLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attaching, if requested, is done by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A single lookup, but it uses the same break-out pattern as the larger bindings, so a missing
    // view still ends in the named-id exception.
    missingId: {
      id = R.id.rl_dialog_loading;
      RelativeLayout rlDialogLoading = rootView.findViewById(id);
      if (rlDialogLoading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new DialogUpdateLoadingBinding((RelativeLayout) rootView, rlDialogLoading);
    }
    // Reached only when the lookup returned null; the id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
