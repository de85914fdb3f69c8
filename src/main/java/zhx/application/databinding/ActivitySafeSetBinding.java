/*
 * Binds R.layout.activity_safe_set to an AirFingerButton, an AirGestureButton and an
 * UpdateGestureTextView, each found by id. The LinearLayout root is also stored as llSafeLayout.
 * Both inflate overloads end in bind, which constructs the binding only when all three lookups
 * succeed and otherwise throws naming the first missing id.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;
import zhx.application.view.finger.AirFingerButton;
import zhx.application.view.finger.AirGestureButton;
import zhx.application.view.finger.UpdateGestureTextView;

public final class ActivitySafeSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AirFingerButton buttonFingerPrint;

  @NonNull
  public final AirGestureButton buttonGesture;

  /**
   * The same object as getRoot's result, because bind assigns the root here with no lookup.
   */
  @NonNull
  public final LinearLayout llSafeLayout;

  @NonNull
  public final UpdateGestureTextView tvUpdateGpwd;

  /**
   * Stores its arguments as given. Non-null values are guaranteed only because bind checks each
   * one before calling.
   */
  private ActivitySafeSetBinding(@NonNull LinearLayout rootView,
      @NonNull AirFingerButton buttonFingerPrint, @NonNull AirGestureButton buttonGesture,
      @NonNull LinearLayout llSafeLayout, @NonNull UpdateGestureTextView tvUpdateGpwd) {
    this.rootView = rootView;
    this.buttonFingerPrint = buttonFingerPrint;
    this.buttonGesture = buttonGesture;
    this.llSafeLayout = llSafeLayout;
    this.tvUpdateGpwd = tvUpdateGpwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafeSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_safe_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafeSetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.button_finger_print;
      // The assignment casts the found view to AirFingerButton, so a view of another class with
      // this id throws a ClassCastException.
      AirFingerButton buttonFingerPrint = rootView.findViewById(id);
      if (buttonFingerPrint == null) {
        break missingId;
      }

      id = R.id.button_gesture;
      AirGestureButton buttonGesture = rootView.findViewById(id);
      if (buttonGesture == null) {
        break missingId;
      }

      // Reuses the root rather than searching for a child, so id stays at R.id.button_gesture. A
      // root that is not a LinearLayout fails this cast with a ClassCastException.
      LinearLayout llSafeLayout = (LinearLayout) rootView;

      id = R.id.tv_update_gpwd;
      // Checked last, so it is reported only when both buttons were found.
      UpdateGestureTextView tvUpdateGpwd = rootView.findViewById(id);
      if (tvUpdateGpwd == null) {
        break missingId;
      }

      return new ActivitySafeSetBinding((LinearLayout) rootView, buttonFingerPrint, buttonGesture,
          llSafeLayout, tvUpdateGpwd);
    }
    // Only the break path reaches here, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
