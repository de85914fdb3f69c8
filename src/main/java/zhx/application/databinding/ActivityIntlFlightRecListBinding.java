/*
 * Gives typed access to the views of the activity_intl_flight_rec_list layout, whose root is a
 * LinearLayout. inflate inflates the layout and hands its root to bind. bind resolves seventeen
 * children by ID, including a DateScroller and a RecyclerView, and reuses the root as the price
 * container. It constructs the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing ID, so callers never receive a binding with null
 * fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evneto.libdatescroller.DateScroller;

import zhx.application.R;
import zhx.application.layout.TitleBar;

public final class ActivityIntlFlightRecListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chooseDateLayout;

  /**
   * Comes from the com.evneto.libdatescroller library; bind requires the view with ID dateScroller
   * to be of that class.
   */
  @NonNull
  public final DateScroller dateScroller;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout llChooseDate;

  /**
   * Same object as rootView, since bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final LinearLayout llIntlFlightRecPrice;

  @NonNull
  public final LinearLayout llOrderQueryError;

  /**
   * Despite the ll prefix, this is typed RelativeLayout, so the view with ID ll_trip must be a
   * RelativeLayout or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llTrip;

  @NonNull
  public final LinearLayout moreDateLayout;

  @NonNull
  public final TitleBar rlFlightPrice;

  /**
   * Must be an androidx RecyclerView; bind fails with ClassCastException for any other class under
   * rvRecFlight.
   */
  @NonNull
  public final RecyclerView rvRecFlight;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvFlightPriceTitle;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvReChoose;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTripDetail;

  /**
   * Private, so bind is the sole caller, and it calls only after all seventeen lookups succeed;
   * every field is therefore non-null.
   */
  private ActivityIntlFlightRecListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chooseDateLayout, @NonNull DateScroller dateScroller,
      @NonNull TextView emptyText, @NonNull ImageView ivNoData, @NonNull LinearLayout llChooseDate,
      @NonNull LinearLayout llIntlFlightRecPrice, @NonNull LinearLayout llOrderQueryError,
      @NonNull RelativeLayout llTrip, @NonNull LinearLayout moreDateLayout,
      @NonNull TitleBar rlFlightPrice, @NonNull RecyclerView rvRecFlight,
      @NonNull TextView tvCurrent, @NonNull TextView tvFlightPriceTitle, @NonNull TextView tvNext,
      @NonNull TextView tvPre, @NonNull TextView tvReChoose, @NonNull TextView tvTip,
      @NonNull TextView tvTripDetail) {
    this.rootView = rootView;
    this.chooseDateLayout = chooseDateLayout;
    this.dateScroller = dateScroller;
    this.emptyText = emptyText;
    this.ivNoData = ivNoData;
    this.llChooseDate = llChooseDate;
    this.llIntlFlightRecPrice = llIntlFlightRecPrice;
    this.llOrderQueryError = llOrderQueryError;
    this.llTrip = llTrip;
    this.moreDateLayout = moreDateLayout;
    this.rlFlightPrice = rlFlightPrice;
    this.rvRecFlight = rvRecFlight;
    this.tvCurrent = tvCurrent;
    this.tvFlightPriceTitle = tvFlightPriceTitle;
    this.tvNext = tvNext;
    this.tvPre = tvPre;
    this.tvReChoose = tvReChoose;
    this.tvTip = tvTip;
    this.tvTripDetail = tvTripDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntlFlightRecListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntlFlightRecListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_intl_flight_rec_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws while the root is already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityIntlFlightRecListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Every step writes id before looking the view up, so a break leaves id naming the view that
    // was missing. Lookups run in field order: if both tvNext and tvTip are absent, tvNext breaks
    // first and is the only one reported.
    missingId: {
      id = R.id.choose_date_layout;
      LinearLayout chooseDateLayout = rootView.findViewById(id);
      if (chooseDateLayout == null) {
        break missingId;
      }

      id = R.id.dateScroller;
      DateScroller dateScroller = rootView.findViewById(id);
      if (dateScroller == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.ivNoData;
      ImageView ivNoData = rootView.findViewById(id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.ll_choose_date;
      LinearLayout llChooseDate = rootView.findViewById(id);
      if (llChooseDate == null) {
        break missingId;
      }

      // The root doubles as this container, so there is no lookup and no break; a root that is not
      // a LinearLayout throws ClassCastException.
      LinearLayout llIntlFlightRecPrice = (LinearLayout) rootView;

      id = R.id.ll_order_query_error;
      LinearLayout llOrderQueryError = rootView.findViewById(id);
      if (llOrderQueryError == null) {
        break missingId;
      }

      id = R.id.ll_trip;
      RelativeLayout llTrip = rootView.findViewById(id);
      if (llTrip == null) {
        break missingId;
      }

      id = R.id.more_date_layout;
      LinearLayout moreDateLayout = rootView.findViewById(id);
      if (moreDateLayout == null) {
        break missingId;
      }

      id = R.id.rl_flight_price;
      TitleBar rlFlightPrice = rootView.findViewById(id);
      if (rlFlightPrice == null) {
        break missingId;
      }

      id = R.id.rvRecFlight;
      // The generic findViewById casts at this assignment, so a view with this ID that is not a
      // RecyclerView throws ClassCastException rather than returning null.
      RecyclerView rvRecFlight = rootView.findViewById(id);
      if (rvRecFlight == null) {
        break missingId;
      }

      id = R.id.tvCurrent;
      TextView tvCurrent = rootView.findViewById(id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_flight_price_title;
      TextView tvFlightPriceTitle = rootView.findViewById(id);
      if (tvFlightPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvPre;
      TextView tvPre = rootView.findViewById(id);
      if (tvPre == null) {
        break missingId;
      }

      id = R.id.tvReChoose;
      TextView tvReChoose = rootView.findViewById(id);
      if (tvReChoose == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTripDetail;
      TextView tvTripDetail = rootView.findViewById(id);
      if (tvTripDetail == null) {
        break missingId;
      }

      // The root is cast once more for the private rootView field; this is the same object already
      // stored in llIntlFlightRecPrice.
      return new ActivityIntlFlightRecListBinding((LinearLayout) rootView, chooseDateLayout,
          dateScroller, emptyText, ivNoData, llChooseDate, llIntlFlightRecPrice, llOrderQueryError,
          llTrip, moreDateLayout, rlFlightPrice, rvRecFlight, tvCurrent, tvFlightPriceTitle, tvNext,
          tvPre, tvReChoose, tvTip, tvTripDetail);
    }
    // id holds the ID of the lookup that broke, and getResourceName renders it as
    // package:type/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
