/*
 * Binds the passenger ffp edit screen: a NestedScrollView root holding delete and save buttons,
 * the FfpNoLayout and FfpTypeLayout inputs, and an error TextView. Callers use inflate() to build
 * the layout or bind() with an existing root. bind() checks the five ids in order and either
 * returns a full instance or throws naming the first id it could not find.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;
import zhx.application.layout.FfpNoLayout;
import zhx.application.layout.FfpTypeLayout;

public final class ActivityPassengerFfpEditBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final FfpNoLayout tlFfpNo;

  @NonNull
  public final FfpTypeLayout tlFfpType;

  @NonNull
  public final TextView tvError;

  /**
   * Only reachable from bind(), which passes non-null views for every argument.
   */
  private ActivityPassengerFfpEditBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnDelete, @NonNull Button btnSave, @NonNull FfpNoLayout tlFfpNo,
      @NonNull FfpTypeLayout tlFfpType, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.tlFfpNo = tlFfpNo;
    this.tlFfpType = tlFfpType;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassengerFfpEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassengerFfpEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in every inflate here, the parent only supplies layout params during inflation. Attaching
    // happens separately, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_passenger_ffp_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassengerFfpEditBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first view that could not be found.
    int id;
    // Same pattern as the other bindings here: id tracks the current lookup, and a missing view
    // breaks out with that id still set.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.tl_ffp_no;
      FfpNoLayout tlFfpNo = rootView.findViewById(id);
      if (tlFfpNo == null) {
        break missingId;
      }

      id = R.id.tl_ffp_type;
      FfpTypeLayout tlFfpType = rootView.findViewById(id);
      if (tlFfpType == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException after all five
      // lookups have passed.
      return new ActivityPassengerFfpEditBinding((NestedScrollView) rootView, btnDelete, btnSave,
          tlFfpNo, tlFfpType, tvError);
    }
    // Resolves the failing id to its resource name before throwing. For example, a layout with no
    // tl_ffp_type reports that name, since btn_delete, btn_save and tl_ffp_no were found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
