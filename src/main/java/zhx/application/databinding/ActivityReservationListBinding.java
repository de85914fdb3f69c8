/*
 * Binds the reservation-list layout's views to typed public fields, with a RelativeLayout root
 * that is also exposed as rlAirtickets. Both inflate methods build the tree from
 * R.layout.activity_reservation_list and pass its root to bind. bind looks up eleven ids in a
 * fixed order and constructs the binding only if all are present. Otherwise it throws a
 * NullPointerException that names the first id found missing.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;
import zhx.application.layout.TitleBar;

/**
 * The list view is only bound here; no adapter or listener is set on it in this class.
 */
public final class ActivityReservationListBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. It is the same object stored in rlAirtickets.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTopDate;

  @NonNull
  public final ListView lvAirtickets;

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
   * The constructor stores each argument as is; bind has already confirmed that none is null.
   */
  private ActivityReservationListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llTopDate,
      @NonNull ListView lvAirtickets, @NonNull RelativeLayout rlAirtickets,
      @NonNull TitleBar rlTitle, @NonNull TextView txtvDayAfter, @NonNull TextView txtvDayBefore,
      @NonNull TextView txtvMoreScreening, @NonNull TextView txtvMorningNight,
      @NonNull TextView txtvPriceSorted, @NonNull TextView txtvSelectDate,
      @NonNull TextView txtvSupplierTitle) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.llTopDate = llTopDate;
    this.lvAirtickets = lvAirtickets;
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
    // The declared return type is RelativeLayout, matching the layout's root element.
    return rootView;
  }

  @NonNull
  public static ActivityReservationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned tree is detached until a caller adds
    // getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReservationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so bind receives this layout's root and not the parent.
    // Attaching, when asked for, happens next.
    View root = inflater.inflate(R.layout.activity_reservation_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReservationListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the throw can name the view that was missing.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name, and only the first missing view in that
      // order is reported.
      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_top_date;
      LinearLayout llTopDate = (LinearLayout) rootView.findViewById(id);
      if (llTopDate == null) {
        break missingId;
      }

      id = R.id.lv_airtickets;
      ListView lvAirtickets = (ListView) rootView.findViewById(id);
      if (lvAirtickets == null) {
        break missingId;
      }

      // The root is taken as is, with no lookup. A root of another class throws
      // ClassCastException.
      RelativeLayout rlAirtickets = (RelativeLayout) rootView;

      // The title bar is a TitleBar from zhx.application.layout. A view with this id of any other
      // class fails the cast.
      id = R.id.rl_title;
      TitleBar rlTitle = (TitleBar) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.txtv_day_after;
      TextView txtvDayAfter = (TextView) rootView.findViewById(id);
      if (txtvDayAfter == null) {
        break missingId;
      }

      id = R.id.txtv_day_before;
      TextView txtvDayBefore = (TextView) rootView.findViewById(id);
      if (txtvDayBefore == null) {
        break missingId;
      }

      id = R.id.txtv_more_screening;
      TextView txtvMoreScreening = (TextView) rootView.findViewById(id);
      if (txtvMoreScreening == null) {
        break missingId;
      }

      id = R.id.txtv_morning_night;
      TextView txtvMorningNight = (TextView) rootView.findViewById(id);
      if (txtvMorningNight == null) {
        break missingId;
      }

      id = R.id.txtv_price_sorted;
      TextView txtvPriceSorted = (TextView) rootView.findViewById(id);
      if (txtvPriceSorted == null) {
        break missingId;
      }

      id = R.id.txtv_select_date;
      TextView txtvSelectDate = (TextView) rootView.findViewById(id);
      if (txtvSelectDate == null) {
        break missingId;
      }

      id = R.id.txtv_supplier_title;
      TextView txtvSupplierTitle = (TextView) rootView.findViewById(id);
      if (txtvSupplierTitle == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups succeed.
      return new ActivityReservationListBinding((RelativeLayout) rootView, llBottom, llTopDate,
          lvAirtickets, rlAirtickets, rlTitle, txtvDayAfter, txtvDayBefore, txtvMoreScreening,
          txtvMorningNight, txtvPriceSorted, txtvSelectDate, txtvSupplierTitle);
    }
    // For example, if txtv_price_sorted is missing, the message ends with a name in the form
    // package:id/txtv_price_sorted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
