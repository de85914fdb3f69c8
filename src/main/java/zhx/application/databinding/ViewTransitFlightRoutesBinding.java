/*
 * Wraps an inflated view_transit_flight_routes layout, whose root is a LinearLayout holding two
 * ImageViews and twenty-six TextViews, so callers reach each child through a final field instead
 * of calling findViewById again. Both inflate overloads end in bind, which looks up every child by
 * id, stops at the first one that is absent and throws a NullPointerException naming it. When all
 * are found, bind hands them to the private constructor. The fields are set once there, so a
 * binding stays tied to the single view tree it was built from.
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

/**
 * Instances can only come from bind, because the constructor is private, so an instance is never
 * built with a child missing.
 */
public final class ViewTransitFlightRoutesBinding implements ViewBinding {
  /**
   * Exposed through getRoot; typed as LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is non-null once the constructor runs, because bind only reaches the
   * constructor after every lookup has succeeded.
   */
  @NonNull
  public final ImageView airLineImg;

  @NonNull
  public final TextView airlineName;

  @NonNull
  public final TextView craf;

  @NonNull
  public final TextView depCity;

  @NonNull
  public final TextView desCity;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView endNue;

  @NonNull
  public final TextView endtime;

  @NonNull
  public final TextView flyTime;

  @NonNull
  public final TextView flyTime2;

  @NonNull
  public final TextView istTransit;

  @NonNull
  public final TextView routeText;

  @NonNull
  public final ImageView secondAirLineImg;

  @NonNull
  public final TextView secondAirlineName;

  @NonNull
  public final TextView secondCraf;

  @NonNull
  public final TextView secondEndNue;

  @NonNull
  public final TextView secondEndtime;

  @NonNull
  public final TextView secondStartDate;

  @NonNull
  public final TextView secondStartNue;

  @NonNull
  public final TextView secondStartTime;

  @NonNull
  public final TextView secondeEndDate;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView startNue;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView transitPlace;

  @NonNull
  public final TextView transitTime;

  @NonNull
  public final TextView tvDinner;

  @NonNull
  public final TextView tvSecondDinner;

