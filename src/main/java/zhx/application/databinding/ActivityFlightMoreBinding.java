/*
 * Binds the views of the activity_flight_more layout to typed final fields. Callers get an
 * instance from inflate, which inflates the layout and passes its root to bind, or they call bind
 * on a root they already have. bind looks up each required id under the root in a fixed order. It
 * then either builds the binding or throws an exception naming the first id it could not find. The
 * root must be a LinearLayout, because bind casts it to that type and getRoot returns it as one.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class ActivityFlightMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView airLineImg;

  @NonNull
  public final TextView airlineName;

  @NonNull
  public final TextView arrCity;

  @NonNull
  public final TextView arrDate;

  @NonNull
  public final TextView arrTime;

  @NonNull
  public final ListView cabinList;

  @NonNull
  public final TextView codeShare;

  @NonNull
  public final TextView depCity;

  @NonNull
  public final TextView depDate;

  @NonNull
  public final TextView depTime;

  @NonNull
  public final TextView favorText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView flightType;

  @NonNull
  public final TextView flyTime;

  /**
   * Typed as a plain View, so callers can use only View methods on it, and on isTxtvMeals, unless
   * they cast it.
   */
  @NonNull
  public final View isCodeShare;

  @NonNull
  public final View isTxtvMeals;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView stopNum;

  @NonNull
  public final TextView tvFlightPriceTitle;

  @NonNull
  public final TextView txtvMeals;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor stores the references without checking them again.
   */
  private ActivityFlightMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView airLineImg,
      @NonNull TextView airlineName, @NonNull TextView arrCity, @NonNull TextView arrDate,
      @NonNull TextView arrTime, @NonNull ListView cabinList, @NonNull TextView codeShare,
      @NonNull TextView depCity, @NonNull TextView depDate, @NonNull TextView depTime,
      @NonNull TextView favorText, @NonNull TextView firstText, @NonNull TextView flightType,
      @NonNull TextView flyTime, @NonNull View isCodeShare, @NonNull View isTxtvMeals,
      @NonNull LinearLayout itemLayout, @NonNull TextView stopNum,
      @NonNull TextView tvFlightPriceTitle, @NonNull TextView txtvMeals) {
    this.rootView = rootView;
    this.airLineImg = airLineImg;
    this.airlineName = airlineName;
    this.arrCity = arrCity;
    this.arrDate = arrDate;
    this.arrTime = arrTime;
    this.cabinList = cabinList;
    this.codeShare = codeShare;
    this.depCity = depCity;
    this.depDate = depDate;
    this.depTime = depTime;
    this.favorText = favorText;
    this.firstText = firstText;
    this.flightType = flightType;
    this.flyTime = flyTime;
    this.isCodeShare = isCodeShare;
    this.isTxtvMeals = isTxtvMeals;
    this.itemLayout = itemLayout;
    this.stopNum = stopNum;
    this.tvFlightPriceTitle = tvFlightPriceTitle;
    this.txtvMeals = txtvMeals;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlightMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlightMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root. attachToRoot
    // stays false and attaching is done by hand below, so the returned view is the layout's own
    // root and not the parent.
    View root = inflater.inflate(R.layout.activity_flight_more, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException, so
      // callers passing true must also pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlightMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the missing view,
    // which skips the return; the code after the block runs only on failure. Lookups run in field
    // order, so if both arrCity and txtvMeals are absent, only arrCity is reported.
    missingId: {
      id = R.id.air_line_img;
      // findViewById searches the root and its descendants, and the result is cast to the local's
      // type. A view with this id but a different class throws ClassCastException instead of
      // breaking out.
      ImageView airLineImg = rootView.findViewById(id);
      if (airLineImg == null) {
        break missingId;
      }

      id = R.id.airlineName;
      TextView airlineName = rootView.findViewById(id);
      if (airlineName == null) {
        break missingId;
      }

      id = R.id.arrCity;
      TextView arrCity = rootView.findViewById(id);
      if (arrCity == null) {
        break missingId;
      }

      id = R.id.arrDate;
      TextView arrDate = rootView.findViewById(id);
      if (arrDate == null) {
        break missingId;
      }

      id = R.id.arrTime;
      TextView arrTime = rootView.findViewById(id);
      if (arrTime == null) {
        break missingId;
      }

      id = R.id.cabin_list;
      ListView cabinList = rootView.findViewById(id);
      if (cabinList == null) {
        break missingId;
      }

      id = R.id.code_share;
      TextView codeShare = rootView.findViewById(id);
      if (codeShare == null) {
        break missingId;
      }

      id = R.id.depCity;
      TextView depCity = rootView.findViewById(id);
      if (depCity == null) {
        break missingId;
      }

      id = R.id.depDate;
      TextView depDate = rootView.findViewById(id);
      if (depDate == null) {
        break missingId;
      }

      id = R.id.depTime;
      TextView depTime = rootView.findViewById(id);
      if (depTime == null) {
        break missingId;
      }

      id = R.id.favor_text;
      TextView favorText = rootView.findViewById(id);
      if (favorText == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.flight_type;
      TextView flightType = rootView.findViewById(id);
      if (flightType == null) {
        break missingId;
      }

      id = R.id.flyTime;
      TextView flyTime = rootView.findViewById(id);
      if (flyTime == null) {
        break missingId;
      }

      id = R.id.is_code_share;
      View isCodeShare = rootView.findViewById(id);
      if (isCodeShare == null) {
        break missingId;
      }

      id = R.id.is_txtv_meals;
      View isTxtvMeals = rootView.findViewById(id);
      if (isTxtvMeals == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.stopNum;
      TextView stopNum = rootView.findViewById(id);
      if (stopNum == null) {
        break missingId;
      }

      id = R.id.tv_flight_price_title;
      TextView tvFlightPriceTitle = rootView.findViewById(id);
      if (tvFlightPriceTitle == null) {
        break missingId;
      }

      id = R.id.txtv_meals;
      TextView txtvMeals = rootView.findViewById(id);
      if (txtvMeals == null) {
        break missingId;
      }

      // The root itself is cast here, so a layout whose root is not a LinearLayout throws
      // ClassCastException even when every id resolves.
      return new ActivityFlightMoreBinding((LinearLayout) rootView, airLineImg, airlineName,
          arrCity, arrDate, arrTime, cabinList, codeShare, depCity, depDate, depTime, favorText,
          firstText, flightType, flyTime, isCodeShare, isTxtvMeals, itemLayout, stopNum,
          tvFlightPriceTitle, txtvMeals);
    }
    // Turns the numeric id into its resource name so the message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
