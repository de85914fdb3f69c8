/*
 * Gives typed access to the nine child views of the item_transit_trip1 layout, whose root is a
 * LinearLayout. Two of them, startCityTrip1 and arriveCityTrip1, are the app's AutoFitTextView
 * rather than plain TextView. The inflate overloads create the tree and pass it to bind. bind
 * resolves each child by id in a fixed order and either throws a NullPointerException naming the
 * first absent id or builds the binding with every view non-null.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;
import zhx.application.util.AutoFitTextView;

public final class ItemTransitTrip1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView airplaneModelTrip1;

  @NonNull
  public final TextView arrTransitTimeTrip1;

  /**
   * Declared as AutoFitTextView, so bind casts the found view to that class; a plain TextView
   * under this id would throw ClassCastException.
   */
  @NonNull
  public final AutoFitTextView arriveCityTrip1;

  @NonNull
  public final ImageView companyLogoTrip1;

  @NonNull
  public final TextView companyTrip1;

  @NonNull
  public final TextView depDinnerTrip1;

  @NonNull
  public final TextView depStartTimeTrip1;

  @NonNull
  public final TextView linePositionTrip1;

  @NonNull
  public final AutoFitTextView startCityTrip1;

  /**
   * Private, so instances come only from bind after all nine lookups have found a view.
   */
  private ItemTransitTrip1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView airplaneModelTrip1, @NonNull TextView arrTransitTimeTrip1,
      @NonNull AutoFitTextView arriveCityTrip1, @NonNull ImageView companyLogoTrip1,
      @NonNull TextView companyTrip1, @NonNull TextView depDinnerTrip1,
      @NonNull TextView depStartTimeTrip1, @NonNull TextView linePositionTrip1,
      @NonNull AutoFitTextView startCityTrip1) {
    this.rootView = rootView;
    this.airplaneModelTrip1 = airplaneModelTrip1;
    this.arrTransitTimeTrip1 = arrTransitTimeTrip1;
    this.arriveCityTrip1 = arriveCityTrip1;
    this.companyLogoTrip1 = companyLogoTrip1;
    this.companyTrip1 = companyTrip1;
    this.depDinnerTrip1 = depDinnerTrip1;
    this.depStartTimeTrip1 = depStartTimeTrip1;
    this.linePositionTrip1 = linePositionTrip1;
    this.startCityTrip1 = startCityTrip1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransitTrip1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing attaches the root and no parent supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransitTrip1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the optional addView below does that.
    View root = inflater.inflate(R.layout.item_transit_trip1, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransitTrip1Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    // Each null lookup leaves this block with id still naming the failed view. For example, if
    // companyLogoTrip1 and startCityTrip1 are both missing, the error names companyLogoTrip1,
    // since it is looked up fourth and startCityTrip1 last.
    missingId: {
      id = R.id.airplaneModelTrip1;
      TextView airplaneModelTrip1 = (TextView) rootView.findViewById(id);
      if (airplaneModelTrip1 == null) {
        break missingId;
      }

      id = R.id.arrTransitTimeTrip1;
      TextView arrTransitTimeTrip1 = (TextView) rootView.findViewById(id);
      if (arrTransitTimeTrip1 == null) {
        break missingId;
      }

      id = R.id.arriveCityTrip1;
      AutoFitTextView arriveCityTrip1 = (AutoFitTextView) rootView.findViewById(id);
      if (arriveCityTrip1 == null) {
        break missingId;
      }

      id = R.id.companyLogoTrip1;
      ImageView companyLogoTrip1 = (ImageView) rootView.findViewById(id);
      if (companyLogoTrip1 == null) {
        break missingId;
      }

      id = R.id.companyTrip1;
      TextView companyTrip1 = (TextView) rootView.findViewById(id);
      if (companyTrip1 == null) {
        break missingId;
      }

      id = R.id.depDinnerTrip1;
      TextView depDinnerTrip1 = (TextView) rootView.findViewById(id);
      if (depDinnerTrip1 == null) {
        break missingId;
      }

      id = R.id.depStartTimeTrip1;
      TextView depStartTimeTrip1 = (TextView) rootView.findViewById(id);
      if (depStartTimeTrip1 == null) {
        break missingId;
      }

      id = R.id.linePositionTrip1;
      TextView linePositionTrip1 = (TextView) rootView.findViewById(id);
      if (linePositionTrip1 == null) {
        break missingId;
      }

      id = R.id.startCityTrip1;
      AutoFitTextView startCityTrip1 = (AutoFitTextView) rootView.findViewById(id);
      if (startCityTrip1 == null) {
        break missingId;
      }

      // Only reached with all nine views found. The root is cast to LinearLayout here, and any
      // other root type throws ClassCastException.
      return new ItemTransitTrip1Binding((LinearLayout) rootView, airplaneModelTrip1,
          arrTransitTimeTrip1, arriveCityTrip1, companyLogoTrip1, companyTrip1, depDinnerTrip1,
          depStartTimeTrip1, linePositionTrip1, startCityTrip1);
    }
    // Resolves the numeric id of the missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
