/*
 * Binds the item_site layout, keeping its LinearLayout root plus four required children: the
 * ImageView im_message_go and the TextViews tv_item_address, tv_item_name and tv_item_number. Both
 * inflate overloads create the tree and end in bind. bind finds the four children in that order
 * and either returns a complete binding or throws a NullPointerException naming the first one
 * missing.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class ItemSiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imMessageGo;

  @NonNull
  public final TextView tvItemAddress;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemNumber;

  private ItemSiteBinding(@NonNull LinearLayout rootView, @NonNull ImageView imMessageGo,
      @NonNull TextView tvItemAddress, @NonNull TextView tvItemName,
      @NonNull TextView tvItemNumber) {
    this.rootView = rootView;
    this.imMessageGo = imMessageGo;
    this.tvItemAddress = tvItemAddress;
    this.tvItemName = tvItemName;
    this.tvItemNumber = tvItemNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; attachment, if asked for,
    // happens once below.
    View root = inflater.inflate(R.layout.item_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSiteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With im_message_go and tv_item_address found but tv_item_name missing, id stays at
    // tv_item_name and tv_item_number is never searched.
    missingId: {
      id = R.id.im_message_go;
      ImageView imMessageGo = (ImageView) rootView.findViewById(id);
      if (imMessageGo == null) {
        break missingId;
      }

      id = R.id.tv_item_address;
      TextView tvItemAddress = (TextView) rootView.findViewById(id);
      if (tvItemAddress == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = (TextView) rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_number;
      TextView tvItemNumber = (TextView) rootView.findViewById(id);
      if (tvItemNumber == null) {
        break missingId;
      }

      // The root cast assumes item_site has a LinearLayout at its top; any other root type throws
      // ClassCastException here.
      return new ItemSiteBinding((LinearLayout) rootView, imMessageGo, tvItemAddress, tvItemName,
          tvItemNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
