/*
 * Binds the passenger mesage screen, whose LinearLayout root holds an add area, two add buttons,
 * data and no-data containers and a ScrollListView. bind() looks up the six child ids in order and
 * throws naming the first missing one. The root is reused as the passengerMassage field rather
 * than being looked up. inflate() builds the layout and then delegates to bind().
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

public final class ActivityPassengerMesageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addLayout;

  @NonNull
  public final Button btMessageAdd;

  @NonNull
  public final Button btNomessageAdd;

  @NonNull
  public final LinearLayout llAllData;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final ScrollListView lvLinkman;

  /**
   * Always the same object as rootView, because bind() assigns the cast root to both. Changing the
   * root in the layout therefore changes this field too.
   */
  @NonNull
  public final LinearLayout passengerMassage;

  /**
   * Takes rootView and passengerMassage as separate arguments, even though bind() passes the same
   * LinearLayout for both.
   */
  private ActivityPassengerMesageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addLayout, @NonNull Button btMessageAdd,
      @NonNull Button btNomessageAdd, @NonNull LinearLayout llAllData,
      @NonNull LinearLayout llNoData, @NonNull ScrollListView lvLinkman,
      @NonNull LinearLayout passengerMassage) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.btMessageAdd = btMessageAdd;
    this.btNomessageAdd = btNomessageAdd;
    this.llAllData = llAllData;
    this.llNoData = llNoData;
    this.lvLinkman = lvLinkman;
    this.passengerMassage = passengerMassage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassengerMesageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassengerMesageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_passenger_mesage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassengerMesageBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.add_layout;
      RelativeLayout addLayout = rootView.findViewById(id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.bt_message_add;
      Button btMessageAdd = rootView.findViewById(id);
      if (btMessageAdd == null) {
        break missingId;
      }

      id = R.id.bt_nomessage_add;
      Button btNomessageAdd = rootView.findViewById(id);
      if (btNomessageAdd == null) {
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

      // A ScrollListView is required under lv_linkman. A plain ListView under that id would fail
      // the assignment with a ClassCastException rather than the missing-id error.
      id = R.id.lv_linkman;
      ScrollListView lvLinkman = rootView.findViewById(id);
      if (lvLinkman == null) {
        break missingId;
      }

      // Takes the root directly instead of calling findViewById, so this step cannot break out. A
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout passengerMassage = (LinearLayout) rootView;

      return new ActivityPassengerMesageBinding((LinearLayout) rootView, addLayout, btMessageAdd,
          btNomessageAdd, llAllData, llNoData, lvLinkman, passengerMassage);
    }
    // Only reached through a break. At that point id names the first of the six child lookups that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
