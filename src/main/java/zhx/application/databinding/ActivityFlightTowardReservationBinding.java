/*
 * Gives typed access to the views of the outbound-flight reservation screen: the query button, the
 * date bar with its previous-day and next-day controls, the result list, the empty-state text, and
 * the bottom sort and filter bar. Instances come only from bind. The two inflate overloads build
 * the tree from activity_flight_toward_reservation and then pass its root to bind. bind resolves
 * each required child by ID, and if any one is missing it throws instead of returning a partly
 * filled binding. Each field is final and is set once in the private constructor.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;
import zhx.application.layout.TitleBar;

public final class ActivityFlightTowardReservationBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind also places the same object in
   * rlAirtickets.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnQueryFlight;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTopDate;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Set to the root view itself, not found by ID, so it cannot be missing once the root cast
   * succeeds.
   */
  @NonNull
  public final RelativeLayout rlAirtickets;

  @NonNull
  public final TitleBar rlTitle;

  @NonNull
  public final TextView txtvDayAfter;

  @NonNull
  public final TextView txtvDayBefore;

  @NonNull
  public final TextView txtvMoreScreening;

  @NonNull
  public final TextView txtvMorningNight;

  @NonNull
  public final TextView txtvPriceSorted;

  @NonNull
  public final TextView txtvSelectDate;

  @NonNull
  public final TextView txtvSupplierTitle;

  /**
   * Takes every view already resolved and non-null; bind is the only caller.
   */
  private ActivityFlightTowardReservationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnQueryFlight, @NonNull TextView emptyText, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llTopDate, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlAirtickets, @NonNull TitleBar rlTitle,
      @NonNull TextView txtvDayAfter, @NonNull TextView txtvDayBefore,
      @NonNull TextView txtvMoreScreening, @NonNull TextView txtvMorningNight,
      @NonNull TextView txtvPriceSorted, @NonNull TextView txtvSelectDate,
      @NonNull TextView txtvSupplierTitle) {
    this.rootView = rootView;
    this.btnQueryFlight = btnQueryFlight;
    this.emptyText = emptyText;
    this.llBottom = llBottom;
    this.llTopDate = llTopDate;
    this.recyclerView = recyclerView;
    this.rlAirtickets = rlAirtickets;
    this.rlTitle = rlTitle;
    this.txtvDayAfter = txtvDayAfter;
    this.txtvDayBefore = txtvDayBefore;
    this.txtvMoreScreening = txtvMoreScreening;
    this.txtvMorningNight = txtvMorningNight;
    this.txtvPriceSorted = txtvPriceSorted;
    this.txtvSelectDate = txtvSelectDate;
    this.txtvSupplierTitle = txtvSupplierTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlightTowardReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is not attached, and the caller must add it to a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlightTowardReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent; the parent still supplies layout params, and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_flight_toward_reservation, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlightTowardReservationBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress, so the code after the labeled block can report
    // which view was not found.
    int id;
    // Every successful path returns from inside this block, so leaving it by break means a
    // required view was absent.
    missingId: {
      // Order matters only for which failure gets reported: if both txtv_day_after and
      // txtv_select_date were missing, id would stop at R.id.txtv_day_after and that name would
      // appear in the exception.
      id = R.id.btn_query_flight;
      Button btnQueryFlight = rootView.findViewById(id);
      if (btnQueryFlight == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_top_date;
      LinearLayout llTopDate = rootView.findViewById(id);
      if (llTopDate == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Not checked against null because it is the root; a root that is not a RelativeLayout fails
      // here with ClassCastException.
      RelativeLayout rlAirtickets = (RelativeLayout) rootView;

      id = R.id.rl_title;
      TitleBar rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.txtv_day_after;
      TextView txtvDayAfter = rootView.findViewById(id);
      if (txtvDayAfter == null) {
        break missingId;
      }

      id = R.id.txtv_day_before;
      TextView txtvDayBefore = rootView.findViewById(id);
      if (txtvDayBefore == null) {
        break missingId;
      }

      id = R.id.txtv_more_screening;
      TextView txtvMoreScreening = rootView.findViewById(id);
      if (txtvMoreScreening == null) {
        break missingId;
      }

      id = R.id.txtv_morning_night;
      TextView txtvMorningNight = rootView.findViewById(id);
      if (txtvMorningNight == null) {
        break missingId;
      }

      id = R.id.txtv_price_sorted;
      TextView txtvPriceSorted = rootView.findViewById(id);
      if (txtvPriceSorted == null) {
        break missingId;
      }

      id = R.id.txtv_select_date;
      TextView txtvSelectDate = rootView.findViewById(id);
      if (txtvSelectDate == null) {
        break missingId;
      }

      id = R.id.txtv_supplier_title;
      TextView txtvSupplierTitle = rootView.findViewById(id);
      if (txtvSupplierTitle == null) {
        break missingId;
      }

      // All fourteen child and root references are confirmed non-null when this line is reached.
      return new ActivityFlightTowardReservationBinding((RelativeLayout) rootView, btnQueryFlight,
          emptyText, llBottom, llTopDate, recyclerView, rlAirtickets, rlTitle, txtvDayAfter,
          txtvDayBefore, txtvMoreScreening, txtvMorningNight, txtvPriceSorted, txtvSelectDate,
          txtvSupplierTitle);
    }
    // Converts the stored ID into a package:type/entry resource name for the exception text; this
    // needs rootView to have working resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
