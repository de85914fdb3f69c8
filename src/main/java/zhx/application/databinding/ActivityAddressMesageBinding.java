/*
 * Binds the activity_address_mesage layout to typed final fields. The fields cover a list with
 * data and a view for when it is empty, add controls and a message text. inflate builds the tree
 * and passes it to bind, which checks six child views by id and constructs the binding only when
 * all exist. The root LinearLayout is held both as rootView and as addressMassage.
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
import androidx.viewbinding.ViewBinding;

import zhx.application.R;
import zhx.application.view.ScrollListView;

public final class ActivityAddressMesageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares its object with rootView; bind fills it by casting the root rather than searching for a
   * child.
   */
  @NonNull
  public final LinearLayout addressMassage;

  @NonNull
  public final TextView btMessage;

  @NonNull
  public final RelativeLayout btMessageAdd;

  @NonNull
  public final Button btNomessageAdd;

  @NonNull
  public final LinearLayout llAllData;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final ScrollListView lvLinkman;

  /**
   * Private, so bind is the only caller and every argument reaching it has already been checked
   * for null.
   */
  private ActivityAddressMesageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressMassage, @NonNull TextView btMessage,
      @NonNull RelativeLayout btMessageAdd, @NonNull Button btNomessageAdd,
      @NonNull LinearLayout llAllData, @NonNull LinearLayout llNoData,
      @NonNull ScrollListView lvLinkman) {
    this.rootView = rootView;
    this.addressMassage = addressMassage;
    this.btMessage = btMessage;
    this.btMessageAdd = btMessageAdd;
    this.btNomessageAdd = btNomessageAdd;
    this.llAllData = llAllData;
    this.llNoData = llNoData;
    this.lvLinkman = lvLinkman;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressMesageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressMesageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at this step; attaching is decided
    // separately below.
    View root = inflater.inflate(R.layout.activity_address_mesage, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressMesageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // Lookups run in a fixed order with id updated first; the first null one breaks out with its
    // id, and later views are never searched.
    missingId: {
      // Cast before any id is assigned; a root that is not a LinearLayout raises
      // ClassCastException here instead of a missing-view error.
      LinearLayout addressMassage = (LinearLayout) rootView;

      id = R.id.bt_message;
      TextView btMessage = rootView.findViewById(id);
      if (btMessage == null) {
        break missingId;
      }

      id = R.id.bt_message_add;
      RelativeLayout btMessageAdd = rootView.findViewById(id);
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

      id = R.id.lv_linkman;
      ScrollListView lvLinkman = rootView.findViewById(id);
      if (lvLinkman == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root is cast a second time for rootView, so
      // both fields hold one object.
      return new ActivityAddressMesageBinding((LinearLayout) rootView, addressMassage, btMessage,
          btMessageAdd, btNomessageAdd, llAllData, llNoData, lvLinkman);
    }
    // id still holds the lookup that failed, for example R.id.lv_linkman if only the list is
    // absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
