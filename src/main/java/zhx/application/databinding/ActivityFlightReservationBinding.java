/*
 * Binds the activity_flight_reservation layout to typed final fields: twenty-one views found by id
 * under the root, plus rlFlightReservation, which is the RelativeLayout root itself. Callers use
 * inflate, which inflates the layout and passes its root to bind, or call bind on a root they
 * already have. bind checks each id in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first id it could not resolve. The fields are final and set
 * once, so a binding always refers to the views of a single inflated root.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;
import zhx.application.layout.TitleBar;

public final class ActivityFlightReservationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnGoAndBack;

  @NonNull
  public final TextView btnOneWay;

  @NonNull
  public final Button btnQueryFlight;

  /**
   * Typed as a plain View, so callers get only View methods on it unless they cast it.
   */
  @NonNull
  public final View dateDriverView;

  @NonNull
  public final ImageView ivExchange;

  @NonNull
  public final LinearLayout llAirlineCompany;

  @NonNull
  public final LinearLayout llDepartureDate;

  @NonNull
  public final LinearLayout llGoAndBack;

  @NonNull
  public final LinearLayout llReturnDate;

  @NonNull
  public final ImageView normalBookingImage;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final RelativeLayout rlFlightReservation;

  @NonNull
  public final TitleBar rlFlightTitle;

  @NonNull
  public final LinearLayout rlSiteDate;

  @NonNull
  public final TextView tvAirlineCompany;

  @NonNull
  public final TextView tvDepartureDate;

  @NonNull
  public final TextView tvDepartureSite;

  @NonNull
  public final TextView tvDepartureWeek;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvReserveTitle;

  @NonNull
  public final TextView tvReturnDate;

  @NonNull
  public final TextView tvReturnWeek;

  /**
   * Private, so only bind creates instances, after it has checked every view for null; the
   * constructor stores the references as given.
   */
  private ActivityFlightReservationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnGoAndBack, @NonNull TextView btnOneWay, @NonNull Button btnQueryFlight,
      @NonNull View dateDriverView, @NonNull ImageView ivExchange,
      @NonNull LinearLayout llAirlineCompany, @NonNull LinearLayout llDepartureDate,
      @NonNull LinearLayout llGoAndBack, @NonNull LinearLayout llReturnDate,
      @NonNull ImageView normalBookingImage, @NonNull LinearLayout noticeLayout,
      @NonNull RelativeLayout rlFlightReservation, @NonNull TitleBar rlFlightTitle,
      @NonNull LinearLayout rlSiteDate, @NonNull TextView tvAirlineCompany,
      @NonNull TextView tvDepartureDate, @NonNull TextView tvDepartureSite,
      @NonNull TextView tvDepartureWeek, @NonNull TextView tvDestination,
      @NonNull TextView tvReserveTitle, @NonNull TextView tvReturnDate,
      @NonNull TextView tvReturnWeek) {
    this.rootView = rootView;
    this.btnGoAndBack = btnGoAndBack;
    this.btnOneWay = btnOneWay;
    this.btnQueryFlight = btnQueryFlight;
    this.dateDriverView = dateDriverView;
    this.ivExchange = ivExchange;
    this.llAirlineCompany = llAirlineCompany;
    this.llDepartureDate = llDepartureDate;
    this.llGoAndBack = llGoAndBack;
    this.llReturnDate = llReturnDate;
    this.normalBookingImage = normalBookingImage;
    this.noticeLayout = noticeLayout;
    this.rlFlightReservation = rlFlightReservation;
    this.rlFlightTitle = rlFlightTitle;
    this.rlSiteDate = rlSiteDate;
    this.tvAirlineCompany = tvAirlineCompany;
    this.tvDepartureDate = tvDepartureDate;
    this.tvDepartureSite = tvDepartureSite;
    this.tvDepartureWeek = tvDepartureWeek;
    this.tvDestination = tvDestination;
    this.tvReserveTitle = tvReserveTitle;
    this.tvReturnDate = tvReturnDate;
    this.tvReturnWeek = tvReturnWeek;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlightReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout parameters from a
    // parent and must be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlightReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters suited to it, while
    // attachToRoot false keeps the returned view as the layout root. That is why attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_flight_reservation, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlightReservationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding that view's id, so
    // the code after the block runs only on failure. Because the checks run in this order, a
    // layout missing both btn_one_way and tv_return_week reports btn_one_way; once that is fixed,
    // the next run reports tv_return_week.
    missingId: {
      id = R.id.btn_go_and_back;
      // findViewById searches the root and all its descendants, and the result is cast to the
      // local's type. A view with the right id but a different class therefore throws
      // ClassCastException rather than breaking out.
      TextView btnGoAndBack = rootView.findViewById(id);
      if (btnGoAndBack == null) {
        break missingId;
      }

      id = R.id.btn_one_way;
      TextView btnOneWay = rootView.findViewById(id);
      if (btnOneWay == null) {
        break missingId;
      }

      id = R.id.btn_query_flight;
      Button btnQueryFlight = rootView.findViewById(id);
      if (btnQueryFlight == null) {
        break missingId;
      }

      id = R.id.date_driver_view;
      View dateDriverView = rootView.findViewById(id);
      if (dateDriverView == null) {
        break missingId;
      }

      id = R.id.iv_exchange;
      ImageView ivExchange = rootView.findViewById(id);
      if (ivExchange == null) {
        break missingId;
      }

      id = R.id.ll_airline_company;
      LinearLayout llAirlineCompany = rootView.findViewById(id);
      if (llAirlineCompany == null) {
        break missingId;
      }

      id = R.id.ll_departure_date;
      LinearLayout llDepartureDate = rootView.findViewById(id);
      if (llDepartureDate == null) {
        break missingId;
      }

      id = R.id.ll_go_and_back;
      LinearLayout llGoAndBack = rootView.findViewById(id);
      if (llGoAndBack == null) {
        break missingId;
      }

      id = R.id.ll_return_date;
      LinearLayout llReturnDate = rootView.findViewById(id);
      if (llReturnDate == null) {
        break missingId;
      }

      id = R.id.normal_booking_image;
      ImageView normalBookingImage = rootView.findViewById(id);
      if (normalBookingImage == null) {
        break missingId;
      }

      id = R.id.notice_layout;
      LinearLayout noticeLayout = rootView.findViewById(id);
      if (noticeLayout == null) {
        break missingId;
      }

      // Taken from the root rather than looked up. If the root is not a RelativeLayout, this
      // throws ClassCastException after the first eleven lookups have already passed.
      RelativeLayout rlFlightReservation = (RelativeLayout) rootView;

      id = R.id.rl_flight_title;
      // TitleBar is a project view class, so this id must resolve to an instance of it.
      TitleBar rlFlightTitle = rootView.findViewById(id);
      if (rlFlightTitle == null) {
        break missingId;
      }

      id = R.id.rl_site_date;
      LinearLayout rlSiteDate = rootView.findViewById(id);
      if (rlSiteDate == null) {
        break missingId;
      }

      id = R.id.tv_airline_company;
      TextView tvAirlineCompany = rootView.findViewById(id);
      if (tvAirlineCompany == null) {
        break missingId;
      }

      id = R.id.tv_departure_date;
      TextView tvDepartureDate = rootView.findViewById(id);
      if (tvDepartureDate == null) {
        break missingId;
      }

      id = R.id.tv_departure_site;
      TextView tvDepartureSite = rootView.findViewById(id);
      if (tvDepartureSite == null) {
        break missingId;
      }

      id = R.id.tv_departure_week;
      TextView tvDepartureWeek = rootView.findViewById(id);
      if (tvDepartureWeek == null) {
        break missingId;
      }

      id = R.id.tv_destination;
      TextView tvDestination = rootView.findViewById(id);
      if (tvDestination == null) {
        break missingId;
      }

      id = R.id.tv_reserve_title;
      TextView tvReserveTitle = rootView.findViewById(id);
      if (tvReserveTitle == null) {
        break missingId;
      }

      id = R.id.tv_return_date;
      TextView tvReturnDate = rootView.findViewById(id);
      if (tvReturnDate == null) {
        break missingId;
      }

      id = R.id.tv_return_week;
      TextView tvReturnWeek = rootView.findViewById(id);
      if (tvReturnWeek == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and rlFlightReservation end up
      // as the same object.
      return new ActivityFlightReservationBinding((RelativeLayout) rootView, btnGoAndBack, btnOneWay,
          btnQueryFlight, dateDriverView, ivExchange, llAirlineCompany, llDepartureDate, llGoAndBack,
          llReturnDate, normalBookingImage, noticeLayout, rlFlightReservation, rlFlightTitle,
          rlSiteDate, tvAirlineCompany, tvDepartureDate, tvDepartureSite, tvDepartureWeek,
          tvDestination, tvReserveTitle, tvReturnDate, tvReturnWeek);
    }
    // Converts the numeric id to its resource name so the exception message names the missing view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
