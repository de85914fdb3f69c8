/*
 * Binds the activity_select_passager layout to typed fields. The layout has a LinearLayout root
 * (also exposed as passengerMassage), a RelativeLayout, three buttons, two LinearLayout containers
 * and a ScrollListView. Both inflate overloads build the tree and pass the root to bind. bind
 * resolves seven children by id in field order and throws on the first missing one. The root alias
 * is taken last, after all lookups pass.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;
import zhx.application.view.ScrollListView;

public final class ActivitySelectPassagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RelativeLayout, unlike the other containers; any other view type under add_layout makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout addLayout;

  @NonNull
  public final Button btNomessageAdd;

  @NonNull
  public final Button btPassengerAdd;

  @NonNull
  public final Button btPassengerSure;

  @NonNull
  public final LinearLayout llAllData;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final ScrollListView lvPassengers;

  /**
   * Alias of the root LinearLayout, assigned after every id lookup succeeds.
   */
  @NonNull
  public final LinearLayout passengerMassage;

  /**
   * Private, so instances exist only after bind has checked all seven looked-up views non-null.
   */
  private ActivitySelectPassagerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addLayout, @NonNull Button btNomessageAdd,
      @NonNull Button btPassengerAdd, @NonNull Button btPassengerSure,
      @NonNull LinearLayout llAllData, @NonNull LinearLayout llNoData,
      @NonNull ScrollListView lvPassengers, @NonNull LinearLayout passengerMassage) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.btNomessageAdd = btNomessageAdd;
    this.btPassengerAdd = btPassengerAdd;
    this.btPassengerSure = btPassengerSure;
    this.llAllData = llAllData;
    this.llNoData = llNoData;
    this.lvPassengers = lvPassengers;
    this.passengerMassage = passengerMassage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPassagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPassagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always unattached here, so the returned view is the layout root that bind needs, not parent.
    View root = inflater.inflate(R.layout.activity_select_passager, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPassagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The first lookup; if add_layout is missing, no other id is checked.
      id = R.id.add_layout;
      RelativeLayout addLayout = rootView.findViewById(id);
      if (addLayout == null) {
        break missingId;
      }

      // Lookups follow field order, so with bt_nomessage_add and lv_passengers both missing, only
      // bt_nomessage_add is reported.
      id = R.id.bt_nomessage_add;
      Button btNomessageAdd = rootView.findViewById(id);
      if (btNomessageAdd == null) {
        break missingId;
      }

      id = R.id.bt_passenger_add;
      Button btPassengerAdd = rootView.findViewById(id);
      if (btPassengerAdd == null) {
        break missingId;
      }

      id = R.id.bt_passenger_sure;
      Button btPassengerSure = rootView.findViewById(id);
      if (btPassengerSure == null) {
        break missingId;
      }

      id = R.id.ll_all_data;
      LinearLayout llAllData = rootView.findViewById(id);
      if (llAllData == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      // The generic findViewById result is cast to ScrollListView, so a plain ListView here throws
      // ClassCastException.
      id = R.id.lv_passengers;
      ScrollListView lvPassengers = rootView.findViewById(id);
      if (lvPassengers == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, after the seven lookups have
      // already succeeded.
      LinearLayout passengerMassage = (LinearLayout) rootView;

      return new ActivitySelectPassagerBinding((LinearLayout) rootView, addLayout, btNomessageAdd,
          btPassengerAdd, btPassengerSure, llAllData, llNoData, lvPassengers, passengerMassage);
    }
    // id equals the last lookup attempted. For example, a layout lacking bt_passenger_sure exits
    // with id = R.id.bt_passenger_sure, and the message carries its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
