/*
 * Binds the activity_flight_qry layout's title bar and reserve title to typed fields.
 * rlFlightReservation is the RelativeLayout root itself, not a looked-up child. inflate inflates
 * the layout and passes the root to bind, and bind throws a NullPointerException naming the first
 * of its two ids it cannot find.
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
import zhx.application.layout.TitleBar;

public final class ActivityFlightQryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlFlightReservation;

  @NonNull
  public final TitleBar rlFlightTitle;

  @NonNull
  public final TextView tvReserveTitle;

  private ActivityFlightQryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlFlightReservation, @NonNull TitleBar rlFlightTitle,
      @NonNull TextView tvReserveTitle) {
    this.rootView = rootView;
    this.rlFlightReservation = rlFlightReservation;
    this.rlFlightTitle = rlFlightTitle;
    this.tvReserveTitle = tvReserveTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlightQryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlightQryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done separately, so the
    // returned view is the layout root, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_flight_qry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlightQryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Assigned before any lookup, so if the root is not a RelativeLayout the cast throws
      // ClassCastException before any missing id is checked.
      RelativeLayout rlFlightReservation = (RelativeLayout) rootView;

      id = R.id.rl_flight_title;
      TitleBar rlFlightTitle = rootView.findViewById(id);
      if (rlFlightTitle == null) {
        break missingId;
      }

      id = R.id.tv_reserve_title;
      TextView tvReserveTitle = rootView.findViewById(id);
      if (tvReserveTitle == null) {
        break missingId;
      }

      return new ActivityFlightQryBinding((RelativeLayout) rootView, rlFlightReservation,
          rlFlightTitle, tvReserveTitle);
    }
    // Reached only when a lookup broke out, with id naming that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
