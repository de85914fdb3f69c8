/*
 * Binds the flight-list layout, R.layout.activity_flight_list, to typed fields, including a
 * DateScroller from a library, a TitleBar from this application and an ExpandableListView. inflate
 * creates the hierarchy and defers to bind, which resolves each required child once and passes all
 * of them to the private constructor. Fields are final and public, so the object is a fixed
 * snapshot of view references for one inflated tree. The first missing view in lookup order is
 * reported by resource name in a NullPointerException.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evneto.libdatescroller.DateScroller;

import zhx.application.R;
import zhx.application.layout.TitleBar;

/**
 * No public constructor: bind is the single way to obtain an instance, and it returns only when
 * every required view was found.
 */
public final class ActivityFlightListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backFlightDate;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout chooseDateLayout;

  /**
   * Library view type; the assignment in bind only succeeds if the view under R.id.dateScroller is
   * this class or a subclass.
   */
  @NonNull
  public final DateScroller dateScroller;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final ExpandableListView flightList;

  @NonNull
  public final RelativeLayout flightListLayout;

  @NonNull
  public final TextView goFlightDate;

  /**
   * Filled in bind with the root view itself, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout llFlightPrice;

  @NonNull
  public final LinearLayout llOrderQueryError;

  @NonNull
  public final LinearLayout moreDateLayout;

  /**
   * Application view type found by id, despite the field name suggesting a different layout class.
   */
  @NonNull
  public final TitleBar rlFlightPrice;

  @NonNull
  public final TextView sortPriceText;

  @NonNull
  public final TextView sortTimeText;

  @NonNull
  public final TextView tvFlightPriceTitle;

  @NonNull
  public final LinearLayout wfLayout;

  /**
   * Takes references already checked by bind and stores them unchanged.
   */
  private ActivityFlightListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backFlightDate, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout chooseDateLayout, @NonNull DateScroller dateScroller,
      @NonNull TextView emptyText, @NonNull TextView filterText,
      @NonNull ExpandableListView flightList, @NonNull RelativeLayout flightListLayout,
      @NonNull TextView goFlightDate, @NonNull LinearLayout llFlightPrice,
      @NonNull LinearLayout llOrderQueryError, @NonNull LinearLayout moreDateLayout,
      @NonNull TitleBar rlFlightPrice, @NonNull TextView sortPriceText,
      @NonNull TextView sortTimeText, @NonNull TextView tvFlightPriceTitle,
      @NonNull LinearLayout wfLayout) {
    this.rootView = rootView;
    this.backFlightDate = backFlightDate;
    this.bottomLayout = bottomLayout;
    this.chooseDateLayout = chooseDateLayout;
    this.dateScroller = dateScroller;
    this.emptyText = emptyText;
    this.filterText = filterText;
    this.flightList = flightList;
    this.flightListLayout = flightListLayout;
    this.goFlightDate = goFlightDate;
    this.llFlightPrice = llFlightPrice;
    this.llOrderQueryError = llOrderQueryError;
    this.moreDateLayout = moreDateLayout;
    this.rlFlightPrice = rlFlightPrice;
    this.sortPriceText = sortPriceText;
    this.sortTimeText = sortTimeText;
    this.tvFlightPriceTitle = tvFlightPriceTitle;
    this.wfLayout = wfLayout;
  }

  /**
   * Returns the LinearLayout root captured at bind time.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlightListBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root is left detached and without layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlightListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches (false) so the call returns the layout's root; the parent, if
    // present, is used for generating its layout parameters.
    View root = inflater.inflate(R.layout.activity_flight_list, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, since the root is
    // added with parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlightListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Leaving through break means a lookup returned null, with id still set to that lookup's
    // resource id; only the return inside exits normally.
    missingId: {
      // id is updated before every lookup so the error names this exact view; a view of a
      // different class under the id throws ClassCastException on assignment.
      id = R.id.back_flight_date;
      TextView backFlightDate = rootView.findViewById(id);
      if (backFlightDate == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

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

      id = R.id.filter_text;
      TextView filterText = rootView.findViewById(id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.flight_list;
      ExpandableListView flightList = rootView.findViewById(id);
      if (flightList == null) {
        break missingId;
      }

      id = R.id.flight_list_layout;
      RelativeLayout flightListLayout = rootView.findViewById(id);
      if (flightListLayout == null) {
        break missingId;
      }

      id = R.id.go_flight_date;
      TextView goFlightDate = rootView.findViewById(id);
      if (goFlightDate == null) {
        break missingId;
      }

      // Casts the root without a lookup and without changing id; if the root is not a
      // LinearLayout, this throws ClassCastException after the nine lookups above have already
      // succeeded.
      LinearLayout llFlightPrice = (LinearLayout) rootView;

      id = R.id.ll_order_query_error;
      LinearLayout llOrderQueryError = rootView.findViewById(id);
      if (llOrderQueryError == null) {
        break missingId;
      }

      id = R.id.more_date_layout;
      LinearLayout moreDateLayout = rootView.findViewById(id);
      if (moreDateLayout == null) {
        break missingId;
      }

      // The view under R.id.rl_flight_price must be a TitleBar for this typed assignment to
      // succeed.
      id = R.id.rl_flight_price;
      TitleBar rlFlightPrice = rootView.findViewById(id);
      if (rlFlightPrice == null) {
        break missingId;
      }

      id = R.id.sort_price_text;
      TextView sortPriceText = rootView.findViewById(id);
      if (sortPriceText == null) {
        break missingId;
      }

      id = R.id.sort_time_text;
      TextView sortTimeText = rootView.findViewById(id);
      if (sortTimeText == null) {
        break missingId;
      }

      id = R.id.tv_flight_price_title;
      TextView tvFlightPriceTitle = rootView.findViewById(id);
      if (tvFlightPriceTitle == null) {
        break missingId;
      }

      id = R.id.wf_layout;
      LinearLayout wfLayout = rootView.findViewById(id);
      if (wfLayout == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as llFlightPrice, so both fields hold one view.
      return new ActivityFlightListBinding((LinearLayout) rootView, backFlightDate, bottomLayout,
          chooseDateLayout, dateScroller, emptyText, filterText, flightList, flightListLayout,
          goFlightDate, llFlightPrice, llOrderQueryError, moreDateLayout, rlFlightPrice,
          sortPriceText, sortTimeText, tvFlightPriceTitle, wfLayout);
    }
    // Converts the failing numeric id into its package:type/entry resource name; an id with no
    // name in these resources makes this call throw Resources.NotFoundException first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
