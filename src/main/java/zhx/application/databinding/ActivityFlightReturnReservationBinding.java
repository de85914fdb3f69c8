/*
 * Gives typed access to the views of the return-flight reservation screen, so callers can use them
 * without looking each one up again. An instance can only come from bind. Callers either pass bind
 * an existing view tree, or call inflate, which builds the tree from
 * activity_flight_return_reservation and then hands its root to bind. bind finds each required
 * child by ID in a fixed order. It either returns a binding with every field filled or throws when
 * a view is absent, so no public field of a live instance is null.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;
import zhx.application.layout.TitleBar;

public final class ActivityFlightReturnReservationBinding implements ViewBinding {
  /**
   * The top-level view of the layout, returned by getRoot; the same object is also stored in
   * rlAirtickets.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView airDateTimePlace;

  @NonNull
  public final TextView airReturn;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTravel;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * bind does not look this up by ID; it assigns the root view itself, so this field and getRoot
   * return the same object.
   */
  @NonNull
  public final RelativeLayout rlAirtickets;

  @NonNull
  public final TitleBar rlTitle;

  @NonNull
  public final TextView txtvMoreScreening;

  @NonNull
  public final TextView txtvMorningNight;

  @NonNull
  public final TextView txtvPriceSorted;

  @NonNull
  public final TextView txtvSupplierTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityFlightReturnReservationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView airDateTimePlace, @NonNull TextView airReturn,
      @NonNull TextView emptyText, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llTravel, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlAirtickets, @NonNull TitleBar rlTitle,
      @NonNull TextView txtvMoreScreening, @NonNull TextView txtvMorningNight,
      @NonNull TextView txtvPriceSorted, @NonNull TextView txtvSupplierTitle) {
    this.rootView = rootView;
    this.airDateTimePlace = airDateTimePlace;
    this.airReturn = airReturn;
    this.emptyText = emptyText;
    this.llBottom = llBottom;
    this.llTravel = llTravel;
    this.recyclerView = recyclerView;
    this.rlAirtickets = rlAirtickets;
    this.rlTitle = rlTitle;
    this.txtvMoreScreening = txtvMoreScreening;
    this.txtvMorningNight = txtvMorningNight;
    this.txtvPriceSorted = txtvPriceSorted;
    this.txtvSupplierTitle = txtvSupplierTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlightReturnReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root is in no hierarchy until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlightReturnReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater create layout params
    // suited to that parent, and leaves the addView below as the only place where attaching
    // happens.
    View root = inflater.inflate(R.layout.activity_flight_return_reservation, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlightReturnReservationBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched for; after a break it still names the view that was
    // not found, and the error message below reads it.
    int id;
    // Labeled block: a failed lookup breaks out to the throw that follows, and success returns
    // from inside, so code after the block runs only on failure.
    missingId: {
      // Lookups run in this order and stop at the first missing view. For example, if ll_travel is
      // absent, the four views before it are found, id is left at R.id.ll_travel and nothing after
      // it is searched.
      id = R.id.airDateTimePlace;
      TextView airDateTimePlace = rootView.findViewById(id);
      if (airDateTimePlace == null) {
        break missingId;
      }

      id = R.id.airReturn;
      TextView airReturn = rootView.findViewById(id);
      if (airReturn == null) {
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

      id = R.id.ll_travel;
      LinearLayout llTravel = rootView.findViewById(id);
      if (llTravel == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view itself fills this field, so there is no null check; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlAirtickets = (RelativeLayout) rootView;

      id = R.id.rl_title;
      TitleBar rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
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

      id = R.id.txtv_supplier_title;
      TextView txtvSupplierTitle = rootView.findViewById(id);
      if (txtvSupplierTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast here is the same one made for
      // rlAirtickets.
      return new ActivityFlightReturnReservationBinding((RelativeLayout) rootView, airDateTimePlace,
          airReturn, emptyText, llBottom, llTravel, recyclerView, rlAirtickets, rlTitle,
          txtvMoreScreening, txtvMorningNight, txtvPriceSorted, txtvSupplierTitle);
    }
    // getResourceName turns the numeric ID into its full name in package:type/entry form, so the
    // message names the missing element rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
