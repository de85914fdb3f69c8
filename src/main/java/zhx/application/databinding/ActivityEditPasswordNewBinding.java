/*
 * Wraps the activity_edit_password_new layout, whose ConstraintLayout root is the only view the
 * binding keeps.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class ActivityEditPasswordNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityEditPasswordNewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPasswordNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPasswordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches the root when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_password_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPasswordNewBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard; it reports a null argument as
    // "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new ActivityEditPasswordNewBinding((ConstraintLayout) rootView);
  }
}
