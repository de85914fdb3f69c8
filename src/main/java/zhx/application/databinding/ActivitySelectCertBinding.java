/*
 * Binds the activity_select_cert layout, whose only view is a RecyclerView root. bind has no child
 * lookup that could catch a missing view, so it checks the root for null itself. It then exposes
 * the root both through getRoot and through the recyclerView field.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class ActivitySelectCertBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ActivitySelectCertBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the RecyclerView root, not the parent.
    View root = inflater.inflate(R.layout.activity_select_cert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCertBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // A cast of null would succeed and leave both fields null, so the root is rejected up front.
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ActivitySelectCertBinding((RecyclerView) rootView, recyclerView);
  }
}