  /**
   * Parameters arrive in the order bind passes them. Most of them share the TextView type, so
   * swapping two arguments still compiles and would silently attach a field to the wrong view.
   */
  private ViewTransitFlightRoutesBinding(@NonNull LinearLayout rootView, @NonNull ImageView airLineImg,
      @NonNull TextView airlineName, @NonNull TextView craf, @NonNull TextView depCity,
      @NonNull TextView desCity, @NonNull TextView endDate, @NonNull TextView endNue,
      @NonNull TextView endtime, @NonNull TextView flyTime, @NonNull TextView flyTime2,
      @NonNull TextView istTransit, @NonNull TextView routeText, @NonNull ImageView secondAirLineImg,
      @NonNull TextView secondAirlineName, @NonNull TextView secondCraf,
      @NonNull TextView secondEndNue, @NonNull TextView secondEndtime,
      @NonNull TextView secondStartDate, @NonNull TextView secondStartNue,
      @NonNull TextView secondStartTime, @NonNull TextView secondeEndDate,
      @NonNull TextView startDate, @NonNull TextView startNue, @NonNull TextView startTime,
      @NonNull TextView transitPlace, @NonNull TextView transitTime, @NonNull TextView tvDinner,
      @NonNull TextView tvSecondDinner) {
    this.rootView = rootView;
    this.airLineImg = airLineImg;
    this.airlineName = airlineName;
    this.craf = craf;
    this.depCity = depCity;
    this.desCity = desCity;
    this.endDate = endDate;
    this.endNue = endNue;
    this.endtime = endtime;
    this.flyTime = flyTime;
    this.flyTime2 = flyTime2;
    this.istTransit = istTransit;
    this.routeText = routeText;
    this.secondAirLineImg = secondAirLineImg;
    this.secondAirlineName = secondAirlineName;
    this.secondCraf = secondCraf;
    this.secondEndNue = secondEndNue;
    this.secondEndtime = secondEndtime;
    this.secondStartDate = secondStartDate;
    this.secondStartNue = secondStartNue;
    this.secondStartTime = secondStartTime;
    this.secondeEndDate = secondeEndDate;
    this.startDate = startDate;
    this.startNue = startNue;
    this.startTime = startTime;
    this.transitPlace = transitPlace;
    this.transitTime = transitTime;
    this.tvDinner = tvDinner;
    this.tvSecondDinner = tvSecondDinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransitFlightRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout parameters from. The root's
    // layout_ attributes are therefore not applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransitFlightRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that its LayoutParams are used, but attachToRoot stays false.
    // Attaching is done separately below so that inflate returns the layout root itself. With
    // true, the inflater would return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.view_transit_flight_routes, parent, false);
    // Adds the root only on request, leaving the caller to place it otherwise.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTransitFlightRoutesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Any break jumps past this block to the error lines at the end. Only the return inside the
    // block leaves bind normally. For example, if craf and depCity were both absent, the check on
    // craf breaks first, and the exception names craf.
    missingId: {
      id = R.id.air_line_img;
      // A view found under this id but of another class fails this cast with a ClassCastException,
      // not the missing-view error.
      ImageView airLineImg = (ImageView) rootView.findViewById(id);
      if (airLineImg == null) {
        break missingId;
      }

      id = R.id.airlineName;
      TextView airlineName = (TextView) rootView.findViewById(id);
      if (airlineName == null) {
        break missingId;
      }

      id = R.id.craf;
      TextView craf = (TextView) rootView.findViewById(id);
      if (craf == null) {
        break missingId;
      }

      id = R.id.depCity;
      TextView depCity = (TextView) rootView.findViewById(id);
      if (depCity == null) {
        break missingId;
      }

      id = R.id.desCity;
      TextView desCity = (TextView) rootView.findViewById(id);
      if (desCity == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = (TextView) rootView.findViewById(id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.endNue;
      TextView endNue = (TextView) rootView.findViewById(id);
      if (endNue == null) {
        break missingId;
      }

      id = R.id.endtime;
      TextView endtime = (TextView) rootView.findViewById(id);
      if (endtime == null) {
        break missingId;
      }

      id = R.id.flyTime;
      TextView flyTime = (TextView) rootView.findViewById(id);
      if (flyTime == null) {
        break missingId;
      }

      id = R.id.flyTime2;
      TextView flyTime2 = (TextView) rootView.findViewById(id);
      if (flyTime2 == null) {
        break missingId;
      }

      id = R.id.istTransit;
      TextView istTransit = (TextView) rootView.findViewById(id);
      if (istTransit == null) {
        break missingId;
      }

      id = R.id.route_text;
      TextView routeText = (TextView) rootView.findViewById(id);
      if (routeText == null) {
        break missingId;
      }

      id = R.id.second_air_line_img;
      ImageView secondAirLineImg = (ImageView) rootView.findViewById(id);
      if (secondAirLineImg == null) {
        break missingId;
      }

      id = R.id.secondAirlineName;
      TextView secondAirlineName = (TextView) rootView.findViewById(id);
      if (secondAirlineName == null) {
        break missingId;
      }

      id = R.id.secondCraf;
      TextView secondCraf = (TextView) rootView.findViewById(id);
      if (secondCraf == null) {
        break missingId;
      }

      id = R.id.secondEndNue;
      TextView secondEndNue = (TextView) rootView.findViewById(id);
      if (secondEndNue == null) {
        break missingId;
      }

      id = R.id.secondEndtime;
      TextView secondEndtime = (TextView) rootView.findViewById(id);
      if (secondEndtime == null) {
        break missingId;
      }

      id = R.id.secondStartDate;
      TextView secondStartDate = (TextView) rootView.findViewById(id);
      if (secondStartDate == null) {
        break missingId;
      }

      id = R.id.secondStartNue;
      TextView secondStartNue = (TextView) rootView.findViewById(id);
      if (secondStartNue == null) {
        break missingId;
      }

      id = R.id.secondStartTime;
      TextView secondStartTime = (TextView) rootView.findViewById(id);
      if (secondStartTime == null) {
        break missingId;
      }

      id = R.id.secondeEndDate;
      TextView secondeEndDate = (TextView) rootView.findViewById(id);
      if (secondeEndDate == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = (TextView) rootView.findViewById(id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.startNue;
      TextView startNue = (TextView) rootView.findViewById(id);
      if (startNue == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = (TextView) rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.transit_place;
      TextView transitPlace = (TextView) rootView.findViewById(id);
      if (transitPlace == null) {
        break missingId;
      }

      id = R.id.transit_time;
      TextView transitTime = (TextView) rootView.findViewById(id);
      if (transitTime == null) {
        break missingId;
      }

      id = R.id.tv_dinner;
      TextView tvDinner = (TextView) rootView.findViewById(id);
      if (tvDinner == null) {
        break missingId;
      }

      id = R.id.tv_second_dinner;
      TextView tvSecondDinner = (TextView) rootView.findViewById(id);
      if (tvSecondDinner == null) {
        break missingId;
      }

      // All lookups succeeded at this point. The cast of rootView is the last check and throws
      // ClassCastException if the root is another class.
      return new ViewTransitFlightRoutesBinding((LinearLayout) rootView, airLineImg, airlineName,
          craf, depCity, desCity, endDate, endNue, endtime, flyTime, flyTime2, istTransit,
          routeText, secondAirLineImg, secondAirlineName, secondCraf, secondEndNue, secondEndtime,
          secondStartDate, secondStartNue, secondStartTime, secondeEndDate, startDate, startNue,
          startTime, transitPlace, transitTime, tvDinner, tvSecondDinner);
    }
    // id still holds the last value assigned before the break, which is the id of the view that
    // was not found. getResourceName turns it into a readable name of the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the layout mismatch at bind time rather than as a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
