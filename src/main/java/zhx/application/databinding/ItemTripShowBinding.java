/*
 * Wraps one inflated trip item layout and gives typed access to its root and text views. The
 * inflate overloads build the view tree from R.layout.item_trip_show and pass its root to bind.
 * bind looks up each child by id, checks that it is present, and only then hands every view to the
 * private constructor. The fields are final, so a returned binding keeps the same views for its
 * whole life.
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

public final class ItemTripShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivTripRules;

  @NonNull
  public final LinearLayout llTowardsLayout;

  @NonNull
  public final TextView txtvTrip;

  @NonNull
  public final TextView txtvTripPlace;

  private ItemTripShowBinding(@NonNull LinearLayout rootView, @NonNull TextView ivTripRules,
      @NonNull LinearLayout llTowardsLayout, @NonNull TextView txtvTrip,
      @NonNull TextView txtvTripPlace) {
    this.rootView = rootView;
    this.ivTripRules = ivTripRules;
    this.llTowardsLayout = llTowardsLayout;
    this.txtvTrip = txtvTrip;
    this.txtvTripPlace = txtvTripPlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripShowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false leaves the root detached and without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a given parent supply layout params, while the
    // addView below decides whether the root joins it. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_trip_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripShowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_trip_rules;
      TextView ivTripRules = rootView.findViewById(R.id.iv_trip_rules);
      if (ivTripRules == null) {
        break missingId;
      }

      // llTowardsLayout is not looked up: it is the root itself, the same object getRoot()
      // returns. A root of another type throws ClassCastException here.
      LinearLayout llTowardsLayout = (LinearLayout) rootView;

      id = R.id.txtv_trip;
      TextView txtvTrip = rootView.findViewById(R.id.txtv_trip);
      if (txtvTrip == null) {
        break missingId;
      }

      id = R.id.txtv_trip_place;
      TextView txtvTripPlace = rootView.findViewById(R.id.txtv_trip_place);
      if (txtvTripPlace == null) {
        break missingId;
      }

      return new ItemTripShowBinding((LinearLayout) rootView, ivTripRules, llTowardsLayout,
          txtvTrip, txtvTripPlace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
