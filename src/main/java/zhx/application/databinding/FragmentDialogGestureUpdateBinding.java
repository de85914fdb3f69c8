/*
 * Typed holder for the fragment_dialog_gesture_update layout. It has the same shape as the gesture
 * dialog binding, with one more TextView bound from tv_valid_login. inflate builds the tree and
 * passes it to bind, which resolves three children in order and throws naming the first id
 * missing. Any constructed instance therefore holds non-null references to the root and all three
 * children.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;
import zhx.application.view.gesture.GestureLockViewGroup;

public final class FragmentDialogGestureUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Assignment from findViewById casts to this custom type, so a different view class under
   * gesture_view fails in bind with ClassCastException.
   */
  @NonNull
  public final GestureLockViewGroup gestureView;

  @NonNull
  public final TextView tvGestureTitle;

  /**
   * The extra view this layout needs beyond the plain gesture dialog; bind fails if it is absent.
   */
  @NonNull
  public final TextView tvValidLogin;

  private FragmentDialogGestureUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull GestureLockViewGroup gestureView, @NonNull TextView tvGestureTitle,
      @NonNull TextView tvValidLogin) {
    this.rootView = rootView;
    this.gestureView = gestureView;
    this.tvGestureTitle = tvGestureTitle;
    this.tvValidLogin = tvValidLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogGestureUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogGestureUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the root's layout params; the addView below attaches it and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_dialog_gesture_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogGestureUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: each null lookup breaks out with id naming the missing view, skipping
    // construction.
    missingId: {
      id = R.id.gesture_view;
      GestureLockViewGroup gestureView = rootView.findViewById(id);
      if (gestureView == null) {
        break missingId;
      }

      id = R.id.tv_gesture_title;
      TextView tvGestureTitle = rootView.findViewById(id);
      if (tvGestureTitle == null) {
        break missingId;
      }

      // Checked last, so a tree that has the gesture view and title but not this view fails naming
      // tv_valid_login.
      id = R.id.tv_valid_login;
      TextView tvValidLogin = rootView.findViewById(id);
      if (tvValidLogin == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the given root must be a RelativeLayout or
      // the cast throws.
      return new FragmentDialogGestureUpdateBinding((RelativeLayout) rootView, gestureView,
          tvGestureTitle, tvValidLogin);
    }
    // Resolves the id kept from the failed lookup into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
