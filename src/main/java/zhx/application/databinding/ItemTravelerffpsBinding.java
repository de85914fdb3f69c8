/*
 * Binds the item_travelerffps layout: a LinearLayout root holding an ImageView and a TextView,
 * found under the ids im_message_go and tv_item_ffpCode. inflate creates the tree and defers to
 * bind. bind fails with a NullPointerException naming the first id it cannot find, or else returns
 * a binding holding both views.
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

public final class ItemTravelerffpsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imMessageGo;

  @NonNull
  public final TextView tvItemFfpCode;

  /**
   * Private, so within this class only bind constructs it, after both child views have been found.
   */
  private ItemTravelerffpsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imMessageGo,
      @NonNull TextView tvItemFfpCode) {
    this.rootView = rootView;
    this.imMessageGo = imMessageGo;
    this.tvItemFfpCode = tvItemFfpCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTravelerffpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTravelerffpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true, the root is added below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_travelerffps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTravelerffpsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    // im_message_go is checked before tv_item_ffpCode, so when both are absent the message names
    // im_message_go.
    missingId: {
      id = R.id.im_message_go;
      ImageView imMessageGo = (ImageView) rootView.findViewById(id);
      if (imMessageGo == null) {
        break missingId;
      }

      id = R.id.tv_item_ffpCode;
      TextView tvItemFfpCode = (TextView) rootView.findViewById(id);
      if (tvItemFfpCode == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed; any other root type
      // throws ClassCastException.
      return new ItemTravelerffpsBinding((LinearLayout) rootView, imMessageGo, tvItemFfpCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
