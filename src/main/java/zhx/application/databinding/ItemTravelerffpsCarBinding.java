/*
 * Binds the item_travelerffps_car layout, a RelativeLayout root with a single TextView under the
 * id tv_place_name. inflate creates the tree and hands it to bind, which looks up that one view
 * and either throws a NullPointerException naming the id or returns the binding.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class ItemTravelerffpsCarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPlaceName;

  private ItemTravelerffpsCarBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvPlaceName) {
    this.rootView = rootView;
    this.tvPlaceName = tvPlaceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTravelerffpsCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTravelerffpsCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. When attachToParent is true, it is added below, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_travelerffps_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTravelerffpsCarBinding bind(@NonNull View rootView) {
    // With only one view to find, the null check sits inline, and the same id is passed to
    // getResourceName for the message.
    TextView tvPlaceName = (TextView) rootView.findViewById(R.id.tv_place_name);
    if (tvPlaceName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_place_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to RelativeLayout here, so a layout whose root is another type throws
    // ClassCastException.
    return new ItemTravelerffpsCarBinding((RelativeLayout) rootView, tvPlaceName);
  }
}
