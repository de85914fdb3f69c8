/*
 * Gives typed access to the nine child views of the item_transit_trip2 layout under a LinearLayout
 * root, with the same view types and lookup order as the first-trip binding but with ids ending in
 * Trip2. inflate builds the tree and always finishes in bind. bind either finds every child and
 * stores it in a final field, or throws a NullPointerException that names the first id it could
 * not find.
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

public final class ItemTransitTrip2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView airplaneModelTrip2;

  @NonNull
  public final TextView arrTransitTimeTrip2;

  /**
   * bind casts the view found under arriveCityTrip2 to AutoFitTextView, so the layout must use
   * that class or the cast throws ClassCastException; the same holds for startCityTrip2.
   */
  @NonNull
  public final AutoFitTextView arriveCityTrip2;

  @NonNull
  public final ImageView companyLogoTrip2;

  @NonNull
  public final TextView companyTrip2;

  @NonNull
  public final TextView depDinnerTrip2;

  @NonNull
  public final TextView depStartTimeTrip2;

  @NonNull
  public final TextView linePositionTrip2;

  @NonNull
  public final AutoFitTextView startCityTrip2;

  /**
   * Only bind calls this, and only after it has checked all nine views for null.
   */
  private ItemTransitTrip2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView airplaneModelTrip2, @NonNull TextView arrTransitTimeTrip2,
      @NonNull AutoFitTextView arriveCityTrip2, @NonNull ImageView companyLogoTrip2,
      @NonNull TextView companyTrip2, @NonNull TextView depDinnerTrip2,
      @NonNull TextView depStartTimeTrip2, @NonNull TextView linePositionTrip2,
      @NonNull AutoFitTextView startCityTrip2) {
    this.rootView = rootView;
    this.airplaneModelTrip2 = airplaneModelTrip2;
    this.arrTransitTimeTrip2 = arrTransitTimeTrip2;
    this.arriveCityTrip2 = arriveCityTrip2;
    this.companyLogoTrip2 = companyLogoTrip2;
    this.companyTrip2 = companyTrip2;
    this.depDinnerTrip2 = depDinnerTrip2;
    this.depStartTimeTrip2 = depStartTimeTrip2;
    this.linePositionTrip2 = linePositionTrip2;
    this.startCityTrip2 = startCityTrip2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransitTrip2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: nothing is attached and no parent supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransitTrip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching out of the inflater, while a non-null parent still determines
    // the root's layout params.
    View root = inflater.inflate(R.layout.item_transit_trip2, parent, false);
    // Adding to the parent needs parent to be non-null when attachToParent is true, or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransitTrip2Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    // Lookups go in the written order and stop at the first null result. If arrTransitTimeTrip2
    // and linePositionTrip2 are both missing, the exception names arrTransitTimeTrip2, the second
    // lookup, rather than linePositionTrip2, the eighth.
    missingId: {
      id = R.id.airplaneModelTrip2;
      TextView airplaneModelTrip2 = (TextView) rootView.findViewById(id);
      if (airplaneModelTrip2 == null) {
        break missingId;
      }

      id = R.id.arrTransitTimeTrip2;
      TextView arrTransitTimeTrip2 = (TextView) rootView.findViewById(id);
      if (arrTransitTimeTrip2 == null) {
        break missingId;
      }

      id = R.id.arriveCityTrip2;
      AutoFitTextView arriveCityTrip2 = (AutoFitTextView) rootView.findViewById(id);
      if (arriveCityTrip2 == null) {
        break missingId;
      }

      id = R.id.companyLogoTrip2;
      ImageView companyLogoTrip2 = (ImageView) rootView.findViewById(id);
      if (companyLogoTrip2 == null) {
        break missingId;
      }

      id = R.id.companyTrip2;
      TextView companyTrip2 = (TextView) rootView.findViewById(id);
      if (companyTrip2 == null) {
        break missingId;
      }

      id = R.id.depDinnerTrip2;
      TextView depDinnerTrip2 = (TextView) rootView.findViewById(id);
      if (depDinnerTrip2 == null) {
        break missingId;
      }

      id = R.id.depStartTimeTrip2;
      TextView depStartTimeTrip2 = (TextView) rootView.findViewById(id);
      if (depStartTimeTrip2 == null) {
        break missingId;
      }

      id = R.id.linePositionTrip2;
      TextView linePositionTrip2 = (TextView) rootView.findViewById(id);
      if (linePositionTrip2 == null) {
        break missingId;
      }

      id = R.id.startCityTrip2;
      AutoFitTextView startCityTrip2 = (AutoFitTextView) rootView.findViewById(id);
      if (startCityTrip2 == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. The root is cast to LinearLayout at this point.
      return new ItemTransitTrip2Binding((LinearLayout) rootView, airplaneModelTrip2,
          arrTransitTimeTrip2, arriveCityTrip2, companyLogoTrip2, companyTrip2, depDinnerTrip2,
          depStartTimeTrip2, linePositionTrip2, startCityTrip2);
    }
    // The message uses the resource name of the id that failed, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
