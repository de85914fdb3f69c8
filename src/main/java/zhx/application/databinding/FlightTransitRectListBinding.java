/*
 * Typed holder for the flight_transit_rect_list layout: a LinearLayout root containing a nested
 * LinearLayout and five TextViews. inflate builds the tree and passes it to bind. bind resolves
 * the six children in a fixed order and either constructs the binding with all of them or throws
 * naming the first id not found. Callers get the whole row from getRoot and individual views from
 * the public fields.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class FlightTransitRectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested LinearLayout found by the id segment_list, separate from the root, which bind takes
   * as given rather than looking up.
   */
  @NonNull
  public final LinearLayout segmentList;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvLookBack;

  @NonNull
  public final TextView tvPriceTip;

  @NonNull
  public final TextView tvSearchProvider;

  @NonNull
  public final TextView tvTotalPrice;

  private FlightTransitRectListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout segmentList, @NonNull TextView tvBook, @NonNull TextView tvLookBack,
      @NonNull TextView tvPriceTip, @NonNull TextView tvSearchProvider,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.segmentList = segmentList;
    this.tvBook = tvBook;
    this.tvLookBack = tvLookBack;
    this.tvPriceTip = tvPriceTip;
    this.tvSearchProvider = tvSearchProvider;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightTransitRectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightTransitRectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params only; attachment happens below, and it needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.flight_transit_rect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightTransitRectListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: each null result breaks out with id still set to the failed lookup, skipping
    // the constructor.
    missingId: {
      id = R.id.segment_list;
      LinearLayout segmentList = rootView.findViewById(id);
      if (segmentList == null) {
        break missingId;
      }

      // The TextView ids use camelCase names, unlike segment_list, and the field names match them
      // directly.
      id = R.id.tvBook;
      TextView tvBook = rootView.findViewById(id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tvLookBack;
      TextView tvLookBack = rootView.findViewById(id);
      if (tvLookBack == null) {
        break missingId;
      }

      id = R.id.tvPriceTip;
      TextView tvPriceTip = rootView.findViewById(id);
      if (tvPriceTip == null) {
        break missingId;
      }

      id = R.id.tvSearchProvider;
      TextView tvSearchProvider = rootView.findViewById(id);
      if (tvSearchProvider == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FlightTransitRectListBinding((LinearLayout) rootView, segmentList, tvBook,
          tvLookBack, tvPriceTip, tvSearchProvider, tvTotalPrice);
    }
    // For example, a tree lacking tvPriceTip passes the first three lookups and then fails with
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
