/*
 * Typed view holder for the view_flight_routes layout: inflate creates the layout and passes its
 * root to bind, which looks up fifteen child views by id. If any is absent, bind throws a
 * NullPointerException naming the first absent id; otherwise it builds an instance whose public
 * fields point straight at those views. Callers read the fields instead of calling findViewById
 * again.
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
 * Instances exist only through bind, so each field is non-null once one is returned.
 */
public final class ViewFlightRoutesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one ImageView; the other fourteen child fields are TextViews.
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
  public final TextView istTransit;

  @NonNull
  public final TextView routeText;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView startNue;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView tvDinner;

  /**
   * Private, so field values come only from bind's successful lookups.
   */
  private ViewFlightRoutesBinding(@NonNull LinearLayout rootView, @NonNull ImageView airLineImg,
      @NonNull TextView airlineName, @NonNull TextView craf, @NonNull TextView depCity,
      @NonNull TextView desCity, @NonNull TextView endDate, @NonNull TextView endNue,
      @NonNull TextView endtime, @NonNull TextView flyTime, @NonNull TextView istTransit,
      @NonNull TextView routeText, @NonNull TextView startDate, @NonNull TextView startNue,
      @NonNull TextView startTime, @NonNull TextView tvDinner) {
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
    this.istTransit = istTransit;
    this.routeText = routeText;
    this.startDate = startDate;
    this.startNue = startNue;
    this.startTime = startTime;
    this.tvDinner = tvDinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlightRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, so whoever
    // adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlightRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when attaching, so inflate returns the layout root
    // rather than the parent while still using the parent to build layout params; the root is then
    // added by hand.
    View root = inflater.inflate(R.layout.view_flight_routes, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlightRoutesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the absent view; for
    // example, if only R.id.flyTime were missing, the first eight lookups succeed, id stays
    // R.id.flyTime and control jumps past the return to build the error.
    missingId: {
      id = R.id.air_line_img;
      // findViewById searches the root and all its descendants and returns the first match for the
      // id.
      ImageView airLineImg = rootView.findViewById(id);
      if (airLineImg == null) {
        break missingId;
      }

      id = R.id.airlineName;
      TextView airlineName = rootView.findViewById(id);
      if (airlineName == null) {
        break missingId;
      }

      id = R.id.craf;
      TextView craf = rootView.findViewById(id);
      if (craf == null) {
        break missingId;
      }

      id = R.id.depCity;
      TextView depCity = rootView.findViewById(id);
      if (depCity == null) {
        break missingId;
      }

      id = R.id.desCity;
      TextView desCity = rootView.findViewById(id);
      if (desCity == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = rootView.findViewById(id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.endNue;
      TextView endNue = rootView.findViewById(id);
      if (endNue == null) {
        break missingId;
      }

      id = R.id.endtime;
      TextView endtime = rootView.findViewById(id);
      if (endtime == null) {
        break missingId;
      }

      id = R.id.flyTime;
      TextView flyTime = rootView.findViewById(id);
      if (flyTime == null) {
        break missingId;
      }

      id = R.id.istTransit;
      TextView istTransit = rootView.findViewById(id);
      if (istTransit == null) {
        break missingId;
      }

      id = R.id.route_text;
      TextView routeText = rootView.findViewById(id);
      if (routeText == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = rootView.findViewById(id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.startNue;
      TextView startNue = rootView.findViewById(id);
      if (startNue == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.tv_dinner;
      TextView tvDinner = rootView.findViewById(id);
      if (tvDinner == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new ViewFlightRoutesBinding((LinearLayout) rootView, airLineImg, airlineName, craf,
          depCity, desCity, endDate, endNue, endtime, flyTime, istTransit, routeText, startDate,
          startNue, startTime, tvDinner);
    }
    // getResourceName gives the full package:type/entry name of the missing id, which goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
