/*
 * Binds the item_select_province layout, keeping its LinearLayout root and the required TextView
 * tv_place_name. Inflation and binding are split so that a caller holding a view already inflated
 * from this layout can call bind directly. inflate itself just creates the tree, optionally
 * attaches it, then binds.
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

public final class ItemSelectProvinceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPlaceName;

  private ItemSelectProvinceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPlaceName) {
    this.rootView = rootView;
    this.tvPlaceName = tvPlaceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent for layout params and nothing
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectProvinceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findViewById returns the first match in the root's tree, so if several views carry
      // tv_place_name, only the first is bound.
      id = R.id.tv_place_name;
      TextView tvPlaceName = (TextView) rootView.findViewById(id);
      if (tvPlaceName == null) {
        break missingId;
      }

      return new ItemSelectProvinceBinding((LinearLayout) rootView, tvPlaceName);
    }
    // Builds the message from the id left by the failed lookup; here that can only be
    // tv_place_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
