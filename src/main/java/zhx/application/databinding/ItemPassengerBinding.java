package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import zhx.application.R;

/** A view binding for the layout {@code item_passenger.xml}, auto-generated from {@code viewBinding}. */
public final class ItemPassengerBinding implements ViewBinding {
  /**
   * Every lookup in bind searches from this root, so all bound views sit inside the inflated item.
   */
  private final LinearLayout rootView;

  /** A view field; see {@code R.id.im_message_go} in the corresponding layout. */
  public final ImageView imMessageGo;

  /** A view field; see {@code R.id.tv_item_ID} in the corresponding layout. */
  public final TextView tvItemID;

  /** A view field; see {@code R.id.tv_item_name} in the corresponding layout. */
  public final TextView tvItemName;

  /** A view field; see {@code R.id.tv_item_number} in the corresponding layout. */
  public final TextView tvItemNumber;

  /**
   * Reached only from bind once all four lookups returned non-null views; three arguments share
   * the TextView type, so swapping them still compiles.
   */
  private ItemPassengerBinding(LinearLayout rootView, ImageView imMessageGo, TextView tvItemID,
      TextView tvItemName, TextView tvItemNumber) {
    this.rootView = rootView;
    this.imMessageGo = imMessageGo;
    this.tvItemID = tvItemID;
    this.tvItemName = tvItemName;
    this.tvItemNumber = tvItemNumber;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflates a new view hierarchy without a parent. */
  public static ItemPassengerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy based on the provided {@code parent}.
   * @param attachToParent Whether to add the inflated view to the provided {@code parent}.
   */
  public static ItemPassengerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is never attached here, so the call returns the layout root rather than parent;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.item_passenger, parent, false);
    // Requires a non-null parent when the flag is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the given {@code View} to a new {@code ItemPassengerBinding}. */
  public static ItemPassengerBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The first lookup that returns null ends the block, and only that id is reported.
    missingId: {
      id = R.id.im_message_go;
      ImageView imMessageGo = rootView.findViewById(id);
      if (imMessageGo == null) {
        break missingId;
      }

      id = R.id.tv_item_ID;
      TextView tvItemID = rootView.findViewById(id);
      if (tvItemID == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_number;
      TextView tvItemNumber = rootView.findViewById(id);
      if (tvItemNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemPassengerBinding((LinearLayout) rootView, imMessageGo, tvItemID, tvItemName,
          tvItemNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
