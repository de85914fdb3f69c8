/*
 * Binds the item_select_passenger layout, exposing eight child views of mixed types beside the
 * LinearLayout root: a CheckBox, two ImageViews, a nested LinearLayout and four TextViews. The
 * inflate overloads build the tree and hand it to bind. bind resolves the children one by one in a
 * fixed order and builds the binding only when all eight are found. The fields are final, so a
 * binding keeps pointing at the same views for its whole life.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class ItemSelectPassengerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelected;

  @NonNull
  public final ImageView imMessageGo;

  @NonNull
  public final ImageView ivWallet;

  /**
   * A LinearLayout child distinct from the root; its own children are not bound here and must be
   * reached through it.
   */
  @NonNull
  public final LinearLayout selectWallet;

  @NonNull
  public final TextView tvItemIdnum;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemStatus;

  @NonNull
  public final TextView tvItemTip;

  private ItemSelectPassengerBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelected,
      @NonNull ImageView imMessageGo, @NonNull ImageView ivWallet,
      @NonNull LinearLayout selectWallet, @NonNull TextView tvItemIdnum,
      @NonNull TextView tvItemName, @NonNull TextView tvItemStatus, @NonNull TextView tvItemTip) {
    this.rootView = rootView;
    this.cbSelected = cbSelected;
    this.imMessageGo = imMessageGo;
    this.ivWallet = ivWallet;
    this.selectWallet = selectWallet;
    this.tvItemIdnum = tvItemIdnum;
    this.tvItemName = tvItemName;
    this.tvItemStatus = tvItemStatus;
    this.tvItemTip = tvItemTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true. The
    // parent still supplies layout params either way, provided it is not null.
    View root = inflater.inflate(R.layout.item_select_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPassengerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters only for the error. With cb_selected and im_message_go present but iv_wallet
    // missing, id is left at iv_wallet, the last five lookups never run, and the message names
    // iv_wallet.
    missingId: {
      id = R.id.cb_selected;
      // Each cast assumes the view under that id has the stated type; a view of another class
      // there throws ClassCastException instead of the missing-view error.
      CheckBox cbSelected = (CheckBox) rootView.findViewById(id);
      if (cbSelected == null) {
        break missingId;
      }

      id = R.id.im_message_go;
      ImageView imMessageGo = (ImageView) rootView.findViewById(id);
      if (imMessageGo == null) {
        break missingId;
      }

      id = R.id.iv_wallet;
      ImageView ivWallet = (ImageView) rootView.findViewById(id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.select_wallet;
      LinearLayout selectWallet = (LinearLayout) rootView.findViewById(id);
      if (selectWallet == null) {
        break missingId;
      }

      id = R.id.tv_item_idnum;
      TextView tvItemIdnum = (TextView) rootView.findViewById(id);
      if (tvItemIdnum == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = (TextView) rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_status;
      TextView tvItemStatus = (TextView) rootView.findViewById(id);
      if (tvItemStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_tip;
      TextView tvItemTip = (TextView) rootView.findViewById(id);
      if (tvItemTip == null) {
        break missingId;
      }

      // All eight locals are non-null at this point, so every public field satisfies its @NonNull
      // annotation.
      return new ItemSelectPassengerBinding((LinearLayout) rootView, cbSelected, imMessageGo,
          ivWallet, selectWallet, tvItemIdnum, tvItemName, tvItemStatus, tvItemTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
