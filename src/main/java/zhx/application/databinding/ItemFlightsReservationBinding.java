/*
 * Holds typed references to the views of the item_flights_reservation layout, seventeen child
 * views plus the LinearLayout root. inflate builds the layout and passes its root to bind; code
 * that already has a root calls bind directly. bind looks up each child by ID in a fixed order,
 * builds the binding through the private constructor once every lookup succeeds, and otherwise
 * throws NullPointerException with the resource name of the first ID it could not find. The fields
 * are final and public, so callers read the views straight from the binding after construction.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class ItemFlightsReservationBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to LinearLayout, so a root of any other type
   * fails with ClassCastException before any field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named with a capital letter to match the Discount ID that bind looks up.
   */
  @NonNull
  public final TextView Discount;

  /**
   * air_line_img1/air_line_img2 and airlineName1/airlineName2 are looked up separately, and all
   * four are required; a layout containing only the first of each pair makes bind throw.
   */
  @NonNull
  public final ImageView airLineImg1;

  @NonNull
  public final ImageView airLineImg2;

  @NonNull
  public final TextView airlineName1;

  @NonNull
  public final TextView airlineName2;

  @NonNull
  public final TextView arrCity;

  @NonNull
  public final TextView arrTime;

  @NonNull
  public final TextView depCity;

  @NonNull
  public final TextView depTime;

  @NonNull
  public final TextView gpPrice;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView qizimu;

  @NonNull
  public final LinearLayout rightLin;

  @NonNull
  public final TextView stopNum;

  @NonNull
  public final TextView tvMoreDays;

  @NonNull
  public final TextView zhuanzhuancity;

  /**
   * Private so that the only way to get an instance is through bind, after all seventeen lookups
   * have returned non-null views.
   */
  private ItemFlightsReservationBinding(@NonNull LinearLayout rootView, @NonNull TextView Discount,
      @NonNull ImageView airLineImg1, @NonNull ImageView airLineImg2,
      @NonNull TextView airlineName1, @NonNull TextView airlineName2, @NonNull TextView arrCity,
      @NonNull TextView arrTime, @NonNull TextView depCity, @NonNull TextView depTime,
      @NonNull TextView gpPrice, @NonNull RelativeLayout itemLayout,
      @NonNull LinearLayout priceLayout, @NonNull TextView qizimu, @NonNull LinearLayout rightLin,
      @NonNull TextView stopNum, @NonNull TextView tvMoreDays, @NonNull TextView zhuanzhuancity) {
    this.rootView = rootView;
    this.Discount = Discount;
    this.airLineImg1 = airLineImg1;
    this.airLineImg2 = airLineImg2;
    this.airlineName1 = airlineName1;
    this.airlineName2 = airlineName2;
    this.arrCity = arrCity;
    this.arrTime = arrTime;
    this.depCity = depCity;
    this.depTime = depTime;
    this.gpPrice = gpPrice;
    this.itemLayout = itemLayout;
    this.priceLayout = priceLayout;
    this.qizimu = qizimu;
    this.rightLin = rightLin;
    this.stopNum = stopNum;
    this.tvMoreDays = tvMoreDays;
    this.zhuanzhuancity = zhuanzhuancity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlightsReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root has no container layout parameters and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlightsReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root while
    // still letting the parent supply layout parameters; the optional addView below then does the
    // attaching.
    View root = inflater.inflate(R.layout.item_flights_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks one of the expected IDs fails here, at inflation, rather than when a
    // field is first used.
    return bind(root);
  }

  @NonNull
  public static ItemFlightsReservationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Leaving this labeled block by break skips the return, so control reaches the throw with id
    // set to the ID whose lookup returned null.
    missingId: {
      // The order of the lookups decides which ID is reported when several are missing: if both
      // Discount and qizimu are absent, only Discount is named.
      id = R.id.Discount;
      TextView Discount = (TextView) rootView.findViewById(id);
      if (Discount == null) {
        break missingId;
      }

      id = R.id.air_line_img1;
      ImageView airLineImg1 = (ImageView) rootView.findViewById(id);
      if (airLineImg1 == null) {
        break missingId;
      }

      id = R.id.air_line_img2;
      ImageView airLineImg2 = (ImageView) rootView.findViewById(id);
      if (airLineImg2 == null) {
        break missingId;
      }

      id = R.id.airlineName1;
      TextView airlineName1 = (TextView) rootView.findViewById(id);
      if (airlineName1 == null) {
        break missingId;
      }

      id = R.id.airlineName2;
      TextView airlineName2 = (TextView) rootView.findViewById(id);
      if (airlineName2 == null) {
        break missingId;
      }

      id = R.id.arrCity;
      TextView arrCity = (TextView) rootView.findViewById(id);
      if (arrCity == null) {
        break missingId;
      }

      id = R.id.arrTime;
      TextView arrTime = (TextView) rootView.findViewById(id);
      if (arrTime == null) {
        break missingId;
      }

      id = R.id.depCity;
      TextView depCity = (TextView) rootView.findViewById(id);
      if (depCity == null) {
        break missingId;
      }

      id = R.id.depTime;
      TextView depTime = (TextView) rootView.findViewById(id);
      if (depTime == null) {
        break missingId;
      }

      id = R.id.gpPrice;
      TextView gpPrice = (TextView) rootView.findViewById(id);
      if (gpPrice == null) {
        break missingId;
      }

      id = R.id.item_layout;
      RelativeLayout itemLayout = (RelativeLayout) rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = (LinearLayout) rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.qizimu;
      TextView qizimu = (TextView) rootView.findViewById(id);
      if (qizimu == null) {
        break missingId;
      }

      id = R.id.right_lin;
      LinearLayout rightLin = (LinearLayout) rootView.findViewById(id);
      if (rightLin == null) {
        break missingId;
      }

      id = R.id.stopNum;
      TextView stopNum = (TextView) rootView.findViewById(id);
      if (stopNum == null) {
        break missingId;
      }

      id = R.id.tv_more_days;
      TextView tvMoreDays = (TextView) rootView.findViewById(id);
      if (tvMoreDays == null) {
        break missingId;
      }

      id = R.id.zhuanzhuancity;
      TextView zhuanzhuancity = (TextView) rootView.findViewById(id);
      if (zhuanzhuancity == null) {
        break missingId;
      }

      // Reached only after every lookup above found its view; the root is passed cast to
      // LinearLayout together with the children in the constructor's parameter order.
      return new ItemFlightsReservationBinding((LinearLayout) rootView, Discount, airLineImg1,
          airLineImg2, airlineName1, airlineName2, arrCity, arrTime, depCity, depTime, gpPrice,
          itemLayout, priceLayout, qizimu, rightLin, stopNum, tvMoreDays, zhuanzhuancity);
    }
    // Converts the numeric ID into its resource name, such as one ending in id/tv_more_days, so
    // the exception message identifies the missing view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
