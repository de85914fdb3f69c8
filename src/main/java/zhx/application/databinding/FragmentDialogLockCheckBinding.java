/*
 * Typed holder for the fragment_dialog_lock_check layout: a RelativeLayout root holding a
 * GestureLockViewGroup and four TextViews. inflate builds the tree and passes it to bind. bind
 * resolves the five children in a fixed order, gesture view first and tv_skip last, and either
 * constructs the binding or throws naming the first id not found. Callers reach the whole screen
 * through getRoot and each child through its public field.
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

public final class FragmentDialogLockCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The custom view type is applied by the implicit cast on findViewById's result, so another
   * class under this id throws ClassCastException in bind.
   */
  @NonNull
  public final GestureLockViewGroup gestureView;

  @NonNull
  public final TextView tvFingerAlert;

  @NonNull
  public final TextView tvGestureMessage;

  @NonNull
  public final TextView tvOtherLogin;

  @NonNull
  public final TextView tvSkip;

  private FragmentDialogLockCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull GestureLockViewGroup gestureView, @NonNull TextView tvFingerAlert,
      @NonNull TextView tvGestureMessage, @NonNull TextView tvOtherLogin,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.gestureView = gestureView;
    this.tvFingerAlert = tvFingerAlert;
    this.tvGestureMessage = tvGestureMessage;
    this.tvOtherLogin = tvOtherLogin;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogLockCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogLockCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; any attaching happens through addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_lock_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogLockCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: id is updated before each lookup so a break leaves it naming the view that
    // was missing.
    missingId: {
      id = R.id.gesture_view;
      GestureLockViewGroup gestureView = rootView.findViewById(id);
      if (gestureView == null) {
        break missingId;
      }

      id = R.id.tv_finger_alert;
      TextView tvFingerAlert = rootView.findViewById(id);
      if (tvFingerAlert == null) {
        break missingId;
      }

      id = R.id.tv_gesture_message;
      TextView tvGestureMessage = rootView.findViewById(id);
      if (tvGestureMessage == null) {
        break missingId;
      }

      id = R.id.tv_other_login;
      TextView tvOtherLogin = rootView.findViewById(id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      // Last of the five lookups, e.g. a tree with every view except tv_skip fails here, after
      // four successful lookups.
      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new FragmentDialogLockCheckBinding((RelativeLayout) rootView, gestureView,
          tvFingerAlert, tvGestureMessage, tvOtherLogin, tvSkip);
    }
    // The failed id is resolved to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
